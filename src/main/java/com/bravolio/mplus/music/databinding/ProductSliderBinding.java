/*
 * Resolves the _product_slider layout: a FrameLayout root, which is also exposed as
 * mLinearLayoutRoot, plus five children found by id, including a ProgressBar and a RecyclerView.
 * inflate creates the tree and passes its root to bind. bind walks the lookups in declaration
 * order and either returns a complete instance or throws at the first missing view.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ProductSliderBinding {
    /**
     * The same object as mLinearLayoutRoot; both come from the view passed to bind.
     */
    private final FrameLayout rootView;

    public final ImageView mImageViewPen;

    /**
     * Set by casting the root to FrameLayout rather than by an id lookup, so it is never reported
     * missing.
     */
    public final FrameLayout mLinearLayoutRoot;

    public final ProgressBar mProgressBar;

    public final RecyclerView mRecyclerView;

    public final TextView mTextViewSubtitle;

    public final TextView mTextViewTitle;

    private ProductSliderBinding(FrameLayout rootView, ImageView mImageViewPen,
            FrameLayout mLinearLayoutRoot, ProgressBar mProgressBar, RecyclerView mRecyclerView,
            TextView mTextViewSubtitle, TextView mTextViewTitle) {
        this.rootView = rootView;
        this.mImageViewPen = mImageViewPen;
        this.mLinearLayoutRoot = mLinearLayoutRoot;
        this.mProgressBar = mProgressBar;
        this.mRecyclerView = mRecyclerView;
        this.mTextViewSubtitle = mTextViewSubtitle;
        this.mTextViewTitle = mTextViewTitle;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductSliderBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's declared layout size is not converted into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductSliderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the return value is the slider's root and not parent. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout._product_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductSliderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // Leaving this block by break is the only way to reach the error code after it, and id
        // then names the failed lookup.
        missingId: {
            id = R.id.mImageViewPen;
            ImageView mImageViewPen = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageViewPen == null) {
                break missingId;
            }

            // This cast sits between lookups. A missing mImageViewPen is reported before the root
            // type is checked; otherwise a non-FrameLayout root throws ClassCastException before
            // mProgressBar is looked up.
            FrameLayout mLinearLayoutRoot = (FrameLayout) rootView;

            id = R.id.mProgressBar;
            ProgressBar mProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (mProgressBar == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mTextViewSubtitle;
            // Example: if mTextViewSubtitle is missing, the pen, progress bar and recycler lookups
            // succeed, id becomes R.id.mTextViewSubtitle, and mTextViewTitle is never checked.
            TextView mTextViewSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewSubtitle == null) {
                break missingId;
            }

            id = R.id.mTextViewTitle;
            TextView mTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewTitle == null) {
                break missingId;
            }

            // rootView fills both the root and mLinearLayoutRoot, so the two fields share one
            // view.
            return new ProductSliderBinding((FrameLayout) rootView, mImageViewPen,
                    mLinearLayoutRoot, mProgressBar, mRecyclerView, mTextViewSubtitle,
                    mTextViewTitle);
        }
        // getResourceName turns the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
