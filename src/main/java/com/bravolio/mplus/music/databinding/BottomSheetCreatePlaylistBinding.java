/*
 * Holds the views of the bottom_sheet_create_playlist layout: a plus button, a LinearLayout, a
 * RecyclerView and a text view under a LinearLayout root. inflate turns the layout into views and
 * calls bind. bind fetches the four children by id and throws naming the first absent one. It also
 * works on a view inflated elsewhere.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetCreatePlaylistBinding {
    private final LinearLayout rootView;

    public final ImageButton mImageButtonPlus;

    /**
     * A child LinearLayout, distinct from the root LinearLayout returned by getRoot().
     */
    public final LinearLayout mLinearLayoutCreate;

    public final RecyclerView mRecyclerView;

    public final TextView mTextView;

    private BottomSheetCreatePlaylistBinding(LinearLayout rootView,
            ImageButton mImageButtonPlus, LinearLayout mLinearLayoutCreate,
            RecyclerView mRecyclerView, TextView mTextView) {
        this.rootView = rootView;
        this.mImageButtonPlus = mImageButtonPlus;
        this.mLinearLayoutCreate = mLinearLayoutCreate;
        this.mRecyclerView = mRecyclerView;
        this.mTextView = mTextView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetCreatePlaylistBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, the only combination that needs
        // no container.
        return inflate(inflater, null, false);
    }

    public static BottomSheetCreatePlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attach is always false here; the flag is honored by the addView call below, which throws
        // if parent is null.
        View root = inflater.inflate(R.layout.bottom_sheet_create_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetCreatePlaylistBinding bind(View rootView) {
        int id;
        // Every break in this block lands after it with id naming the lookup that returned null.
        missingId: {
            id = R.id.mImageButtonPlus;
            ImageButton mImageButtonPlus = ViewBindings.findChildViewById(rootView, id);
            if (mImageButtonPlus == null) {
                break missingId;
            }

            id = R.id.mLinearLayoutCreate;
            LinearLayout mLinearLayoutCreate = ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayoutCreate == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mTextView;
            TextView mTextView = ViewBindings.findChildViewById(rootView, id);
            if (mTextView == null) {
                break missingId;
            }

            // Built only when all four lookups succeed; the cast fails for a root that isn't a
            // LinearLayout.
            return new BottomSheetCreatePlaylistBinding((LinearLayout) rootView, mImageButtonPlus,
                    mLinearLayoutCreate, mRecyclerView, mTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
