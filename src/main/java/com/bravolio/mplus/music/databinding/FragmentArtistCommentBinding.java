/*
 * Binds the artist comment fragment layout, a LinearLayout root with an all-comments text view and
 * a comments recycler view. Both inflate overloads inflate the layout and then bind it. bind
 * searches for the text view first and the recycler view second, and it returns a binding only
 * when both are present. Otherwise it throws a NullPointerException naming the first child it
 * could not find.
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

public final class FragmentArtistCommentBinding {
    private final LinearLayout rootView;
    public final TextView allCommentsTextView;
    public final RecyclerView commentsRecyclerView;

    /**
     * Private, so every instance comes from bind with both children confirmed present.
     */
    private FragmentArtistCommentBinding(LinearLayout rootView, TextView allCommentsTextView, RecyclerView commentsRecyclerView) {
        this.rootView = rootView;
        this.allCommentsTextView = allCommentsTextView;
        this.commentsRecyclerView = commentsRecyclerView;
    }

    public View getRoot() {
        return getRoot_2();
    }

    /**
     * Typed as LinearLayout because this layout's root is cast to that type in bind, unlike the
     * FrameLayout roots of the album and artist bindings.
     */
    public LinearLayout getRoot_2() {
        return rootView;
    }

    public static FragmentArtistCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater for layout params only, and attaching is done by
     * addView when requested, which requires a non-null parent.
     */
    public static FragmentArtistCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_artist_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentArtistCommentBinding bind(View rootView) {
        // id ends up naming allCommentsTextView if that lookup fails, or commentsRecyclerView if
        // only the second lookup fails.
        int id;
        TextView allCommentsTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.allCommentsTextView);
        if (allCommentsTextView != null) {
            id = R.id.commentsRecyclerView;
            RecyclerView commentsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.commentsRecyclerView);
            if (commentsRecyclerView != null) {
                // A root that is not a LinearLayout fails here with ClassCastException, even when
                // both children were found.
                return new FragmentArtistCommentBinding((LinearLayout) rootView, allCommentsTextView, commentsRecyclerView);
            }
        } else {
            id = R.id.allCommentsTextView;
        }
        // The missing id is converted to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
