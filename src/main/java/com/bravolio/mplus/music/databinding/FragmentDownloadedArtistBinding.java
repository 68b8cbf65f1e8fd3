/*
 * Wraps the fragment_downloaded_artist layout, whose single view is a RecyclerView acting as both
 * root and list. bind performs only a null check and a cast, so it cannot report missing children.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import java.util.Objects;

public final class FragmentDownloadedArtistBinding {
    private final RecyclerView rootView;

    public final RecyclerView mRecyclerView;

    /**
     * Both arguments are the same object when called from bind.
     */
    private FragmentDownloadedArtistBinding(RecyclerView rootView, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
    }

    public View getRoot() {
        return getRoot_2();
    }

    public RecyclerView getRoot_2() {
        return rootView;
    }

    public static FragmentDownloadedArtistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDownloadedArtistBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.fragment_downloaded_artist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDownloadedArtistBinding bind(@androidx.annotation.NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // The root is cast here and again in the constructor call; both casts yield the same
        // RecyclerView.
        RecyclerView view = (RecyclerView) rootView;
        return new FragmentDownloadedArtistBinding((RecyclerView) rootView, view);
    }
}
