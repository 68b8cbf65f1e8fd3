/*
 * Exposes the views of the layout_bottom_player layout, a FrameLayout holding title and artist
 * texts, a cover image, a buffering ProgressBar, play and next buttons and a MySeekBar. bind
 * resolves seven children by ID in field order and throws a NullPointerException naming the first
 * absent one. mPlayerFrameLayout is not looked up; it is taken from the root itself. Every field
 * is final and set once in the private constructor.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravolio.mplus.music.R;
import com.bravolio.mplus.music.player.util.MySeekBar;

import androidx.viewbinding.ViewBindings;

public final class LayoutBottomPlayerBinding {
    private final FrameLayout rootView;

    public final TextView artistTextView;

    public final ProgressBar bufferingProgressBar;

    public final ImageButton mImageViewNext;

    /**
     * Typed as the app's own MySeekBar, so the layout must declare that class under this ID; a
     * plain SeekBar there would fail the cast in bind.
     */
    public final MySeekBar mMediaSeekBar;

    /**
     * Refers to the same FrameLayout as rootView and getRoot(); no child lookup backs this field.
     */
    public final FrameLayout mPlayerFrameLayout;

    public final ImageButton playAnimation;

    public final ImageView playerCoverImageView;

    public final TextView playerTitleTextView;

    private LayoutBottomPlayerBinding(FrameLayout rootView,
            TextView artistTextView,
            ProgressBar bufferingProgressBar,
            ImageButton mImageViewNext,
            MySeekBar mMediaSeekBar,
            FrameLayout mPlayerFrameLayout,
            ImageButton playAnimation,
            ImageView playerCoverImageView,
            TextView playerTitleTextView) {
        this.rootView = rootView;
        this.artistTextView = artistTextView;
        this.bufferingProgressBar = bufferingProgressBar;
        this.mImageViewNext = mImageViewNext;
        this.mMediaSeekBar = mMediaSeekBar;
        this.mPlayerFrameLayout = mPlayerFrameLayout;
        this.playAnimation = playAnimation;
        this.playerCoverImageView = playerCoverImageView;
        this.playerTitleTextView = playerTitleTextView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutBottomPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBottomPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; attaching is left to the explicit addView
        // below, so bind always receives the inflated root and never parent.
        View root = inflater.inflate(R.layout.layout_bottom_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBottomPlayerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.artistTextView;
            TextView artistTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (artistTextView == null) {
                break missingId;
            }
            id = R.id.bufferingProgressBar;
            ProgressBar bufferingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (bufferingProgressBar == null) {
                break missingId;
            }
            id = R.id.mImageViewNext;
            ImageButton mImageViewNext = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (mImageViewNext == null) {
                break missingId;
            }
            id = R.id.mMediaSeekBar;
            MySeekBar mMediaSeekBar = (MySeekBar) ViewBindings.findChildViewById(rootView, id);
            if (mMediaSeekBar == null) {
                break missingId;
            }

            // Taking the root needs no lookup and leaves id untouched, so a later failure still
            // reports the ID of the child that failed.
            FrameLayout mPlayerFrameLayout = (FrameLayout) rootView;

            id = R.id.playAnimation;
            ImageButton playAnimation = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (playAnimation == null) {
                break missingId;
            }
            id = R.id.playerCoverImageView;
            ImageView playerCoverImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (playerCoverImageView == null) {
                break missingId;
            }
            id = R.id.playerTitleTextView;
            TextView playerTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (playerTitleTextView == null) {
                break missingId;
            }

            // Argument order must match the constructor's, where several parameters share a type,
            // such as the two TextViews and the two ImageButtons; swapping two of them compiles
            // but binds the wrong views.
            return new LayoutBottomPlayerBinding((FrameLayout) rootView, artistTextView, bufferingProgressBar, mImageViewNext, mMediaSeekBar, mPlayerFrameLayout, playAnimation, playerCoverImageView, playerTitleTextView);
        }
        // Example: if a tree lacks the seek bar, the artist, buffering and next lookups pass, id
        // becomes R.id.mMediaSeekBar and the exception names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
