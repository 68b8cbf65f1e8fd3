/*
 * Binds the artist fragment layout to its progress bar and artist recycler view, which sit under a
 * FrameLayout root. The inflate overloads inflate the layout and delegate to bind. bind requires
 * both children and, if one is absent, throws a NullPointerException that names it.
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

public final class FragmentArtistBinding {
    private final FrameLayout rootView;
    public final ProgressBar mProgressBar;
    public final RecyclerView mRecyclerViewArtist;

    /**
     * Private, so instances come only from bind, with both views already known to be non-null.
     */
    private FragmentArtistBinding(FrameLayout rootView, ProgressBar mProgressBar, RecyclerView mRecyclerViewArtist) {
        this.rootView = rootView;
        this.mProgressBar = mProgressBar;
        this.mRecyclerViewArtist = mRecyclerViewArtist;
    }

    public View getRoot() {
        return getRoot_2();
    }

    public FrameLayout getRoot_2() {
        return rootView;
    }

    public static FragmentArtistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent while not attaching lets the root take the parent's layout params;
     * attaching through addView needs a non-null parent.
     */
    public static FragmentArtistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_artist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentArtistBinding bind(View rootView) {
        // id is assigned by whichever branch runs, so a missing mProgressBar is reported before
        // mRecyclerViewArtist is searched, and a missing mRecyclerViewArtist is reported only
        // after the progress bar was found.
        int id;
        ProgressBar mProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.mProgressBar);
        if (mProgressBar != null) {
            id = R.id.mRecyclerViewArtist;
            RecyclerView mRecyclerViewArtist = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.mRecyclerViewArtist);
            if (mRecyclerViewArtist != null) {
                return new FragmentArtistBinding((FrameLayout) rootView, mProgressBar, mRecyclerViewArtist);
            }
        } else {
            id = R.id.mProgressBar;
        }
        // The numeric id is turned into a resource name so the exception identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
