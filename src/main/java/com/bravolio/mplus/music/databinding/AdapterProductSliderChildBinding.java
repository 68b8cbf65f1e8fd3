/*
 * Wraps an inflated _adapter_product_slider_child view that consists of a single TextView. That
 * TextView is returned both as the root and as mTextView, so both fields hold the same object.
 * bind does no child lookups and fails only on null or on a root that is not a TextView.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

public final class AdapterProductSliderChildBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView mTextView;

    private AdapterProductSliderChildBinding(@NonNull TextView rootView, @NonNull TextView mTextView) {
        this.rootView = rootView;
        this.mTextView = mTextView;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterProductSliderChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterProductSliderChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout._adapter_product_slider_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterProductSliderChildBinding bind(@NonNull View rootView) {
        // An explicit check is needed because casting null would succeed and leave both fields
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a TextView.
        TextView mTextView = (TextView) rootView;

        return new AdapterProductSliderChildBinding((TextView) rootView, mTextView);
    }
}
