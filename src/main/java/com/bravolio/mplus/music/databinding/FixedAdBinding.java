/*
 * Binds the fixed ad layout, whose CoordinatorLayout root is exposed as the component frame,
 * together with its title and subtitle text views. The inflate overloads inflate the layout and
 * call bind. bind casts the root, then looks up componentSubTitle and componentTitle in that
 * order. If either is missing, it throws a NullPointerException that names it.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class FixedAdBinding {
    private final CoordinatorLayout rootView;
    /**
     * Refers to the same object as rootView, so a change made through componentFrame changes the
     * root returned by getRoot.
     */
    public final CoordinatorLayout componentFrame;
    public final TextView componentSubTitle;
    public final TextView componentTitle;

    private FixedAdBinding(CoordinatorLayout rootView, CoordinatorLayout componentFrame, TextView componentSubTitle, TextView componentTitle) {
        this.rootView = rootView;
        this.componentFrame = componentFrame;
        this.componentSubTitle = componentSubTitle;
        this.componentTitle = componentTitle;
    }

    public View getRoot() {
        return getRoot_2();
    }

    public CoordinatorLayout getRoot_2() {
        return rootView;
    }

    public static FixedAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params during inflation, and addView attaches the root only when
     * requested, which needs a non-null parent.
     */
    public static FixedAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout._fixed_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FixedAdBinding bind(View rootView) {
        // The root layout doubles as the component frame.
        CoordinatorLayout componentFrame = (CoordinatorLayout) rootView;
        // The lookups search the views below the root, which is why the root itself is taken by
        // cast rather than by a search for its id.
        int id = R.id.componentSubTitle;
        TextView componentSubTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.componentSubTitle);
        if (componentSubTitle != null) {
            id = R.id.componentTitle;
            TextView componentTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.componentTitle);
            if (componentTitle != null) {
                // The cast root is passed twice, once as rootView and once as componentFrame.
                return new FixedAdBinding(componentFrame, componentFrame, componentSubTitle, componentTitle);
            }
        }
        // Reached when either text view is missing, with id naming the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
