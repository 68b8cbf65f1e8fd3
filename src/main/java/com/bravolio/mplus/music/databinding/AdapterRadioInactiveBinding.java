/*
 * Holds the artist and name TextViews of an inflated adapter_radio_inactive row under a
 * LinearLayout root. inflate loads that layout and passes the root to bind. bind resolves the two
 * texts by id and either returns a holder with both set or throws a NullPointerException naming
 * the first one absent.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterRadioInactiveBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mTextViewArtist;

    @NonNull
    public final TextView mTextViewName;

    private AdapterRadioInactiveBinding(@NonNull LinearLayout rootView, @NonNull TextView mTextViewArtist,
            @NonNull TextView mTextViewName) {
        this.rootView = rootView;
        this.mTextViewArtist = mTextViewArtist;
        this.mTextViewName = mTextViewName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterRadioInactiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterRadioInactiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root matching layout params.
        // The addView below attaches only on request and requires parent to be non-null.
        View root = inflater.inflate(R.layout.adapter_radio_inactive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterRadioInactiveBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress. For example, if mTextViewArtist is
        // found and mTextViewName is not, the break leaves id at mTextViewName and that is the
        // name reported.
        missingId: {
            id = R.id.mTextViewArtist;
            TextView mTextViewArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewArtist == null) {
                break missingId;
            }

            id = R.id.mTextViewName;
            TextView mTextViewName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewName == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new AdapterRadioInactiveBinding((LinearLayout) rootView, mTextViewArtist, mTextViewName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
