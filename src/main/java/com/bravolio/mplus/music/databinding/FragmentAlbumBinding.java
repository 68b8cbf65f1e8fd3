/*
 * Binds the album fragment layout to its progress bar and album recycler view under a FrameLayout
 * root. Both inflate overloads inflate the layout and call bind. bind finds the progress bar first
 * and then the recycler view, and it throws a NullPointerException naming the first one that is
 * absent.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentAlbumBinding {
    private final FrameLayout rootView;
    public final ProgressBar mProgressBar;
    public final RecyclerView mRecyclerViewAlbum;

    /**
     * Private, so only bind creates instances, after both children have been found.
     */
    private FragmentAlbumBinding(FrameLayout rootView, ProgressBar mProgressBar, RecyclerView mRecyclerViewAlbum) {
        this.rootView = rootView;
        this.mProgressBar = mProgressBar;
        this.mRecyclerViewAlbum = mRecyclerViewAlbum;
    }

    public View getRoot() {
        return getRoot_2();
    }

    public FrameLayout getRoot_2() {
        return rootView;
    }

    public static FragmentAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent gives the root its layout params without attaching it; addView runs only when
     * attachToParent is true, which requires a non-null parent.
     */
    public static FragmentAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAlbumBinding bind(View rootView) {
        // The else branch names mProgressBar when it is absent, and the inner branch names
        // mRecyclerViewAlbum before searching for it; if the progress bar is missing, the recycler
        // view is never looked up.
        int id;
        ProgressBar mProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.mProgressBar);
        if (mProgressBar != null) {
            id = R.id.mRecyclerViewAlbum;
            RecyclerView mRecyclerViewAlbum = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.mRecyclerViewAlbum);
            if (mRecyclerViewAlbum != null) {
                return new FragmentAlbumBinding((FrameLayout) rootView, mProgressBar, mRecyclerViewAlbum);
            }
        } else {
            id = R.id.mProgressBar;
        }
        // The message uses the full resource name of the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
