/*
 * Maps the fragment_newsfeed layout onto typed view fields. Inflation goes through bind, which
 * resolves seven children by ID one after another and keeps the current ID, so the first
 * unresolved one can be named in the exception. If all seven resolve, the private constructor
 * stores them. The CoordinatorLayout root is reachable only through getRoot, and it is cast only
 * after every lookup has succeeded.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentNewsfeedBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * bind looks this view up by R.id.FrameLayoutBell, so renaming that ID in the layout means
     * changing the lookup in bind as well.
     */
    @NonNull
    public final FrameLayout FrameLayoutBell;

    @NonNull
    public final ImageView ImageViewUnread;

    @NonNull
    public final ImageView mImageViewLogo;

    @NonNull
    public final ImageView mImageViewNotification;

    @NonNull
    public final ImageView mImageViewSearch;

    @NonNull
    public final ProgressBar mProgressBar;

    @NonNull
    public final RecyclerView newsFeedRecycler;

    /**
     * Reached only from bind after all seven views were found, so no field can hold null.
     */
    private FragmentNewsfeedBinding(@NonNull CoordinatorLayout rootView,
                                    @NonNull FrameLayout FrameLayoutBell,
                                    @NonNull ImageView ImageViewUnread, @NonNull ImageView mImageViewLogo,
                                    @NonNull ImageView mImageViewNotification,
                                    @NonNull ImageView mImageViewSearch,
                                    @NonNull ProgressBar mProgressBar,
                                    @NonNull RecyclerView newsFeedRecycler) {
        this.rootView = rootView;
        this.FrameLayoutBell = FrameLayoutBell;
        this.ImageViewUnread = ImageViewUnread;
        this.mImageViewLogo = mImageViewLogo;
        this.mImageViewNotification = mImageViewNotification;
        this.mImageViewSearch = mImageViewSearch;
        this.mProgressBar = mProgressBar;
        this.newsFeedRecycler = newsFeedRecycler;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a container; the returned root is detached and has no parent-derived layout
     * parameters.
     */
    @NonNull
    public static FragmentNewsfeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsfeedBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that inflate returns the inflated view rather than parent.
        // Attaching is then done explicitly, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_newsfeed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsfeedBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run top to bottom, and the first null triggers the break. If both
            // FrameLayoutBell and mProgressBar are missing, only FrameLayoutBell is reported.
            id = R.id.FrameLayoutBell;
            FrameLayout FrameLayoutBell = ViewBindings.findChildViewById(rootView, id);
            if (FrameLayoutBell == null) {
                break missingId;
            }

            id = R.id.ImageViewUnread;
            ImageView ImageViewUnread = ViewBindings.findChildViewById(rootView, id);
            if (ImageViewUnread == null) {
                break missingId;
            }

            id = R.id.mImageViewLogo;
            ImageView mImageViewLogo = ViewBindings.findChildViewById(rootView, id);
            if (mImageViewLogo == null) {
                break missingId;
            }

            id = R.id.mImageViewNotification;
            ImageView mImageViewNotification = ViewBindings.findChildViewById(rootView, id);
            if (mImageViewNotification == null) {
                break missingId;
            }

            id = R.id.mImageViewSearch;
            ImageView mImageViewSearch = ViewBindings.findChildViewById(rootView, id);
            if (mImageViewSearch == null) {
                break missingId;
            }

            id = R.id.mProgressBar;
            ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mProgressBar == null) {
                break missingId;
            }

            id = R.id.newsFeedRecycler;
            RecyclerView newsFeedRecycler = ViewBindings.findChildViewById(rootView, id);
            if (newsFeedRecycler == null) {
                break missingId;
            }

            // The root cast comes after the lookups, so a layout that is missing a child reports
            // that child first. A layout with all children present but a non-CoordinatorLayout
            // root throws ClassCastException here.
            return new FragmentNewsfeedBinding((CoordinatorLayout) rootView, FrameLayoutBell,
                    ImageViewUnread, mImageViewLogo, mImageViewNotification, mImageViewSearch,
                    mProgressBar, newsFeedRecycler);
        }
        // id holds the failed ID, and getResourceName expands it to a package:id/name string for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
