/*
 * Gives typed access to nine views inside the layout_group_top layout: two artist containers, two
 * ImageViews and five TextViews. The root LinearLayout is held privately and returned by getRoot,
 * while bind looks up all nine children by ID. Lookups run in field order and stop at the first
 * absent view, whose resource name goes into a NullPointerException. bind returns only fully
 * filled bindings.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutGroupTopBinding {
    private final LinearLayout rootView;

    /**
     * Each child field refers to a view that lives under rootView; the binding holds references
     * only and copies no view state.
     */
    public final FrameLayout artistFrameLayout;

    public final LinearLayout artistLayout;

    public final ImageView componentPublisherImage;

    public final TextView followTextView;

    public final ImageView groupCover;

    public final TextView publisherNameTextView;

    public final TextView seriesNameTextView;

    public final TextView subTitleTextView;

    public final TextView titleTextView;

    private LayoutGroupTopBinding(LinearLayout rootView,
            FrameLayout artistFrameLayout,
            LinearLayout artistLayout,
            ImageView componentPublisherImage,
            TextView followTextView,
            ImageView groupCover,
            TextView publisherNameTextView,
            TextView seriesNameTextView,
            TextView subTitleTextView,
            TextView titleTextView) {
        this.rootView = rootView;
        this.artistFrameLayout = artistFrameLayout;
        this.artistLayout = artistLayout;
        this.componentPublisherImage = componentPublisherImage;
        this.followTextView = followTextView;
        this.groupCover = groupCover;
        this.publisherNameTextView = publisherNameTextView;
        this.seriesNameTextView = seriesNameTextView;
        this.subTitleTextView = subTitleTextView;
        this.titleTextView = titleTextView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutGroupTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true adds the root to parent after inflation, so parent must be non-null in
     * that case.
     */
    public static LayoutGroupTopBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_group_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree that has these IDs below a LinearLayout root, so a layout inflated
     * elsewhere can be bound without inflating again.
     */
    public static LayoutGroupTopBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups follow field order, so when several views are missing the one reported is
            // the earliest in this sequence.
            id = R.id.artistFrameLayout;
            FrameLayout artistFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (artistFrameLayout == null) {
                break missingId;
            }
            id = R.id.artistLayout;
            LinearLayout artistLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (artistLayout == null) {
                break missingId;
            }
            id = R.id.componentPublisherImage;
            ImageView componentPublisherImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (componentPublisherImage == null) {
                break missingId;
            }
            id = R.id.followTextView;
            TextView followTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (followTextView == null) {
                break missingId;
            }
            id = R.id.groupCover;
            ImageView groupCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (groupCover == null) {
                break missingId;
            }
            id = R.id.publisherNameTextView;
            TextView publisherNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (publisherNameTextView == null) {
                break missingId;
            }
            id = R.id.seriesNameTextView;
            TextView seriesNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (seriesNameTextView == null) {
                break missingId;
            }
            id = R.id.subTitleTextView;
            TextView subTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subTitleTextView == null) {
                break missingId;
            }
            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Every lookup searches beneath rootView, so the root's own ID is never checked; only
            // this cast ties the root to LinearLayout.
            return new LayoutGroupTopBinding((LinearLayout) rootView, artistFrameLayout, artistLayout, componentPublisherImage, followTextView, groupCover, publisherNameTextView, seriesNameTextView, subTitleTextView, titleTextView);
        }
        // Example: if only titleTextView is missing, eight lookups succeed, id ends as
        // R.id.titleTextView and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
