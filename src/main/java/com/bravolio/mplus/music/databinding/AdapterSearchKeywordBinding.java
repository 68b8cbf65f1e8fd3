/*
 * Wraps an inflated adapter_search_keyword view that is a single TextView, returned both as the
 * root and as mTextView. bind does no lookups, so it can fail only on null or on a root of another
 * type.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

public final class AdapterSearchKeywordBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView mTextView;

    private AdapterSearchKeywordBinding(@NonNull TextView rootView, @NonNull TextView mTextView) {
        this.rootView = rootView;
        this.mTextView = mTextView;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_search_keyword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSearchKeywordBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass the cast below and be stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a TextView.
        TextView mTextView = (TextView) rootView;

        return new AdapterSearchKeywordBinding((TextView) rootView, mTextView);
    }
}
