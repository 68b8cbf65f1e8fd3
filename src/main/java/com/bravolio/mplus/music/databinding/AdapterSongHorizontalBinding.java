/*
 * Holds the cover image and the artist and title texts of one inflated adapter_song_horizontal
 * item under a ConstraintLayout root. inflate loads the layout and passes the root to bind. bind
 * resolves the three views by id in a fixed order and returns a holder with all of them set, or
 * throws a NullPointerException naming the first view absent.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterSongHorizontalBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mImageViewCover;

    @NonNull
    public final TextView mTextViewArtist;

    @NonNull
    public final TextView mTextViewTitle;

    /**
     * Private, so every holder comes from bind with three views that have already been checked.
     */
    private AdapterSongHorizontalBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView mImageViewCover, @NonNull TextView mTextViewArtist,
            @NonNull TextView mTextViewTitle) {
        this.rootView = rootView;
        this.mImageViewCover = mImageViewCover;
        this.mTextViewArtist = mTextViewArtist;
        this.mTextViewTitle = mTextViewTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSongHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSongHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. Attaching happens below only if
        // requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.adapter_song_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSongHorizontalBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is cover, artist, title, and id is updated before each one. For
        // example, if the artist text is missing, the block breaks with id at mTextViewArtist and
        // the title is never searched.
        missingId: {
            id = R.id.mImageViewCover;
            ImageView mImageViewCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageViewCover == null) {
                break missingId;
            }

            id = R.id.mTextViewArtist;
            TextView mTextViewArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewArtist == null) {
                break missingId;
            }

            id = R.id.mTextViewTitle;
            TextView mTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new AdapterSongHorizontalBinding((ConstraintLayout) rootView, mImageViewCover, mTextViewArtist,
                    mTextViewTitle);
        }
        // The resource name in the message tells which required view the layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
