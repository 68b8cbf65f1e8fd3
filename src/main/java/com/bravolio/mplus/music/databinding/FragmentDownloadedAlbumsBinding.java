/*
 * Binds the fragment_downloaded_albums layout, whose root is itself a RecyclerView, so no child
 * lookup is done. inflate builds the view and passes it to bind.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import java.util.Objects;

public final class FragmentDownloadedAlbumsBinding {
    private final RecyclerView rootView;

    /**
     * Refers to the same RecyclerView object as rootView, since the root is the list.
     */
    public final RecyclerView mRecyclerView;

    private FragmentDownloadedAlbumsBinding(RecyclerView rootView, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
    }

    public View getRoot() {
        return getRoot_2();
    }

    public RecyclerView getRoot_2() {
        return rootView;
    }

    public static FragmentDownloadedAlbumsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDownloadedAlbumsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_downloaded_albums, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDownloadedAlbumsBinding bind(@androidx.annotation.NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView. A root that is not a
        // RecyclerView fails the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        RecyclerView view = (RecyclerView) rootView;
        return new FragmentDownloadedAlbumsBinding((RecyclerView) rootView, view);
    }
}
