/*
 * Wraps an inflated social-buttons layout whose root is a LinearLayout and holds its two required
 * image buttons as final fields. Both inflate overloads inflate the layout and pass the result to
 * bind. bind looks up each button by id under the root and builds the binding only when every
 * lookup succeeds. Otherwise it throws, naming the first missing id.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

public final class LayoutSocialBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton mImageButtonFacebook;

    @NonNull
    public final ImageButton mImageButtonGoogle;

    private LayoutSocialBinding(@NonNull LinearLayout rootView,
                                @NonNull ImageButton mImageButtonFacebook,
                                @NonNull ImageButton mImageButtonGoogle) {
        this.rootView = rootView;
        this.mImageButtonFacebook = mImageButtonFacebook;
        this.mImageButtonGoogle = mImageButtonGoogle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSocialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSocialBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root receives layout params from it, but the inflater never
        // attaches; attaching is done by addView below. An attachToParent of true therefore
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_social, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSocialBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so after a break it names the view that was
        // missing. Lookups run in field order, so the Facebook id is reported before the Google
        // id.
        missingId: {
            id = R.id.mImageButtonFacebook;
            ImageButton mImageButtonFacebook = rootView.findViewById(id);
            if (mImageButtonFacebook == null) {
                break missingId;
            }

            id = R.id.mImageButtonGoogle;
            ImageButton mImageButtonGoogle = rootView.findViewById(id);
            if (mImageButtonGoogle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here, after both lookups have passed.
            return new LayoutSocialBinding((LinearLayout) rootView, mImageButtonFacebook,
                    mImageButtonGoogle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
