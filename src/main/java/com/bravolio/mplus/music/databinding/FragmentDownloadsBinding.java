/*
 * Wraps the fragment_downloads layout, whose ConstraintLayout root has no child views kept as
 * fields; the binding carries only the root.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravolio.mplus.music.R;

import java.util.Objects;

public final class FragmentDownloadsBinding {
    private final ConstraintLayout rootView;

    private FragmentDownloadsBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return getRoot_2();
    }

    public ConstraintLayout getRoot_2() {
        return rootView;
    }

    public static FragmentDownloadsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDownloadsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; the root is added to parent below only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_downloads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDownloadsBinding bind(@androidx.annotation.NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView before the cast. A
        // root that is not a ConstraintLayout throws ClassCastException at the cast.
        Objects.requireNonNull(rootView, "rootView");

        return new FragmentDownloadsBinding((ConstraintLayout) rootView);
    }
}
