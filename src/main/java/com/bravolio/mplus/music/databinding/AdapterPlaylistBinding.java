/*
 * Holds the views of one inflated adapter_playlist row: a ConstraintLayout root, two images and
 * two texts. Both inflate overloads load the layout and pass the root to bind. bind looks up each
 * child by id once and either returns a fully filled holder or throws, so callers read the public
 * fields and never search the tree again.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterPlaylistBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mImageViewCover;

    @NonNull
    public final ImageView mImageViewOption;

    @NonNull
    public final TextView mTextViewCount;

    @NonNull
    public final TextView mTextViewTitle;

    private AdapterPlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mImageViewCover,
            @NonNull ImageView mImageViewOption, @NonNull TextView mTextViewCount, @NonNull TextView mTextViewTitle) {
        this.rootView = rootView;
        this.mImageViewCover = mImageViewCover;
        this.mImageViewOption = mImageViewOption;
        this.mTextViewCount = mTextViewCount;
        this.mTextViewTitle = mTextViewTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row gets no layout params from one and is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here, and attaching happens in the next step. If
        // attachToParent is true while parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.adapter_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPlaylistBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id at the first missing view in
        // lookup order. For example, if the cover is found but the option image is absent, the
        // exception names mImageViewOption.
        missingId: {
            id = R.id.mImageViewCover;
            ImageView mImageViewCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageViewCover == null) {
                break missingId;
            }

            id = R.id.mImageViewOption;
            ImageView mImageViewOption = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageViewOption == null) {
                break missingId;
            }

            id = R.id.mTextViewCount;
            TextView mTextViewCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewCount == null) {
                break missingId;
            }

            id = R.id.mTextViewTitle;
            TextView mTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewTitle == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException
            // instead of reaching the missing-view error.
            return new AdapterPlaylistBinding((ConstraintLayout) rootView, mImageViewCover, mImageViewOption,
                    mTextViewCount, mTextViewTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
