/*
 * Collects typed references to the views of the activity_multi_selection layout so callers can use
 * them without lookups. inflate builds the tree from R.layout.activity_multi_selection, optionally
 * adds it to a parent and passes the root to bind, which may also be called on an existing tree.
 * bind casts the root first, then looks up thirteen ids in a fixed order and throws on the first
 * absent one; only a fully resolved set reaches the private constructor. The root fills both
 * rootView and mCoordinatorLayout, so they are always the same object.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

/**
 * Once built, an instance never changes: all view fields are final and assigned once.
 */
public final class ActivityMultiSelectionBinding {
    /**
     * Root of the tree, returned alike by getRoot and getRootLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Not a child lookup: bind stores the root here, so this equals rootView.
     */
    @NonNull
    public final CoordinatorLayout mCoordinatorLayout;

    /**
     * Declared as ImageView, so bind's cast accepts an ImageButton or any other ImageView subclass
     * with this id.
     */
    @NonNull
    public final ImageView mImageButtonDelete;

    @NonNull
    public final ImageView mImageButtonDownload;

    @NonNull
    public final ImageView mImageButtonPlaylist;

    @NonNull
    public final ImageView mImageButtonSelect;

    /**
     * Each of the five LinearLayout fields must be a LinearLayout or a subclass in the layout, or
     * bind's cast throws ClassCastException.
     */
    @NonNull
    public final LinearLayout mLinearLayoutCheck;

    @NonNull
    public final LinearLayout mLinearLayoutDelete;

    @NonNull
    public final LinearLayout mLinearLayoutDownload;

    @NonNull
    public final LinearLayout mLinearLayoutDownloadOption;

    @NonNull
    public final LinearLayout mLinearLayoutPlaylist;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TextView mTextViewDelete;

    @NonNull
    public final TextView mTextViewDownload;

    @NonNull
    public final TextView mTextViewPlaylist;

    /**
     * Stores the references as given; bind, the only caller, has already ensured that none is
     * null.
     */
    private ActivityMultiSelectionBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout mCoordinatorLayout,
            @NonNull ImageView mImageButtonDelete, @NonNull ImageView mImageButtonDownload,
            @NonNull ImageView mImageButtonPlaylist, @NonNull ImageView mImageButtonSelect,
            @NonNull LinearLayout mLinearLayoutCheck,
            @NonNull LinearLayout mLinearLayoutDelete,
            @NonNull LinearLayout mLinearLayoutDownload,
            @NonNull LinearLayout mLinearLayoutDownloadOption,
            @NonNull LinearLayout mLinearLayoutPlaylist, @NonNull RecyclerView mRecyclerView,
            @NonNull TextView mTextViewDelete, @NonNull TextView mTextViewDownload,
            @NonNull TextView mTextViewPlaylist) {
        this.rootView = rootView;
        this.mCoordinatorLayout = mCoordinatorLayout;
        this.mImageButtonDelete = mImageButtonDelete;
        this.mImageButtonDownload = mImageButtonDownload;
        this.mImageButtonPlaylist = mImageButtonPlaylist;
        this.mImageButtonSelect = mImageButtonSelect;
        this.mLinearLayoutCheck = mLinearLayoutCheck;
        this.mLinearLayoutDelete = mLinearLayoutDelete;
        this.mLinearLayoutDownload = mLinearLayoutDownload;
        this.mLinearLayoutDownloadOption = mLinearLayoutDownloadOption;
        this.mLinearLayoutPlaylist = mLinearLayoutPlaylist;
        this.mRecyclerView = mRecyclerView;
        this.mTextViewDelete = mTextViewDelete;
        this.mTextViewDownload = mTextViewDownload;
        this.mTextViewPlaylist = mTextViewPlaylist;
    }

    /**
     * Returns the root typed as View.
     */
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same root typed as CoordinatorLayout.
     */
    @NonNull
    public CoordinatorLayout getRootLayout() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, leaving the caller to place the returned root.
     */
    @NonNull
    public static ActivityMultiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root; the parent, if any,
        // only drives layout params until the addView below.
        View root = inflater.inflate(R.layout.activity_multi_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a CoordinatorLayout throws ClassCastException at the first statement,
     * before any id is tried.
     */
    @NonNull
    public static ActivityMultiSelectionBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block, skipping the return, and id then holds the id
        // that failed.
        missingId: {
            CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) rootView;

            // id is written before every lookup; for example, if mLinearLayoutCheck is missing,
            // the four image lookups before it have passed and the message names
            // mLinearLayoutCheck.
            id = R.id.mImageButtonDelete;
            // findChildViewById searches below rootView, and a null result is the only case
            // treated as missing.
            ImageView mImageButtonDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageButtonDelete == null) {
                break missingId;
            }

            id = R.id.mImageButtonDownload;
            ImageView mImageButtonDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageButtonDownload == null) {
                break missingId;
            }

            id = R.id.mImageButtonPlaylist;
            ImageView mImageButtonPlaylist = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageButtonPlaylist == null) {
                break missingId;
            }

            id = R.id.mImageButtonSelect;
            ImageView mImageButtonSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageButtonSelect == null) {
                break missingId;
            }

            id = R.id.mLinearLayoutCheck;
            LinearLayout mLinearLayoutCheck = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayoutCheck == null) {
                break missingId;
            }

            id = R.id.mLinearLayoutDelete;
            LinearLayout mLinearLayoutDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayoutDelete == null) {
                break missingId;
            }

            id = R.id.mLinearLayoutDownload;
            LinearLayout mLinearLayoutDownload = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayoutDownload == null) {
                break missingId;
            }

            id = R.id.mLinearLayoutDownloadOption;
            LinearLayout mLinearLayoutDownloadOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayoutDownloadOption == null) {
                break missingId;
            }

            id = R.id.mLinearLayoutPlaylist;
            LinearLayout mLinearLayoutPlaylist = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayoutPlaylist == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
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

            id = R.id.mTextViewPlaylist;
            TextView mTextViewPlaylist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewPlaylist == null) {
                break missingId;
            }

            // The root goes in twice, once as rootView and once as mCoordinatorLayout.
            return new ActivityMultiSelectionBinding((CoordinatorLayout) rootView, mCoordinatorLayout,
                    mImageButtonDelete, mImageButtonDownload, mImageButtonPlaylist,
                    mImageButtonSelect, mLinearLayoutCheck, mLinearLayoutDelete, mLinearLayoutDownload,
                    mLinearLayoutDownloadOption, mLinearLayoutPlaylist, mRecyclerView, mTextViewDelete,
                    mTextViewDownload, mTextViewPlaylist);
        }
        // Resolves the numeric id to its package:type/entry name for the message; the local reuses
        // the label's name, which Java permits.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException whose message ends with the missing view's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
