/*
 * Binds the dial_code_spinner_selected_item layout, whose root is a single TextView, so the
 * binding only wraps that one view. The inflate overloads inflate the layout and call bind, which
 * rejects null and casts the root to TextView.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

// Class: com.bravolio.mplus.music.databinding.DialCodeSpinnerSelectedItemBinding
public final class DialCodeSpinnerSelectedItemBinding {
    /**
     * The root TextView is the entire layout; getRoot hands back this same instance.
     */
    @NonNull
    private final TextView rootView;

    private DialCodeSpinnerSelectedItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialCodeSpinnerSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialCodeSpinnerSelectedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the result the TextView itself rather than
        // parent. The optional addView that follows needs parent to be non-null.
        View root = inflater.inflate(R.layout.dial_code_spinner_selected_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialCodeSpinnerSelectedItemBinding bind(@NonNull View rootView) {
        // Catches a null root up front with a NullPointerException carrying the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No children are searched. A root that is not a TextView fails here with
        // ClassCastException.
        return new DialCodeSpinnerSelectedItemBinding((TextView) rootView);
    }
}
