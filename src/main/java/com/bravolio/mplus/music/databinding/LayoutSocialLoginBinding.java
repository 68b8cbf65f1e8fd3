/*
 * Wraps an inflated social-login layout whose root is a LinearLayout and holds its three required
 * image buttons as final fields. inflate creates the view tree and delegates to bind. bind
 * resolves each button by id in a fixed order and builds the binding only if all three are
 * present. If one is absent it throws a NullPointerException carrying that id's resource name.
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

public final class LayoutSocialLoginBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton mImageButtonApple;

    @NonNull
    public final ImageButton mImageButtonFacebook;

    @NonNull
    public final ImageButton mImageButtonGoogle;

    private LayoutSocialLoginBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageButton mImageButtonApple,
                                     @NonNull ImageButton mImageButtonFacebook,
                                     @NonNull ImageButton mImageButtonGoogle) {
        this.rootView = rootView;
        this.mImageButtonApple = mImageButtonApple;
        this.mImageButtonFacebook = mImageButtonFacebook;
        this.mImageButtonGoogle = mImageButtonGoogle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSocialLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSocialLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, because the inflater is never told to
        // attach. When attachToParent is true, the view is added below, which requires parent to
        // be non-null.
        View root = inflater.inflate(R.layout.layout_social_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSocialLoginBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that the code after the labeled block knows which
        // one failed. For example, if the Apple and Facebook buttons are found but
        // mImageButtonGoogle is absent, id is left at R.id.mImageButtonGoogle. The message then
        // ends with its resource name, "…:id/mImageButtonGoogle".
        missingId: {
            id = R.id.mImageButtonApple;
            ImageButton mImageButtonApple = rootView.findViewById(id);
            if (mImageButtonApple == null) {
                break missingId;
            }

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

            // The LinearLayout cast runs only after all three lookups pass, so a root of another
            // type throws ClassCastException rather than the missing-view exception.
            return new LayoutSocialLoginBinding((LinearLayout) rootView, mImageButtonApple,
                    mImageButtonFacebook, mImageButtonGoogle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
