/*
 * Holds the views of one inflated adapter_product_slider item under a LinearLayout root: a cover
 * image, an inner LinearLayout, and artist and title texts. inflate loads the layout and hands its
 * root to bind. bind finds each child by id in a fixed order and returns a complete holder or
 * throws a NullPointerException naming the first missing view.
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

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterProductSliderBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView mImageViewCover;

    @NonNull
    public final LinearLayout mLinearLayout;

    @NonNull
    public final TextView mTextViewArtist;

    @NonNull
    public final TextView mTextViewTitle;

    private AdapterProductSliderBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageViewCover,
            @NonNull LinearLayout mLinearLayout, @NonNull TextView mTextViewArtist, @NonNull TextView mTextViewTitle) {
        this.rootView = rootView;
        this.mImageViewCover = mImageViewCover;
        this.mLinearLayout = mLinearLayout;
        this.mTextViewArtist = mTextViewArtist;
        this.mTextViewTitle = mTextViewTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterProductSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterProductSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params without attaching. If attachToParent is true, the
        // following addView attaches the root and needs parent to be non-null.
        View root = inflater.inflate(R.layout.adapter_product_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterProductSliderBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before every lookup, the break carries the failing id out of the
        // block. For example, if mLinearLayout is missing, the exception names it and the artist
        // and title lookups never run.
        missingId: {
            id = R.id.mImageViewCover;
            ImageView mImageViewCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageViewCover == null) {
                break missingId;
            }

            id = R.id.mLinearLayout;
            // This is a child found by id, separate from the root LinearLayout, and it must be a
            // LinearLayout or the cast throws ClassCastException.
            LinearLayout mLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayout == null) {
                break missingId;
            }

            id = R.id.mTextViewArtist;
            TextView mTextViewArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewArtist == null) {
                break missingId;
            }

            id = R.id.mTextViewTitle;
            TextView mTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewTitle == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout for this cast to succeed.
            return new AdapterProductSliderBinding((LinearLayout) rootView, mImageViewCover, mLinearLayout,
                    mTextViewArtist, mTextViewTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
