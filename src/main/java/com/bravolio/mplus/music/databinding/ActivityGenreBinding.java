/*
 * Gives typed access to the views of R.layout.activity_genre: a CoordinatorLayout root with a
 * Button, a RecyclerView and a TextView. The inflate overloads create the view tree and pass its
 * root to bind. bind resolves the three children by ID in order and returns a filled instance only
 * when all are present. The first missing one ends the search with a NullPointerException that
 * names its ID.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityGenreBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button mButtonContinue;

    @NonNull
    public final RecyclerView mRecyclerViewGenre;

    @NonNull
    public final TextView mTextViewCount;

    private ActivityGenreBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button mButtonContinue, @NonNull RecyclerView mRecyclerViewGenre,
            @NonNull TextView mTextViewCount) {
        this.rootView = rootView;
        this.mButtonContinue = mButtonContinue;
        this.mRecyclerViewGenre = mRecyclerViewGenre;
        this.mTextViewCount = mTextViewCount;
    }

    /**
     * Returns the root passed to bind, typed as CoordinatorLayout.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGenreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left detached and without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGenreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so inflate returns the genre layout's root, which bind needs;
        // a given parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_genre, parent, false);
        // Callers must pass a non-null parent when they set attachToParent, since addView is
        // called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGenreBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before each search, a break leaves it on the child that failed,
        // and later children are not looked up.
        missingId: {
            id = R.id.mButtonContinue;
            Button mButtonContinue = (Button) ViewBindings.findChildViewById(rootView, id);
            if (mButtonContinue == null) {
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

            // The root must be a CoordinatorLayout; any other type throws ClassCastException after
            // the three children were found.
            return new ActivityGenreBinding((CoordinatorLayout) rootView, mButtonContinue,
                    mRecyclerViewGenre, mTextViewCount);
        }
        // For a missing count label the message reads "Missing required view with ID:
        // <package>:id/mTextViewCount".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
