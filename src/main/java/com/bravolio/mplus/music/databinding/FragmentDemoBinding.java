/*
 * Binds the fragment_demo layout, whose CoordinatorLayout root must contain a RecyclerView with ID
 * mRecyclerViewPlaylist. inflate builds the tree and calls bind, which looks up that child once
 * and keeps it in a final field.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentDemoBinding {
    private final CoordinatorLayout rootView;

    public final RecyclerView mRecyclerViewPlaylist;

    private FragmentDemoBinding(CoordinatorLayout rootView, RecyclerView mRecyclerViewPlaylist) {
        this.rootView = rootView;
        this.mRecyclerViewPlaylist = mRecyclerViewPlaylist;
    }

    public View getRoot() {
        return getRoot_2();
    }

    /**
     * Returns the same object as getRoot, typed as CoordinatorLayout.
     */
    public CoordinatorLayout getRoot_2() {
        return rootView;
    }

    public static FragmentDemoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDemoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_demo, parent, false);
        // parent must be non-null for addView when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDemoBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // With a single required child, the labeled block only routes a failed lookup to the
        // shared throw below, with id naming mRecyclerViewPlaylist.
        missingId: {
            id = R.id.mRecyclerViewPlaylist;
            RecyclerView mRecyclerViewPlaylist = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.mRecyclerViewPlaylist);
            if (mRecyclerViewPlaylist != null) {
                // Throws ClassCastException if the root is not a CoordinatorLayout.
                return new FragmentDemoBinding((CoordinatorLayout) rootView, mRecyclerViewPlaylist
                );
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
