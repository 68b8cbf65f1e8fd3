/*
 * Wraps an inflated adapter_product_categories view whose LinearLayout root is also the only
 * exposed view. rootView and mLayoutContainer therefore refer to the same object. bind performs no
 * child lookups, so it cannot fail over a missing id, only over null or a root of the wrong type.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

public final class AdapterProductCategoriesBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout mLayoutContainer;

    private AdapterProductCategoriesBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout mLayoutContainer) {
        this.rootView = rootView;
        this.mLayoutContainer = mLayoutContainer;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterProductCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterProductCategoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_product_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterProductCategoriesBinding bind(@NonNull View rootView) {
        // The null is rejected explicitly because casting null succeeds in Java. Without this
        // check, a null would be stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout mLayoutContainer = (LinearLayout) rootView;

        return new AdapterProductCategoriesBinding((LinearLayout) rootView, mLayoutContainer);
    }
}
