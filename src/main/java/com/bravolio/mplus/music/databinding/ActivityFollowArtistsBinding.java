/*
 * Gives typed access to the views of R.layout.activity_follow_artists: a CoordinatorLayout root
 * with a Button, a CustomSearchView, a ProgressBar, a RecyclerView and a TextView. The inflate
 * overloads create the tree and pass its root to bind. bind looks up all five children by ID in
 * declaration order and returns a filled instance only if none is missing. The first absent ID
 * stops the lookups and is reported in a NullPointerException, so callers can use every public
 * field without null checks.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;
import com.bravolio.mplus.music.util.views.CustomSearchView;

import androidx.viewbinding.ViewBindings;

public final class ActivityFollowArtistsBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button mButtonContinue;

    @NonNull
    public final CustomSearchView mCustomSearchView;

    @NonNull
    public final ProgressBar mProgressBar;

    @NonNull
    public final RecyclerView mRecyclerViewGenre;

    @NonNull
    public final TextView mTextViewCount;

    private ActivityFollowArtistsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button mButtonContinue, @NonNull CustomSearchView mCustomSearchView,
            @NonNull ProgressBar mProgressBar, @NonNull RecyclerView mRecyclerViewGenre,
            @NonNull TextView mTextViewCount) {
        this.rootView = rootView;
        this.mButtonContinue = mButtonContinue;
        this.mCustomSearchView = mCustomSearchView;
        this.mProgressBar = mProgressBar;
        this.mRecyclerViewGenre = mRecyclerViewGenre;
        this.mTextViewCount = mTextViewCount;
    }

    /**
     * Returns the same root that bind received, as a CoordinatorLayout.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFollowArtistsBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached and without parent layout parameters, since no parent is
        // given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFollowArtistsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so it returns the new root rather than the parent; the
        // parent, when present, only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_follow_artists, parent, false);
        // A true flag with a null parent fails on addView, so callers must pass a parent whenever
        // they ask for attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFollowArtistsBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump to the error code below with id still
        // holding that lookup's ID.
        missingId: {
            id = R.id.mButtonContinue;
            Button mButtonContinue = (Button) ViewBindings.findChildViewById(rootView, id);
            if (mButtonContinue == null) {
                break missingId;
            }

            id = R.id.mCustomSearchView;
            // The cast expects the view with this ID to be a CustomSearchView; any other type
            // throws ClassCastException rather than the missing-view error.
            CustomSearchView mCustomSearchView = (CustomSearchView) ViewBindings.findChildViewById(rootView, id);
            if (mCustomSearchView == null) {
                break missingId;
            }

            id = R.id.mProgressBar;
            ProgressBar mProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (mProgressBar == null) {
                break missingId;
            }

            id = R.id.mRecyclerViewGenre;
            RecyclerView mRecyclerViewGenre = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerViewGenre == null) {
                break missingId;
            }

            id = R.id.mTextViewCount;
            TextView mTextViewCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewCount == null) {
                break missingId;
            }

            // Reached only after all five lookups returned non-null; the root must be a
            // CoordinatorLayout or the cast throws.
            return new ActivityFollowArtistsBinding((CoordinatorLayout) rootView, mButtonContinue, mCustomSearchView, mProgressBar, mRecyclerViewGenre, mTextViewCount);
        }
        // If, for instance, the progress bar is absent, the text becomes "Missing required view
        // with ID: <package>:id/mProgressBar", in the package:type/entry form getResourceName
        // produces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
