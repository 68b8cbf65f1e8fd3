/*
 * Holds direct references to the RecyclerView and two TextViews of the fragment_artist_singles
 * layout so callers skip repeated lookups. inflate builds the view tree and passes its root to
 * bind, which may also be called on a root that already exists. bind finds each required child in
 * a fixed order and creates the binding only when all are present.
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

public final class FragmentArtistSinglesBinding {
    private final LinearLayout rootView;

    public final RecyclerView mRecyclerView;

    public final TextView mTextViewAlbumsCount;

    public final TextView mTextViewReleaseType;

    private FragmentArtistSinglesBinding(LinearLayout rootView, RecyclerView mRecyclerView,
            TextView mTextViewAlbumsCount, TextView mTextViewReleaseType) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.mTextViewAlbumsCount = mTextViewAlbumsCount;
        this.mTextViewReleaseType = mTextViewReleaseType;
    }

    /**
     * Widens the root to View; this and getRoot_2 return the same LinearLayout.
     */
    public View getRoot() {
        return getRoot_2();
    }

    public LinearLayout getRoot_2() {
        return rootView;
    }

    public static FragmentArtistSinglesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentArtistSinglesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root itself, so a true flag attaches it only once,
        // through addView below. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_artist_singles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("ResourceType")
    public static FragmentArtistSinglesBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is set before each lookup, so after a failed one it names the first missing child. If
        // mRecyclerView is found but mTextViewAlbumsCount is not, the error reports
        // mTextViewAlbumsCount.
        int id;
        missingId: {
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.mRecyclerView);
            if (mRecyclerView != null) {
                id = R.id.mTextViewAlbumsCount;
                TextView mTextViewAlbumsCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.mTextViewAlbumsCount);
                if (mTextViewAlbumsCount != null) {
                    id = R.id.mTextViewReleaseType;
                    TextView mTextViewReleaseType = (TextView) ViewBindings.findChildViewById(rootView, R.id.mTextViewReleaseType);
                    if (mTextViewReleaseType != null) {
                        return new FragmentArtistSinglesBinding((LinearLayout) rootView, mRecyclerView,
                                mTextViewAlbumsCount, mTextViewReleaseType);
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
