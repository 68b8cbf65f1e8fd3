/*
 * Binds the bottom_sheet_song_option layout: a LinearLayout root with one cover ImageView and
 * eight TextViews, each exposed as a public final field. The two inflate overloads produce the
 * view tree and pass it to bind, which is also the entry point for an already inflated root. bind
 * fetches the nine children one at a time in a fixed sequence. It either constructs the binding
 * with all of them or throws for the first one it cannot find. No state is shared between
 * instances, and each binding only holds references to views that live in its own root.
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

public final class BottomSheetSongOptionBinding {
    /**
     * Private root of the inflated layout, exposed through getRoot; the nine public fields are all
     * descendants of it found by bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is final and annotated non-null; the only path to the constructor goes
     * through bind's null checks, which upholds that.
     */
    @NonNull
    public final ImageView mImageViewCover;

    @NonNull
    public final TextView mTextViewAlbum;

    @NonNull
    public final TextView mTextViewArtist;

    @NonNull
    public final TextView mTextViewArtistName;

    @NonNull
    public final TextView mTextViewDelete;

    @NonNull
    public final TextView mTextViewDownload;

    @NonNull
    public final TextView mTextViewHeart;

    @NonNull
    public final TextView mTextViewPlaylist;

    @NonNull
    public final TextView mTextViewTitle;

    /**
     * Assigns the ten references without checks; being private, it is reached only from bind after
     * every lookup has succeeded.
     */
    private BottomSheetSongOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageViewCover,
                                         @NonNull TextView mTextViewAlbum, @NonNull TextView mTextViewArtist,
                                         @NonNull TextView mTextViewArtistName, @NonNull TextView mTextViewDelete,
                                         @NonNull TextView mTextViewDownload, @NonNull TextView mTextViewHeart,
                                         @NonNull TextView mTextViewPlaylist, @NonNull TextView mTextViewTitle) {
        this.rootView = rootView;
        this.mImageViewCover = mImageViewCover;
        this.mTextViewAlbum = mTextViewAlbum;
        this.mTextViewArtist = mTextViewArtist;
        this.mTextViewArtistName = mTextViewArtistName;
        this.mTextViewDelete = mTextViewDelete;
        this.mTextViewDownload = mTextViewDownload;
        this.mTextViewHeart = mTextViewHeart;
        this.mTextViewPlaylist = mTextViewPlaylist;
        this.mTextViewTitle = mTextViewTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSongOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached and carries no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSongOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root and not parent; attaching
        // after the fact keeps bind working on the right view. Passing attachToParent as true with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.bottom_sheet_song_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSongOptionBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, which is what the failure message
        // reports after a break.
        int id;
        missingId: {
            // Each lookup is followed by a null check that leaves the whole block. The order here
            // fixes which view is reported when several are missing: with both mTextViewArtist and
            // mTextViewHeart absent, only mTextViewArtist is named.
            id = R.id.mImageViewCover;
            ImageView mImageViewCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageViewCover == null) {
                break missingId;
            }

            id = R.id.mTextViewAlbum;
            TextView mTextViewAlbum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewAlbum == null) {
                break missingId;
            }

            id = R.id.mTextViewArtist;
            TextView mTextViewArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewArtist == null) {
                break missingId;
            }

            id = R.id.mTextViewArtistName;
            TextView mTextViewArtistName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewArtistName == null) {
                break missingId;
            }

            id = R.id.mTextViewDelete;
            TextView mTextViewDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewDelete == null) {
                break missingId;
            }

            id = R.id.mTextViewDownload;
            TextView mTextViewDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewDownload == null) {
                break missingId;
            }

            // A null here skips the last two lookups, and the views already found are discarded
            // with the block's locals.
            id = R.id.mTextViewHeart;
            TextView mTextViewHeart = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewHeart == null) {
                break missingId;
            }

            id = R.id.mTextViewPlaylist;
            TextView mTextViewPlaylist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewPlaylist == null) {
                break missingId;
            }

            id = R.id.mTextViewTitle;
            TextView mTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewTitle == null) {
                break missingId;
            }

            // Only reached when all nine lookups returned non-null views. The root must be a
            // LinearLayout, or the cast throws ClassCastException.
            return new BottomSheetSongOptionBinding((LinearLayout) rootView, mImageViewCover, mTextViewAlbum,
                    mTextViewArtist, mTextViewArtistName, mTextViewDelete, mTextViewDownload, mTextViewHeart,
                    mTextViewPlaylist, mTextViewTitle);
        }
        // Resolves id, as it was when the break happened, to its "package:id/name" string for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
