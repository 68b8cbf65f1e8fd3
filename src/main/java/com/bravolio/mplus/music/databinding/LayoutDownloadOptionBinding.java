/*
 * Holds the four ImageButtons of the layout_download_option layout, named check, delete, download
 * and playlist, plus its LinearLayout root. bind looks them up by ID in that order. Only after all
 * four are found does it take the root as mLinearLayoutDownloadOption, so that field and getRoot()
 * always return the same view. A failed lookup leaves the constructor uncalled and throws a
 * NullPointerException carrying the first missing ID's resource name.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutDownloadOptionBinding {
    private final LinearLayout rootView;

    public final ImageButton mImageButtonCheck;

    public final ImageButton mImageButtonDelete;

    public final ImageButton mImageButtonDownload;

    public final ImageButton mImageButtonPlaylist;

    public final LinearLayout mLinearLayoutDownloadOption;

    private LayoutDownloadOptionBinding(LinearLayout rootView,
            ImageButton mImageButtonCheck,
            ImageButton mImageButtonDelete,
            ImageButton mImageButtonDownload,
            ImageButton mImageButtonPlaylist,
            LinearLayout mLinearLayoutDownloadOption) {
        this.rootView = rootView;
        this.mImageButtonCheck = mImageButtonCheck;
        this.mImageButtonDelete = mImageButtonDelete;
        this.mImageButtonDownload = mImageButtonDownload;
        this.mImageButtonPlaylist = mImageButtonPlaylist;
        this.mLinearLayoutDownloadOption = mLinearLayoutDownloadOption;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutDownloadOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater uses parent for layout params even when the flag is false; passing false keeps
     * the returned binding rooted at the inflated layout and not at parent.
     */
    public static LayoutDownloadOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_download_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutDownloadOptionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.mImageButtonCheck;
            ImageButton mImageButtonCheck = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (mImageButtonCheck == null) {
                break missingId;
            }
            id = R.id.mImageButtonDelete;
            ImageButton mImageButtonDelete = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (mImageButtonDelete == null) {
                break missingId;
            }
            id = R.id.mImageButtonDownload;
            ImageButton mImageButtonDownload = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (mImageButtonDownload == null) {
                break missingId;
            }
            id = R.id.mImageButtonPlaylist;
            ImageButton mImageButtonPlaylist = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (mImageButtonPlaylist == null) {
                break missingId;
            }

            // This is the root cast directly, so no lookup can fail here; a root that is not a
            // LinearLayout throws ClassCastException instead.
            LinearLayout mLinearLayoutDownloadOption = (LinearLayout) rootView;

            return new LayoutDownloadOptionBinding((LinearLayout) rootView, mImageButtonCheck, mImageButtonDelete, mImageButtonDownload, mImageButtonPlaylist, mLinearLayoutDownloadOption);
        }
        // Example: a layout lacking mImageButtonPlaylist passes the first three checks, breaks
        // with id set to R.id.mImageButtonPlaylist, and the exception names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
