/*
 * Holds the four ImageButtons of the layout_artist_social layout together with its LinearLayout
 * root. Callers either inflate the layout here or pass an existing tree to bind. In both cases
 * bind resolves the buttons by ID in the order facebook, instagram, twitter, youtube and stops at
 * the first one that is absent. The message names only that first gap, so a tree lacking both the
 * twitter and youtube buttons reports just twitterButton.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutArtistSocialBinding {
    private final LinearLayout rootView;

    public final ImageButton facebookButton;

    public final ImageButton instagramButton;

    public final ImageButton twitterButton;

    public final ImageButton youtubeButton;

    private LayoutArtistSocialBinding(LinearLayout rootView,
            ImageButton facebookButton,
            ImageButton instagramButton,
            ImageButton twitterButton,
            ImageButton youtubeButton) {
        this.rootView = rootView;
        this.facebookButton = facebookButton;
        this.instagramButton = instagramButton;
        this.twitterButton = twitterButton;
        this.youtubeButton = youtubeButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutArtistSocialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is applied through addView after inflation, so a null parent works only when
     * the flag is false.
     */
    public static LayoutArtistSocialBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_artist_social, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutArtistSocialBinding bind(View rootView) {
        int id;
        // Each break skips the constructor and falls through to the error path with id still set
        // to the button that was not found.
        missingId: {
            id = R.id.facebookButton;
            ImageButton facebookButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (facebookButton == null) {
                break missingId;
            }
            id = R.id.instagramButton;
            ImageButton instagramButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (instagramButton == null) {
                break missingId;
            }
            id = R.id.twitterButton;
            ImageButton twitterButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (twitterButton == null) {
                break missingId;
            }
            id = R.id.youtubeButton;
            ImageButton youtubeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (youtubeButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a lookup, because findChildViewById
            // searches only below rootView.
            return new LayoutArtistSocialBinding((LinearLayout) rootView, facebookButton, instagramButton, twitterButton, youtubeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
