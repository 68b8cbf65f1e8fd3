/*
 * Holds the five views of one inflated adapter_playlist_songs row under a LinearLayout root: album
 * cover, artist text, downloaded icon, name text and option menu icon. inflate loads the layout
 * and then always goes through bind. bind resolves every view by id and fails fast on the first
 * one absent, so a returned holder has no null fields.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterPlaylistSongsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView albumCover;

    @NonNull
    public final TextView artist;

    @NonNull
    public final ImageView downloadedImageView;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView optionMenuImageView;

    /**
     * Private, so bind is the only way in, and it passes only views it has already checked. The
     * fields are final, so a holder keeps pointing at the same views for its whole life.
     */
    private AdapterPlaylistSongsBinding(@NonNull LinearLayout rootView, @NonNull ImageView albumCover,
            @NonNull TextView artist, @NonNull ImageView downloadedImageView, @NonNull TextView name,
            @NonNull ImageView optionMenuImageView) {
        this.rootView = rootView;
        this.albumCover = albumCover;
        this.artist = artist;
        this.downloadedImageView = downloadedImageView;
        this.name = name;
        this.optionMenuImageView = optionMenuImageView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPlaylistSongsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPlaylistSongsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params that fit the parent
        // without adding it. The manual addView below then does the attaching only when asked, and
        // it needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_playlist_songs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPlaylistSongsBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order: albumCover, artist, downloadedImageView, name,
        // optionMenuImageView. If both artist and name are missing, only artist is reported,
        // because the block exits at the first null and id still holds that view's id.
        missingId: {
            id = R.id.albumCover;
            ImageView albumCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (albumCover == null) {
                break missingId;
            }

            id = R.id.artist;
            TextView artist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (artist == null) {
                break missingId;
            }

            id = R.id.downloadedImageView;
            ImageView downloadedImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (downloadedImageView == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.optionMenuImageView;
            ImageView optionMenuImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (optionMenuImageView == null) {
                break missingId;
            }

            // Requires the layout's root to be a LinearLayout. Any other root type throws
            // ClassCastException here.
            return new AdapterPlaylistSongsBinding((LinearLayout) rootView, albumCover, artist, downloadedImageView,
                    name, optionMenuImageView);
        }
        // The numeric id is turned into its resource name so the message says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
