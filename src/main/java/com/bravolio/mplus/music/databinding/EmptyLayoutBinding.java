/*
 * Wraps a layout whose FrameLayout root is the only view it exposes, so bind performs no child
 * lookups.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravolio.mplus.music.R;

import java.util.Objects;

public final class EmptyLayoutBinding {
    private final FrameLayout rootView;

    private EmptyLayoutBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return getRoot_2();
    }

    public FrameLayout getRoot_2() {
        return rootView;
    }

    public static EmptyLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout._empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyLayoutBinding bind(View rootView) {
        // A null root fails here with the message "rootView" rather than as a bare failure later;
        // a non-null root that isn't a FrameLayout fails at the cast below.
        Objects.requireNonNull(rootView, "rootView");
        return new EmptyLayoutBinding((FrameLayout) rootView);
    }
}
