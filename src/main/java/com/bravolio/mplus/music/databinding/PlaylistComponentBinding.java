/*
 * Resolves the _playlist_component layout, whose LinearLayout root also serves as mLinearLayout,
 * together with three child views found by id. inflate builds the tree and calls bind; bind checks
 * each required child in turn and throws on the first one it cannot find. The resulting instance
 * holds only non-null final references.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class PlaylistComponentBinding {
    /**
     * Holds the same object as mLinearLayout.
     */
    private final LinearLayout rootView;

    public final ImageView mImageViewPlus;

    /**
     * Filled from the root by a cast rather than by an id lookup, so it is never reported as
     * missing.
     */
    public final LinearLayout mLinearLayout;

    public final RecyclerView mRecyclerComponent;

    public final TextView mTextViewTitle;

    private PlaylistComponentBinding(LinearLayout rootView, ImageView mImageViewPlus,
            LinearLayout mLinearLayout, RecyclerView mRecyclerComponent, TextView mTextViewTitle) {
        this.rootView = rootView;
        this.mImageViewPlus = mImageViewPlus;
        this.mLinearLayout = mLinearLayout;
        this.mRecyclerComponent = mRecyclerComponent;
        this.mTextViewTitle = mTextViewTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaylistComponentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params are built for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaylistComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params; attachToRoot false keeps the return value
        // the layout's own root. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout._playlist_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaylistComponentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // Control leaves this block by break only when a lookup returns null, with id naming that
        // view.
        missingId: {
            id = R.id.mImageViewPlus;
            ImageView mImageViewPlus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageViewPlus == null) {
                break missingId;
            }

            // The root is cast between lookups. A missing mImageViewPlus is reported first; if
            // that view is present but the root is not a LinearLayout, ClassCastException is
            // thrown before mRecyclerComponent is checked.
            LinearLayout mLinearLayout = (LinearLayout) rootView;

            id = R.id.mRecyclerComponent;
            RecyclerView mRecyclerComponent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerComponent == null) {
                break missingId;
            }

            id = R.id.mTextViewTitle;
            TextView mTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewTitle == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as mLinearLayout, so both fields
            // refer to one view.
            return new PlaylistComponentBinding((LinearLayout) rootView, mImageViewPlus,
                    mLinearLayout, mRecyclerComponent, mTextViewTitle);
        }
        // getResourceName gives the package:type/entry form of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
