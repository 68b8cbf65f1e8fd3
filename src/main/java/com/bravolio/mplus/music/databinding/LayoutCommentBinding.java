/*
 * Binds the layout_comment layout, a LinearLayout root holding a title row with a title TextView,
 * an all-comments TextView and a RecyclerView. bind fetches four children by ID and reuses the
 * root as commentsLayout. It throws a NullPointerException naming the first ID it cannot find. The
 * two inflate overloads differ only in whether a parent supplies layout params and receives the
 * view.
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

public final class LayoutCommentBinding {
    private final LinearLayout rootView;

    public final TextView allComments;

    public final LinearLayout commentsLayout;

    /**
     * Only the RecyclerView reference is held here; the binding sets no adapter or layout manager
     * on it.
     */
    public final RecyclerView commentsRecyclerView;

    public final LinearLayout mLinearLayoutCommentTitle;

    public final TextView mTextViewTitle;

    private LayoutCommentBinding(LinearLayout rootView,
            TextView allComments,
            LinearLayout commentsLayout,
            RecyclerView commentsRecyclerView,
            LinearLayout mLinearLayoutCommentTitle,
            TextView mTextViewTitle) {
        this.rootView = rootView;
        this.allComments = allComments;
        this.commentsLayout = commentsLayout;
        this.commentsRecyclerView = commentsRecyclerView;
        this.mLinearLayoutCommentTitle = mLinearLayoutCommentTitle;
        this.mTextViewTitle = mTextViewTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCommentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCommentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.allComments;
            TextView allComments = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (allComments == null) {
                break missingId;
            }

            // commentsLayout is the root cast to LinearLayout, so it and getRoot() return the same
            // view; it sits between two lookups but does not change id.
            LinearLayout commentsLayout = (LinearLayout) rootView;

            id = R.id.commentsRecyclerView;
            RecyclerView commentsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (commentsRecyclerView == null) {
                break missingId;
            }
            id = R.id.mLinearLayoutCommentTitle;
            LinearLayout mLinearLayoutCommentTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayoutCommentTitle == null) {
                break missingId;
            }
            id = R.id.mTextViewTitle;
            TextView mTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewTitle == null) {
                break missingId;
            }

            // Reaching this point means all four lookups succeeded; the constructor only stores
            // references and runs no checks of its own.
            return new LayoutCommentBinding((LinearLayout) rootView, allComments, commentsLayout, commentsRecyclerView, mLinearLayoutCommentTitle, mTextViewTitle);
        }
        // If only mTextViewTitle is absent, the three earlier lookups succeed, id holds
        // R.id.mTextViewTitle after the last break, and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
