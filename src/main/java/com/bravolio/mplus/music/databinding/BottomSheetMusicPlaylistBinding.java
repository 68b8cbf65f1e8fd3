/*
 * Gives typed access to the bottom_sheet_music_playlist layout: a close image, a RecyclerView,
 * song count and title texts, and a LinearLayout named titleLayout. Inflating runs bind on the new
 * root. bind searches for the five children by id in order and either builds the holder or throws
 * naming the first id not found.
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

public final class BottomSheetMusicPlaylistBinding {
    private final LinearLayout rootView;

    public final ImageView closeImageView;

    public final RecyclerView mRecyclerView;

    public final TextView songCount;

    /**
     * titleLayout and titleTextView are separate fields. bind looks up titleLayout before
     * titleTextView, so a layout lacking both reports titleLayout.
     */
    public final LinearLayout titleLayout;

    public final TextView titleTextView;

    private BottomSheetMusicPlaylistBinding(LinearLayout rootView, ImageView closeImageView,
            RecyclerView mRecyclerView, TextView songCount, LinearLayout titleLayout,
            TextView titleTextView) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.mRecyclerView = mRecyclerView;
        this.songCount = songCount;
        this.titleLayout = titleLayout;
        this.titleTextView = titleTextView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetMusicPlaylistBinding inflate(LayoutInflater inflater) {
        // Convenience form with no parent: nothing is attached, and the caller places getRoot()
        // into a container.
        return inflate(inflater, null, false);
    }

    public static BottomSheetMusicPlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root. Attachment, if
        // requested, comes from addView and fails on a null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_music_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetMusicPlaylistBinding bind(View rootView) {
        int id;
        // Each null result leaves the block early with id set to the lookup that failed, giving
        // one shared error path below.
        missingId: {
            id = R.id.closeImageView;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.songCount;
            TextView songCount = ViewBindings.findChildViewById(rootView, id);
            if (songCount == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only when all five views exist; a root that isn't a LinearLayout fails at
            // this cast.
            return new BottomSheetMusicPlaylistBinding((LinearLayout) rootView, closeImageView,
                    mRecyclerView, songCount, titleLayout, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
