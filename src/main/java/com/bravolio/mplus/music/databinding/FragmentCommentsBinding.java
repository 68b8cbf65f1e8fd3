/*
 * Binds the fragment_comments layout, where a TextView, a nested LinearLayout and a RecyclerView
 * are found under a LinearLayout root and stored in final fields. inflate creates the tree and
 * hands it to bind. bind rejects any tree that lacks one of the three children by throwing
 * NullPointerException with the missing ID's resource name.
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

public final class FragmentCommentsBinding {
    private final LinearLayout rootView;

    public final TextView allCommentsTextView;

    public final LinearLayout commentsLayout;

    public final RecyclerView mRecyclerView;

    private FragmentCommentsBinding(LinearLayout rootView, TextView allCommentsTextView,
            LinearLayout commentsLayout, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.allCommentsTextView = allCommentsTextView;
        this.commentsLayout = commentsLayout;
        this.mRecyclerView = mRecyclerView;
    }

    public View getRoot() {
        return getRoot_2();
    }

    public LinearLayout getRoot_2() {
        return rootView;
    }

    public static FragmentCommentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCommentsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root itself; attaching happens below, and only when
        // asked.
        View root = inflater.inflate(R.layout.fragment_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("ResourceType")
    public static FragmentCommentsBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each nested check runs only if the previous child was found. The first null skips to
        // break, leaving id on that child. For example, if allCommentsTextView and commentsLayout
        // are present but mRecyclerView is absent, the error names mRecyclerView.
        missingId: {
            id = R.id.allCommentsTextView;
            TextView allCommentsTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.allCommentsTextView);
            if (allCommentsTextView != null) {
                id = R.id.commentsLayout;
                LinearLayout commentsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.commentsLayout);
                if (commentsLayout != null) {
                    id = R.id.mRecyclerView;
                    RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.mRecyclerView);
                    if (mRecyclerView != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        return new FragmentCommentsBinding((LinearLayout) rootView,
                                allCommentsTextView, commentsLayout, mRecyclerView);
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
