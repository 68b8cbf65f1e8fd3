/*
 * Gives typed access to five child views of the layout_artist layout, whose root is a
 * LinearLayout. inflate builds the tree, adds it to a parent when asked, and then calls bind. bind
 * looks up each child by resource ID in a fixed order and calls the constructor only after all
 * five are found, so no field of a returned binding is null. If a child is absent the whole lookup
 * stops with a NullPointerException naming that ID.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutArtistBinding {
    private final LinearLayout rootView;

    public final TextView artistNameTextView;

    public final ImageView coverImageView;

    public final TextView listensCountTextView;

    public final TextView subscribeTextView;

    public final TextView subscribesCountTextView;

    private LayoutArtistBinding(LinearLayout rootView,
            TextView artistNameTextView,
            ImageView coverImageView,
            TextView listensCountTextView,
            TextView subscribeTextView,
            TextView subscribesCountTextView) {
        this.rootView = rootView;
        this.artistNameTextView = artistNameTextView;
        this.coverImageView = coverImageView;
        this.listensCountTextView = listensCountTextView;
        this.subscribeTextView = subscribeTextView;
        this.subscribesCountTextView = subscribesCountTextView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build LayoutParams from, so the root's
     * layout_ attributes take effect only once some caller adds it to a container.
     */
    public static LayoutArtistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutArtistBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_artist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutArtistBinding bind(View rootView) {
        // id always holds the ID being looked up, so after a break it still names the child that
        // was not found; the labelled block gives every failed check one shared exit.
        int id;
        missingId: {
            id = R.id.artistNameTextView;
            TextView artistNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (artistNameTextView == null) {
                break missingId;
            }
            id = R.id.coverImageView;
            ImageView coverImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImageView == null) {
                break missingId;
            }
            id = R.id.listensCountTextView;
            TextView listensCountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (listensCountTextView == null) {
                break missingId;
            }
            id = R.id.subscribeTextView;
            TextView subscribeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subscribeTextView == null) {
                break missingId;
            }
            id = R.id.subscribesCountTextView;
            TextView subscribesCountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subscribesCountTextView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type fails here
            // with ClassCastException rather than with the missing-ID message.
            return new LayoutArtistBinding((LinearLayout) rootView, artistNameTextView, coverImageView, listensCountTextView, subscribeTextView, subscribesCountTextView);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message,
        // and it throws a Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
