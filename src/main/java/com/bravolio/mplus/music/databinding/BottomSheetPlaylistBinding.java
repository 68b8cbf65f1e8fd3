/*
 * Wraps the bottom_sheet_playlist layout, a LinearLayout root with delete and rename text views.
 * inflate builds the view tree and passes its root to bind. bind looks up the two texts by id and
 * throws naming the first one absent.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetPlaylistBinding {
    private final LinearLayout rootView;

    public final TextView mTextViewDelete;

    public final TextView mTextViewRename;

    private BottomSheetPlaylistBinding(LinearLayout rootView, TextView mTextViewDelete,
            TextView mTextViewRename) {
        this.rootView = rootView;
        this.mTextViewDelete = mTextViewDelete;
        this.mTextViewRename = mTextViewRename;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetPlaylistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetPlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attach is fixed at false, and attachToParent is applied by addView afterwards, so bind
        // always receives the inflated root. A null parent with true throws there.
        View root = inflater.inflate(R.layout.bottom_sheet_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetPlaylistBinding bind(View rootView) {
        int id;
        // Delete is looked up before rename, so if both ids are missing the error names
        // mTextViewDelete.
        missingId: {
            id = R.id.mTextViewDelete;
            TextView mTextViewDelete = ViewBindings.findChildViewById(rootView, id);
            if (mTextViewDelete == null) {
                break missingId;
            }

            id = R.id.mTextViewRename;
            TextView mTextViewRename = ViewBindings.findChildViewById(rootView, id);
            if (mTextViewRename == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a layout with a different root type fails
            // with ClassCastException.
            return new BottomSheetPlaylistBinding((LinearLayout) rootView, mTextViewDelete,
                    mTextViewRename);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
