/*
 * Gives typed access to the views of R.layout.activity_feed: a CoordinatorLayout root with two
 * ImageViews, a FrameLayout, three TextViews and a RecyclerView. The inflate overloads create the
 * tree and pass its root to bind. bind finds seven children by ID in a fixed order and takes the
 * root itself as mCoordinatorLayout. It returns an instance only when every child lookup succeeds,
 * and otherwise throws a NullPointerException naming the first missing ID. As a result getRoot and
 * mCoordinatorLayout always refer to the same object.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFeedBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final ImageView coverImageView;

    @NonNull
    public final FrameLayout descriptionLayout;

    @NonNull
    public final TextView descriptionTextView;

    /**
     * Holds the root view itself, not a child, so it is the same object that getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout mCoordinatorLayout;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TextView subTitleTextView;

    @NonNull
    public final TextView titleTextView;

    private ActivityFeedBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView closeImageView, @NonNull ImageView coverImageView,
            @NonNull FrameLayout descriptionLayout, @NonNull TextView descriptionTextView,
            @NonNull CoordinatorLayout mCoordinatorLayout, @NonNull RecyclerView mRecyclerView,
            @NonNull TextView subTitleTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.coverImageView = coverImageView;
        this.descriptionLayout = descriptionLayout;
        this.descriptionTextView = descriptionTextView;
        this.mCoordinatorLayout = mCoordinatorLayout;
        this.mRecyclerView = mRecyclerView;
        this.subTitleTextView = subTitleTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * Returns the root handed to bind; a caller may use this or mCoordinatorLayout
     * interchangeably.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new root has no parent layout parameters and is
        // not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the feed layout's root,
        // which bind must receive, while a given parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_feed, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its ID into id first, so a break leaves id on the first absent view,
        // and the lookups after it are never tried.
        missingId: {
            id = R.id.closeImageView;
            ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.coverImageView;
            ImageView coverImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImageView == null) {
                break missingId;
            }

            id = R.id.descriptionLayout;
            FrameLayout descriptionLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            // The root is cast directly instead of looked up, because
            // ViewBindings.findChildViewById searches only the root's children. A root that is not
            // a CoordinatorLayout throws ClassCastException here, before the remaining children
            // are checked.
            CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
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

            // The root is cast a second time for the private rootView field; both arguments are
            // the same object.
            return new ActivityFeedBinding((CoordinatorLayout) rootView, closeImageView,
                    coverImageView, descriptionLayout, descriptionTextView, mCoordinatorLayout,
                    mRecyclerView, subTitleTextView, titleTextView);
        }
        // For example, a missing title view is reported as "Missing required view with ID:
        // <package>:id/titleTextView", the package:type/entry form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
