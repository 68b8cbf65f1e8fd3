/*
 * Binds a card layout whose root is a ConstraintLayout, exposing fifteen views as final fields for
 * callers to fill and wire up. The root itself serves as mConstraintLayout; the other fourteen
 * views are found by id beneath it. inflate builds the view tree and hands it to bind. bind checks
 * each id in a fixed order and either returns a complete binding or throws, naming the first id
 * with no matching view. Instances come only from bind, because the constructor is private.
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

public final class LikeCardBinding {
    /**
     * rootView and mConstraintLayout refer to the same object, since bind passes the root for
     * both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mConstraintLayout;

    @NonNull
    public final ConstraintLayout mConstraintLayoutMain;

    @NonNull
    public final FrameLayout mFrameLayout;

    @NonNull
    public final ImageView mImageViewBlack;

    @NonNull
    public final ImageView mImageViewCover;

    @NonNull
    public final ImageView mImageViewDismiss;

    /**
     * Although its name reads like an image view, this field is typed ImageButton. The view under
     * R.id.mImageViewEks must therefore be an ImageButton or a subclass of it.
     */
    @NonNull
    public final ImageButton mImageViewEks;

    @NonNull
    public final ImageView mImageViewGradient;

    @NonNull
    public final ImageView mImageViewHeart;

    @NonNull
    public final ImageView mImageViewPlay;

    @NonNull
    public final ImageView mImageViewRed;

    @NonNull
    public final LinearLayout mLinearLayout;

    @NonNull
    public final TextView mTextViewArtist;

    @NonNull
    public final TextView mTextViewName;

    @NonNull
    public final TextView mTextViewTitle;

    /**
     * Many parameters share a type (ten ImageView and ConstraintLayout/TextView pairs), so
     * swapping two arguments in the bind call would still compile. It would then silently assign
     * the wrong views to fields.
     */
    private LikeCardBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ConstraintLayout mConstraintLayout,
                            @NonNull ConstraintLayout mConstraintLayoutMain,
                            @NonNull FrameLayout mFrameLayout,
                            @NonNull ImageView mImageViewBlack,
                            @NonNull ImageView mImageViewCover,
                            @NonNull ImageView mImageViewDismiss,
                            @NonNull ImageButton mImageViewEks,
                            @NonNull ImageView mImageViewGradient,
                            @NonNull ImageView mImageViewHeart,
                            @NonNull ImageView mImageViewPlay,
                            @NonNull ImageView mImageViewRed,
                            @NonNull LinearLayout mLinearLayout,
                            @NonNull TextView mTextViewArtist,
                            @NonNull TextView mTextViewName,
                            @NonNull TextView mTextViewTitle) {
        this.rootView = rootView;
        this.mConstraintLayout = mConstraintLayout;
        this.mConstraintLayoutMain = mConstraintLayoutMain;
        this.mFrameLayout = mFrameLayout;
        this.mImageViewBlack = mImageViewBlack;
        this.mImageViewCover = mImageViewCover;
        this.mImageViewDismiss = mImageViewDismiss;
        this.mImageViewEks = mImageViewEks;
        this.mImageViewGradient = mImageViewGradient;
        this.mImageViewHeart = mImageViewHeart;
        this.mImageViewPlay = mImageViewPlay;
        this.mImageViewRed = mImageViewRed;
        this.mLinearLayout = mLinearLayout;
        this.mTextViewArtist = mTextViewArtist;
        this.mTextViewName = mTextViewName;
        this.mTextViewTitle = mTextViewTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LikeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LikeCardBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root gets layout params from it; attaching is left to
        // addView below. Passing attachToParent as true with a null parent therefore fails at
        // addView.
        View root = inflater.inflate(R.layout.like_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LikeCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root view itself is the outer constraint layout
            ConstraintLayout mConstraintLayout = (ConstraintLayout) rootView;

            // The root cast above runs before any lookup. A root that isn't a ConstraintLayout
            // fails with ClassCastException, not with the missing-view exception.
            id = R.id.mConstraintLayoutMain;
            ConstraintLayout mConstraintLayoutMain = rootView.findViewById(id);
            if (mConstraintLayoutMain == null) {
                break missingId;
            }

            id = R.id.mFrameLayout;
            FrameLayout mFrameLayout = rootView.findViewById(id);
            if (mFrameLayout == null) {
                break missingId;
            }

            id = R.id.mImageViewBlack;
            ImageView mImageViewBlack = rootView.findViewById(id);
            if (mImageViewBlack == null) {
                break missingId;
            }

            id = R.id.mImageViewCover;
            ImageView mImageViewCover = rootView.findViewById(id);
            if (mImageViewCover == null) {
                break missingId;
            }

            id = R.id.mImageViewDismiss;
            ImageView mImageViewDismiss = rootView.findViewById(id);
            if (mImageViewDismiss == null) {
                break missingId;
            }

            id = R.id.mImageViewEks;
            // The generic findViewById result is cast to ImageButton on assignment. A view of
            // another type under this id throws ClassCastException here instead of breaking to the
            // missing-id path.
            ImageButton mImageViewEks = rootView.findViewById(id);
            if (mImageViewEks == null) {
                break missingId;
            }

            id = R.id.mImageViewGradient;
            ImageView mImageViewGradient = rootView.findViewById(id);
            if (mImageViewGradient == null) {
                break missingId;
            }

            id = R.id.mImageViewHeart;
            ImageView mImageViewHeart = rootView.findViewById(id);
            if (mImageViewHeart == null) {
                break missingId;
            }

            id = R.id.mImageViewPlay;
            ImageView mImageViewPlay = rootView.findViewById(id);
            if (mImageViewPlay == null) {
                break missingId;
            }

            id = R.id.mImageViewRed;
            ImageView mImageViewRed = rootView.findViewById(id);
            if (mImageViewRed == null) {
                break missingId;
            }

            id = R.id.mLinearLayout;
            LinearLayout mLinearLayout = rootView.findViewById(id);
            if (mLinearLayout == null) {
                break missingId;
            }

            id = R.id.mTextViewArtist;
            TextView mTextViewArtist = rootView.findViewById(id);
            if (mTextViewArtist == null) {
                break missingId;
            }

            id = R.id.mTextViewName;
            TextView mTextViewName = rootView.findViewById(id);
            if (mTextViewName == null) {
                break missingId;
            }

            id = R.id.mTextViewTitle;
            TextView mTextViewTitle = rootView.findViewById(id);
            if (mTextViewTitle == null) {
                break missingId;
            }

            // The root is passed twice, once as the private rootView and once as
            // mConstraintLayout. The argument order must match the constructor's parameter order
            // exactly.
            return new LikeCardBinding((ConstraintLayout) rootView, mConstraintLayout,
                    mConstraintLayoutMain, mFrameLayout, mImageViewBlack, mImageViewCover,
                    mImageViewDismiss, mImageViewEks, mImageViewGradient, mImageViewHeart,
                    mImageViewPlay, mImageViewRed, mLinearLayout, mTextViewArtist, mTextViewName,
                    mTextViewTitle);
        }
        // getResourceName turns the int id into a "package:id/name" string. For example, a layout
        // lacking only mImageViewHeart produces a message ending in "id/mImageViewHeart". Only the
        // first missing view is reported; later ids are not checked once a break happens.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
