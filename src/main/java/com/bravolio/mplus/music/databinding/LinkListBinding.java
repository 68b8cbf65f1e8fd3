/*
 * Binds a list section layout whose root is a FrameLayout, holding an image, a progress bar, a
 * RecyclerView and two text views as final fields. Both inflate overloads inflate the layout and
 * delegate to bind. bind looks up the five children by id in a fixed order under the root. It
 * returns a binding only when all five exist; otherwise it throws a NullPointerException naming
 * the first id without a view.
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

public final class LinkListBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView mImageViewPen;

    @NonNull
    public final ProgressBar mProgressBar;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TextView mTextViewSubtitle;

    @NonNull
    public final TextView mTextViewTitle;

    private LinkListBinding(@NonNull FrameLayout rootView, @NonNull ImageView mImageViewPen,
                            @NonNull ProgressBar mProgressBar, @NonNull RecyclerView mRecyclerView,
                            @NonNull TextView mTextViewSubtitle, @NonNull TextView mTextViewTitle) {
        this.rootView = rootView;
        this.mImageViewPen = mImageViewPen;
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
    public static LinkListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Passing parent lets the root take its layout params while the inflater does not attach
        // it. Attachment happens via addView below, so attachToParent of true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout._link_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkListBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so the failure path can name it. For example, if
        // mImageViewPen is found but mProgressBar is not, id is R.id.mProgressBar when the break
        // leaves the block. The RecyclerView and text views are then never looked up.
        missingId: {
            id = R.id.mImageViewPen;
            ImageView mImageViewPen = rootView.findViewById(id);
            if (mImageViewPen == null) {
                break missingId;
            }

            id = R.id.mProgressBar;
            ProgressBar mProgressBar = rootView.findViewById(id);
            if (mProgressBar == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            // The view under this id must be the androidx RecyclerView (or a subclass), because
            // the result is cast on assignment. Any other type throws ClassCastException.
            RecyclerView mRecyclerView = rootView.findViewById(id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mTextViewSubtitle;
            TextView mTextViewSubtitle = rootView.findViewById(id);
            if (mTextViewSubtitle == null) {
                break missingId;
            }

            id = R.id.mTextViewTitle;
            TextView mTextViewTitle = rootView.findViewById(id);
            if (mTextViewTitle == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all five lookups succeed, so a root of another
            // type throws ClassCastException here.
            return new LinkListBinding((FrameLayout) rootView, mImageViewPen, mProgressBar,
                    mRecyclerView, mTextViewSubtitle, mTextViewTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
