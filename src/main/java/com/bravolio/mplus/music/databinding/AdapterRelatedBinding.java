/*
 * Holds the cover image and title text of one inflated adapter_related item under a LinearLayout
 * root. Both inflate overloads load the layout and end in bind. bind looks up the two views by id
 * and returns a complete holder or throws a NullPointerException naming the first view not found.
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

public final class AdapterRelatedBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView mImageViewCover;

    @NonNull
    public final TextView mTextViewTitle;

    private AdapterRelatedBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageViewCover,
            @NonNull TextView mTextViewTitle) {
        this.rootView = rootView;
        this.mImageViewCover = mImageViewCover;
        this.mTextViewTitle = mTextViewTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterRelatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false only gives the root fitting layout params. The
        // addView below does the attaching when requested and fails on a null parent.
        View root = inflater.inflate(R.layout.adapter_related, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterRelatedBinding bind(@NonNull View rootView) {
        int id;
        // The cover is looked up before the title, so a break leaves id at whichever of the two
        // was missing first. For example, if the cover is present and the title is not, the
        // message names mTextViewTitle.
        missingId: {
            id = R.id.mImageViewCover;
            ImageView mImageViewCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageViewCover == null) {
                break missingId;
            }

            id = R.id.mTextViewTitle;
            TextView mTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewTitle == null) {
                break missingId;
            }

            // Requires a LinearLayout root. Any other type throws ClassCastException after both
            // lookups have succeeded.
            return new AdapterRelatedBinding((LinearLayout) rootView, mImageViewCover, mTextViewTitle);
        }
        // Converts the failing id to its resource name so the thrown message points at the view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
