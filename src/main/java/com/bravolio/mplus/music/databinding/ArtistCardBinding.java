/*
 * Gives typed access to the views of the _artist_card layout: album count, name and title texts, a
 * cover image, a nested LinearLayout and a RecyclerView. Callers either inflate the layout, which
 * runs bind on the new root, or call bind on a view they inflated themselves. bind resolves the
 * six children by id one after another. It either returns the filled holder or throws naming the
 * first id it could not find.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ArtistCardBinding {
    private final LinearLayout rootView;

    public final TextView albumCountTextView;

    public final ImageView artistCoverImageView;

    /**
     * A LinearLayout found inside the root, separate from rootView, which is the layout's
     * top-level LinearLayout.
     */
    public final LinearLayout artistLayout;

    /**
     * Only the RecyclerView reference is held; no adapter or layout manager is set here.
     */
    public final RecyclerView mRecyclerView;

    public final TextView nameTextView;

    public final TextView titleTextView;

    private ArtistCardBinding(LinearLayout rootView, TextView albumCountTextView,
            ImageView artistCoverImageView, LinearLayout artistLayout, RecyclerView mRecyclerView,
            TextView nameTextView, TextView titleTextView) {
        this.rootView = rootView;
        this.albumCountTextView = albumCountTextView;
        this.artistCoverImageView = artistCoverImageView;
        this.artistLayout = artistLayout;
        this.mRecyclerView = mRecyclerView;
        this.nameTextView = nameTextView;
        this.titleTextView = titleTextView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ArtistCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ArtistCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so the inflater returns the card's root. When attachToParent
        // is true the root is added to parent afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout._artist_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ArtistCardBinding bind(View rootView) {
        int id;
        // All six lookups share this block; a null result breaks out with id left at the lookup
        // that failed.
        missingId: {
            id = R.id.albumCountTextView;
            TextView albumCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (albumCountTextView == null) {
                break missingId;
            }

            id = R.id.artistCoverImageView;
            ImageView artistCoverImageView = ViewBindings.findChildViewById(rootView, id);
            if (artistCoverImageView == null) {
                break missingId;
            }

            id = R.id.artistLayout;
            LinearLayout artistLayout = ViewBindings.findChildViewById(rootView, id);
            if (artistLayout == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only after every lookup returned non-null; the root cast requires a
            // LinearLayout root.
            return new ArtistCardBinding((LinearLayout) rootView, albumCountTextView,
                    artistCoverImageView, artistLayout, mRecyclerView, nameTextView, titleTextView);
        }
        // getResourceName gives the package-qualified name of the id, which says more in the crash
        // message than the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
