/*
 * Resolves the play_card layout into a ConstraintLayout root and eight child views, exposed as
 * final fields. inflate builds the view tree and hands its root to bind; bind can also be used
 * directly on an existing tree. mConstraintLayout is the same object as the root, so it comes from
 * a cast, and only the other eight views are looked up by id. bind returns a complete instance or
 * throws, naming the first view it could not find.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class PlayCardBinding {
    /**
     * Holds the same reference as mConstraintLayout, since bind passes the root for both.
     */
    private final ConstraintLayout rootView;

    /**
     * Taken from the root by a cast rather than an id lookup, so it can never be reported missing.
     * A root that is not a ConstraintLayout makes bind throw ClassCastException instead.
     */
    public final ConstraintLayout mConstraintLayout;

    public final FrameLayout mFrameLayout;

    public final ImageButton mImageButtonPlay;

    public final ImageView mImageViewCover;

    public final ImageView mImageViewGradient;

    public final LinearLayout mLinearLayout;

    public final TextView mTextViewArtist;

    public final TextView mTextViewName;

    public final TextView mTextViewOthers;

    private PlayCardBinding(ConstraintLayout rootView, ConstraintLayout mConstraintLayout,
            FrameLayout mFrameLayout, ImageButton mImageButtonPlay, ImageView mImageViewCover,
            ImageView mImageViewGradient, LinearLayout mLinearLayout, TextView mTextViewArtist,
            TextView mTextViewName, TextView mTextViewOthers) {
        this.rootView = rootView;
        this.mConstraintLayout = mConstraintLayout;
        this.mFrameLayout = mFrameLayout;
        this.mImageButtonPlay = mImageButtonPlay;
        this.mImageViewCover = mImageViewCover;
        this.mImageViewGradient = mImageViewGradient;
        this.mLinearLayout = mLinearLayout;
        this.mTextViewArtist = mTextViewArtist;
        this.mTextViewName = mTextViewName;
        this.mTextViewOthers = mTextViewOthers;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_width and layout_height are not turned
        // into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the card's root; passing true would return
        // parent, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.play_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of the wrong type fails with
            // ClassCastException ahead of every missing-id check. No id is recorded here because
            // findChildViewById searches only below the root and would never return the root
            // itself.
            ConstraintLayout mConstraintLayout = (ConstraintLayout) rootView;

            id = R.id.mFrameLayout;
            // If the tree has no mFrameLayout, id is still R.id.mFrameLayout when the break sends
            // control to the error path.
            FrameLayout mFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mFrameLayout == null) {
                break missingId;
            }

            id = R.id.mImageButtonPlay;
            ImageButton mImageButtonPlay = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (mImageButtonPlay == null) {
                break missingId;
            }

            id = R.id.mImageViewCover;
            ImageView mImageViewCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageViewCover == null) {
                break missingId;
            }

            id = R.id.mImageViewGradient;
            // Example: if only mImageViewGradient is absent, the three earlier lookups succeed, id
            // becomes R.id.mImageViewGradient, and the exception names it. mLinearLayout and the
            // text views are then never checked.
            ImageView mImageViewGradient = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageViewGradient == null) {
                break missingId;
            }

            id = R.id.mLinearLayout;
            LinearLayout mLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayout == null) {
                break missingId;
            }

            id = R.id.mTextViewArtist;
            TextView mTextViewArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewArtist == null) {
                break missingId;
            }

            id = R.id.mTextViewName;
            TextView mTextViewName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewName == null) {
                break missingId;
            }

            id = R.id.mTextViewOthers;
            TextView mTextViewOthers = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewOthers == null) {
                break missingId;
            }

            // The root appears twice, as the private root and as mConstraintLayout. The cast
            // repeats the one already made at the start of the block.
            return new PlayCardBinding((ConstraintLayout) rootView, mConstraintLayout, mFrameLayout,
                    mImageButtonPlay, mImageViewCover, mImageViewGradient, mLinearLayout,
                    mTextViewArtist, mTextViewName, mTextViewOthers);
        }
        // This line is only reached after a break, so id always names the view that failed its
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned; any missing view aborts the whole bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
