/*
 * Binds the fragment_artist_songs layout, exposing a nested LinearLayout, a RecyclerView and two
 * TextViews as final fields. Both inflate overloads end in bind. bind checks the four children one
 * after another and throws as soon as one is absent, so a returned binding never holds a null
 * field.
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

public final class FragmentArtistSongsBinding {
    private final LinearLayout rootView;

    public final LinearLayout mLinearLayout;

    public final RecyclerView mRecyclerView;

    public final TextView mTextViewAlbumsCount;

    public final TextView mTextViewReleaseType;

    private FragmentArtistSongsBinding(LinearLayout rootView, LinearLayout mLinearLayout,
            RecyclerView mRecyclerView, TextView mTextViewAlbumsCount,
            TextView mTextViewReleaseType) {
        this.rootView = rootView;
        this.mLinearLayout = mLinearLayout;
        this.mRecyclerView = mRecyclerView;
        this.mTextViewAlbumsCount = mTextViewAlbumsCount;
        this.mTextViewReleaseType = mTextViewReleaseType;
    }

    /**
     * Returns the same root as getRoot_2, typed as View.
     */
    public View getRoot() {
        return getRoot_2();
    }

    public LinearLayout getRoot_2() {
        return rootView;
    }

    public static FragmentArtistSongsBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout parameters for the root element, so the
        // root's own layout attributes are dropped.
        return inflate(inflater, null, false);
    }

    public static FragmentArtistSongsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_artist_songs, parent, false);
        // addView needs a non-null parent here. The inflate call above was told not to attach, so
        // the root is added exactly once.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("ResourceType")
    public static FragmentArtistSongsBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one throw, and id still holds the ID of
        // the lookup that failed. Lookups run mLinearLayout, mRecyclerView, mTextViewAlbumsCount,
        // then mTextViewReleaseType, so when two are missing only the earlier one is reported.
        missingId: {
            id = R.id.mLinearLayout;
            LinearLayout mLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mLinearLayout);
            if (mLinearLayout != null) {
                id = R.id.mRecyclerView;
                RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.mRecyclerView);
                if (mRecyclerView != null) {
                    id = R.id.mTextViewAlbumsCount;
                    TextView mTextViewAlbumsCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.mTextViewAlbumsCount);
                    if (mTextViewAlbumsCount != null) {
                        id = R.id.mTextViewReleaseType;
                        TextView mTextViewReleaseType = (TextView) ViewBindings.findChildViewById(rootView, R.id.mTextViewReleaseType);
                        if (mTextViewReleaseType != null) {
                            // The root must be a LinearLayout, otherwise this cast throws
                            // ClassCastException.
                            return new FragmentArtistSongsBinding((LinearLayout) rootView,
                                    mLinearLayout, mRecyclerView, mTextViewAlbumsCount, mTextViewReleaseType);
                        }
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
