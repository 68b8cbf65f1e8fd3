/*
 * Holds typed references to the views of the adapter_song_search layout: an option button, a cover
 * image, two progress bars, artist and title texts, and a plain view. Either inflate overload
 * creates the layout and hands its root to bind, which resolves each child by id in a fixed order
 * and builds the holder. bind can also be called on its own for a view already inflated elsewhere.
 * All fields are final, so one instance stays tied to one view tree.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterSongSearchBinding {
    /**
     * Root of the layout; bind casts the passed view to LinearLayout, so a layout with another
     * root type fails with ClassCastException rather than the missing-id error.
     */
    private final LinearLayout rootView;

    public final ImageButton mImageButtonOption;

    public final ImageView mImageViewCover;

    public final ProgressBar mProgressBarDownloading;

    public final ProgressBar mProgressBarPending;

    public final TextView mTextViewArtist;

    public final TextView mTextViewTitle;

    public final View mView;

    private AdapterSongSearchBinding(LinearLayout rootView, ImageButton mImageButtonOption,
            ImageView mImageViewCover, ProgressBar mProgressBarDownloading,
            ProgressBar mProgressBarPending, TextView mTextViewArtist, TextView mTextViewTitle,
            View mView) {
        this.rootView = rootView;
        this.mImageButtonOption = mImageButtonOption;
        this.mImageViewCover = mImageViewCover;
        this.mProgressBarDownloading = mProgressBarDownloading;
        this.mProgressBarPending = mProgressBarPending;
        this.mTextViewArtist = mTextViewArtist;
        this.mTextViewTitle = mTextViewTitle;
        this.mView = mView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdapterSongSearchBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so layout parameters are not resolved against a
        // container and nothing is attached; the caller must add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    public static AdapterSongSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach false and adds the root by hand afterwards, so bind receives
        // the layout's own root and not the parent. Passing parent still lets the inflater build
        // layout parameters for it. With attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.adapter_song_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterSongSearchBinding bind(View rootView) {
        int id;
        // The labeled block gives one exit for every failed lookup: each check breaks out with id
        // still holding the id just searched, so the code after the block can name it.
        missingId: {
            // Lookups run in this order; when several views are missing, only the first one in
            // this order is reported.
            id = R.id.mImageButtonOption;
            ImageButton mImageButtonOption = ViewBindings.findChildViewById(rootView, id);
            if (mImageButtonOption == null) {
                break missingId;
            }

            id = R.id.mImageViewCover;
            ImageView mImageViewCover = ViewBindings.findChildViewById(rootView, id);
            if (mImageViewCover == null) {
                break missingId;
            }

            id = R.id.mProgressBarDownloading;
            ProgressBar mProgressBarDownloading = ViewBindings.findChildViewById(rootView, id);
            if (mProgressBarDownloading == null) {
                break missingId;
            }

            id = R.id.mProgressBarPending;
            ProgressBar mProgressBarPending = ViewBindings.findChildViewById(rootView, id);
            if (mProgressBarPending == null) {
                break missingId;
            }

            id = R.id.mTextViewArtist;
            TextView mTextViewArtist = ViewBindings.findChildViewById(rootView, id);
            if (mTextViewArtist == null) {
                break missingId;
            }

            id = R.id.mTextViewTitle;
            TextView mTextViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTextViewTitle == null) {
                break missingId;
            }

            id = R.id.mView;
            View mView = ViewBindings.findChildViewById(rootView, id);
            if (mView == null) {
                break missingId;
            }

            // Reached only when all seven views were found.
            return new AdapterSongSearchBinding((LinearLayout) rootView, mImageButtonOption,
                    mImageViewCover, mProgressBarDownloading, mProgressBarPending, mTextViewArtist,
                    mTextViewTitle, mView);
        }
        // Turns the numeric id into its resource name for the message. The failure is raised as an
        // unchecked NullPointerException, so callers get no compile-time prompt to handle it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
