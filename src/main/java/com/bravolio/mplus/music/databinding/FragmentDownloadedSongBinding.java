/*
 * Binds the fragment_downloaded_song layout, exposing its RecyclerView and Toolbar from a
 * LinearLayout root. Both inflate overloads create the tree and delegate to bind. bind requires
 * both children and otherwise throws NullPointerException naming the first absent one.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentDownloadedSongBinding {
    private final LinearLayout rootView;

    public final RecyclerView mRecyclerView;

    /**
     * Typed as the AndroidX Toolbar, so the view with ID mToolbar must be that class or a
     * subclass, or the cast in bind fails.
     */
    public final Toolbar mToolbar;

    private FragmentDownloadedSongBinding(LinearLayout rootView, RecyclerView mRecyclerView,
            Toolbar mToolbar) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.mToolbar = mToolbar;
    }

    public View getRoot() {
        return getRoot_2();
    }

    public LinearLayout getRoot_2() {
        return rootView;
    }

    public static FragmentDownloadedSongBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDownloadedSongBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_downloaded_song, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("ResourceType")
    public static FragmentDownloadedSongBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Lookups run mRecyclerView then mToolbar. If both are missing, the error names
        // mRecyclerView because the second lookup never runs.
        missingId: {
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.mRecyclerView);
            if (mRecyclerView != null) {
                id = R.id.mToolbar;
                Toolbar mToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.mToolbar);
                if (mToolbar != null) {
                    return new FragmentDownloadedSongBinding((LinearLayout) rootView, mRecyclerView,
                            mToolbar);
                }
            }
            break missingId;
        }
        // Reached only through break, with id holding the ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
