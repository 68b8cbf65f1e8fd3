/*
 * Binds the download-selection bottom sheet layout to eight child views: four image buttons, a
 * linear layout, a recycler view and two text views, all under a FrameLayout root. inflate
 * inflates the layout and forwards the root to bind. bind checks the children one by one in
 * declaration order and constructs the binding only when every lookup succeeds. The first missing
 * child stops the search and is named in a NullPointerException. Callers therefore receive either
 * a binding whose eight public view fields are all non-null or an exception, never a partly filled
 * binding.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class DownloadSelectionBottomSheetBinding {
    private final FrameLayout rootView;
    public final ImageButton mImageButtonCheck;
    public final ImageButton mImageButtonDelete;
    public final ImageButton mImageButtonDownload;
    public final ImageButton mImageButtonPlaylist;
    public final LinearLayout mLinearLayoutDownloadOption;
    public final RecyclerView mRecyclerView;
    public final TextView sizeTextView;
    public final TextView titleTextView;

    /**
     * Private, so the only way to get an instance is through bind, which guarantees that every one
     * of the eight view arguments is non-null.
     */
    private DownloadSelectionBottomSheetBinding(FrameLayout rootView, ImageButton mImageButtonCheck, ImageButton mImageButtonDelete, ImageButton mImageButtonDownload, ImageButton mImageButtonPlaylist, LinearLayout mLinearLayoutDownloadOption, RecyclerView mRecyclerView, TextView sizeTextView, TextView titleTextView) {
        this.rootView = rootView;
        this.mImageButtonCheck = mImageButtonCheck;
        this.mImageButtonDelete = mImageButtonDelete;
        this.mImageButtonDownload = mImageButtonDownload;
        this.mImageButtonPlaylist = mImageButtonPlaylist;
        this.mLinearLayoutDownloadOption = mLinearLayoutDownloadOption;
        this.mRecyclerView = mRecyclerView;
        this.sizeTextView = sizeTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * Returns the same object as getRoot_2, typed as a plain View for callers that don't need the
     * FrameLayout type.
     */
    public View getRoot() {
        return getRoot_2();
    }

    public FrameLayout getRoot_2() {
        return rootView;
    }

    public static DownloadSelectionBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params during inflation; attaching is a separate addView
     * step, which requires a non-null parent whenever attachToParent is true.
     */
    public static DownloadSelectionBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.download_selection_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DownloadSelectionBottomSheetBinding bind(View rootView) {
        // Before each lookup, id is set to the view about to be searched, so a failure anywhere
        // leaves id on that view. For example, if the check, delete and download buttons exist but
        // mImageButtonPlaylist does not, id names mImageButtonPlaylist, and the linear layout,
        // recycler view and both text views are never searched.
        int id = R.id.mImageButtonCheck;
        ImageButton mImageButtonCheck = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.mImageButtonCheck);
        if (mImageButtonCheck != null) {
            id = R.id.mImageButtonDelete;
            ImageButton mImageButtonDelete = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.mImageButtonDelete);
            if (mImageButtonDelete != null) {
                id = R.id.mImageButtonDownload;
                ImageButton mImageButtonDownload = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.mImageButtonDownload);
                if (mImageButtonDownload != null) {
                    id = R.id.mImageButtonPlaylist;
                    ImageButton mImageButtonPlaylist = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.mImageButtonPlaylist);
                    if (mImageButtonPlaylist != null) {
                        id = R.id.mLinearLayoutDownloadOption;
                        LinearLayout mLinearLayoutDownloadOption = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mLinearLayoutDownloadOption);
                        if (mLinearLayoutDownloadOption != null) {
                            id = R.id.mRecyclerView;
                            RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.mRecyclerView);
                            if (mRecyclerView != null) {
                                id = R.id.sizeTextView;
                                TextView sizeTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.sizeTextView);
                                if (sizeTextView != null) {
                                    id = R.id.titleTextView;
                                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView);
                                    if (titleTextView != null) {
                                        // This point is reached only when all eight lookups
                                        // returned non-null; the cast fails with
                                        // ClassCastException if the root is not a FrameLayout.
                                        return new DownloadSelectionBottomSheetBinding((FrameLayout) rootView, mImageButtonCheck, mImageButtonDelete, mImageButtonDownload, mImageButtonPlaylist, mLinearLayoutDownloadOption, mRecyclerView, sizeTextView, titleTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id is converted to its resource name so the message identifies exactly which child
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
