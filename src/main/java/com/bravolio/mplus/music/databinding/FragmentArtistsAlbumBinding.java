/*
 * Gives typed access to the RecyclerView and the two TextViews inside the fragment_artists_album
 * layout. A caller either inflates the layout, which then calls bind on the new root, or calls
 * bind directly on a root it already holds. In both paths the children are looked up once and kept
 * in final fields.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentArtistsAlbumBinding {
    private final LinearLayout rootView;

    public final RecyclerView mRecyclerView;

    public final TextView mTextViewAlbumsCount;

    public final TextView mTextViewReleaseType;

    private FragmentArtistsAlbumBinding(LinearLayout rootView, RecyclerView mRecyclerView,
            TextView mTextViewAlbumsCount, TextView mTextViewReleaseType) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.mTextViewAlbumsCount = mTextViewAlbumsCount;
        this.mTextViewReleaseType = mTextViewReleaseType;
    }

    public View getRoot() {
        return getRoot_2();
    }

    /**
     * Returns the root with its concrete LinearLayout type; getRoot returns this same object as a
     * View.
     */
    public LinearLayout getRoot_2() {
        return rootView;
    }

    public static FragmentArtistsAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentArtistsAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout
        // parameters from parent without adding it.
        View root = inflater.inflate(R.layout.fragment_artists_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("ResourceType")
    public static FragmentArtistsAlbumBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // If this child is absent, the error names mRecyclerView even when the TextViews are
            // missing too.
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.mRecyclerView);
            if (mRecyclerView != null) {
                id = R.id.mTextViewAlbumsCount;
                TextView mTextViewAlbumsCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.mTextViewAlbumsCount);
                if (mTextViewAlbumsCount != null) {
                    id = R.id.mTextViewReleaseType;
                    TextView mTextViewReleaseType = (TextView) ViewBindings.findChildViewById(rootView, R.id.mTextViewReleaseType);
                    if (mTextViewReleaseType != null) {
                        // Constructed only once all three lookups have returned non-null views.
                        return new FragmentArtistsAlbumBinding((LinearLayout) rootView, mRecyclerView,
                                mTextViewAlbumsCount, mTextViewReleaseType);
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
