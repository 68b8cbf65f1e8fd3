/*
 * Holds typed references to the eight child views of the music_service_notification_view layout
 * and to its LinearLayout root. Callers either inflate the layout, which passes the new root
 * straight to bind, or call bind on a tree that is already inflated. bind looks up each child by
 * id and then either builds an instance or throws. The private constructor is called only from
 * bind, after every lookup has returned a view, so no public field of an instance is ever null.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class MusicServiceNotificationViewBinding {
    /**
     * The layout's root, which getRoot returns; bind casts whatever view it is given to
     * LinearLayout, so a root of another type fails with ClassCastException.
     */
    private final LinearLayout rootView;

    public final ImageButton closeImageButton;

    public final TextView counterTextView;

    public final ImageView coverImageView;

    public final ImageButton nextImageButton;

    public final ImageButton pauseImageButton;

    public final ImageButton playImageButton;

    public final ImageButton prevImageButton;

    public final TextView titleTextView;

    /**
     * Reached only from bind once all eight lookups have succeeded, which is why the fields can be
     * final and non-null.
     */
    private MusicServiceNotificationViewBinding(LinearLayout rootView,
            ImageButton closeImageButton, TextView counterTextView, ImageView coverImageView,
            ImageButton nextImageButton, ImageButton pauseImageButton, ImageButton playImageButton,
            ImageButton prevImageButton, TextView titleTextView) {
        this.rootView = rootView;
        this.closeImageButton = closeImageButton;
        this.counterTextView = counterTextView;
        this.coverImageView = coverImageView;
        this.nextImageButton = nextImageButton;
        this.pauseImageButton = pauseImageButton;
        this.playImageButton = playImageButton;
        this.prevImageButton = prevImageButton;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicServiceNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicServiceNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // attachToRoot stays false so that inflate returns the layout's own root rather than
        // parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.music_service_notification_view, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, keeps the returned root the layout's view in both
            // cases.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicServiceNotificationViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // The block ends either in the return or in a break, so the code after it runs only when a
        // lookup came back null, and id then holds that view's id. Lookups stop at the first
        // missing view, so only that view is reported.
        missingId: {
            id = R.id.closeImageButton;
            // findChildViewById searches the views beneath rootView, not rootView itself, and
            // returns null when rootView is not a ViewGroup, so a bare view breaks out here.
            ImageButton closeImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeImageButton == null) {
                break missingId;
            }

            id = R.id.counterTextView;
            TextView counterTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (counterTextView == null) {
                break missingId;
            }

            id = R.id.coverImageView;
            ImageView coverImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImageView == null) {
                break missingId;
            }

            id = R.id.nextImageButton;
            ImageButton nextImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (nextImageButton == null) {
                break missingId;
            }

            id = R.id.pauseImageButton;
            ImageButton pauseImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (pauseImageButton == null) {
                break missingId;
            }

            id = R.id.playImageButton;
            ImageButton playImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (playImageButton == null) {
                break missingId;
            }

            id = R.id.prevImageButton;
            ImageButton prevImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (prevImageButton == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all eight lookups succeed, so a wrong root
            // type that still holds every id ends in ClassCastException rather than the
            // missing-view error.
            return new MusicServiceNotificationViewBinding((LinearLayout) rootView,
                    closeImageButton, counterTextView, coverImageView, nextImageButton,
                    pauseImageButton, playImageButton, prevImageButton, titleTextView);
        }
        // getResourceName returns the full package:type/entry name, so the message names the view
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers learn that the layout lacks a required view through this exception, never
        // through a null return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
