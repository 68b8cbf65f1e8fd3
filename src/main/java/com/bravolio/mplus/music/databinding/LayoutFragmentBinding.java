/*
 * Wraps the layout_fragment layout, whose root FrameLayout is also exposed as
 * mFrameLayoutFragment, so both fields hold one view. With no child views to find, bind only
 * rejects a null root and casts it. The inflate overloads create the tree and can add it to a
 * parent first.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravolio.mplus.music.R;

public final class LayoutFragmentBinding {
    private final FrameLayout rootView;

    public final FrameLayout mFrameLayoutFragment;

    private LayoutFragmentBinding(FrameLayout rootView,
            FrameLayout mFrameLayoutFragment) {
        this.rootView = rootView;
        this.mFrameLayoutFragment = mFrameLayoutFragment;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutFragmentBinding bind(View rootView) {
        // Casting null succeeds in Java, so without this check a null root would yield a binding
        // whose fields were both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout mFrameLayoutFragment = (FrameLayout) rootView;

        return new LayoutFragmentBinding((FrameLayout) rootView, mFrameLayoutFragment);
    }
}
