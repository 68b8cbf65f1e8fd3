/*
 * Holds typed references to the views of the activity_mix_details layout, filled in one pass so
 * callers avoid repeated lookups. inflate builds the tree from R.layout.activity_mix_details,
 * optionally adds it to a parent, then hands the root to bind; bind can also be called on a tree
 * built elsewhere. bind looks up fourteen ids under the root in a fixed order and throws on the
 * first one that is absent, so an instance exists only when all fourteen were found. No field
 * besides rootView refers to the root, which is cast to CoordinatorLayout only when the instance
 * is built.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set once by the private constructor, so a binding never changes which views
 * it points at.
 */
public final class ActivityMixDetailsBinding {
    /**
     * Root of the inflated tree and the starting point for every lookup in bind.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout mAppBarLayout;

    @NonNull
    public final CollapsingToolbarLayout mCollapsingToolbarLayout;

    /**
     * Typed as ImageButton, so bind's cast fails for a plain ImageView carrying this id.
     */
    @NonNull
    public final ImageButton mImageButtonCheck;

    @NonNull
    public final ImageButton mImageButtonHeart;

    @NonNull
    public final ImageButton mImageButtonPlay;

    @NonNull
    public final ImageView mImageViewCover;

    @NonNull
    public final ImageView mImageViewGradient;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TextView mTextViewDesc;

    @NonNull
    public final TextView mTextViewEditMix;

    @NonNull
    public final TextView mTextViewLikeCount;

    @NonNull
    public final TextView mTextViewSave;

    @NonNull
    public final TextView mTextViewTitle;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; the cast in bind
     * requires the layout to use that class or a subclass.
     */
    @NonNull
    public final Toolbar mToolbar;

    /**
     * Assigns references only; bind guarantees that none of them is null before calling.
     */
    private ActivityMixDetailsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout mAppBarLayout,
            @NonNull CollapsingToolbarLayout mCollapsingToolbarLayout,
            @NonNull ImageButton mImageButtonCheck, @NonNull ImageButton mImageButtonHeart,
            @NonNull ImageButton mImageButtonPlay, @NonNull ImageView mImageViewCover,
            @NonNull ImageView mImageViewGradient, @NonNull RecyclerView mRecyclerView,
            @NonNull TextView mTextViewDesc, @NonNull TextView mTextViewEditMix,
            @NonNull TextView mTextViewLikeCount, @NonNull TextView mTextViewSave,
            @NonNull TextView mTextViewTitle, @NonNull Toolbar mToolbar) {
        this.rootView = rootView;
        this.mAppBarLayout = mAppBarLayout;
        this.mCollapsingToolbarLayout = mCollapsingToolbarLayout;
        this.mImageButtonCheck = mImageButtonCheck;
        this.mImageButtonHeart = mImageButtonHeart;
        this.mImageButtonPlay = mImageButtonPlay;
        this.mImageViewCover = mImageViewCover;
        this.mImageViewGradient = mImageViewGradient;
        this.mRecyclerView = mRecyclerView;
        this.mTextViewDesc = mTextViewDesc;
        this.mTextViewEditMix = mTextViewEditMix;
        this.mTextViewLikeCount = mTextViewLikeCount;
        this.mTextViewSave = mTextViewSave;
        this.mTextViewTitle = mTextViewTitle;
        this.mToolbar = mToolbar;
    }

    /**
     * Returns the root as a View for callers that only need the top view.
     */
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Same rootView, exposed with its CoordinatorLayout type.
     */
    @NonNull
    public CoordinatorLayout getRootLayout() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching; the returned root has no parent until the caller
     * adds it.
     */
    @NonNull
    public static ActivityMixDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because parent.addView is called on it.
     */
    @NonNull
    public static ActivityMixDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding by hand below keeps the layout's own root
        // as what inflate returns, while the parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_mix_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any lookup failure in bind reaches the caller from here as a NullPointerException naming
        // the missing id.
        return bind(root);
    }

    /**
     * The root's own type is not checked until the constructor call at the end, so a root that is
     * not a CoordinatorLayout, with all views present, fails there with ClassCastException.
     */
    @NonNull
    public static ActivityMixDetailsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Breaking out of this block skips the return and lands on the error path with id set to
        // the last id tried.
        missingId: {
            // Setting id first is what lets the error path name this view; for example, if
            // mAppBarLayout is absent the block exits here and no later lookup runs.
            id = R.id.mAppBarLayout;
            AppBarLayout mAppBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (mAppBarLayout == null) {
                break missingId;
            }

            id = R.id.mCollapsingToolbarLayout;
            // A view found with this id but of another class fails this cast with
            // ClassCastException instead of producing the missing-view error.
            CollapsingToolbarLayout mCollapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (mCollapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.mImageButtonCheck;
            ImageButton mImageButtonCheck = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (mImageButtonCheck == null) {
                break missingId;
            }

            id = R.id.mImageButtonHeart;
            ImageButton mImageButtonHeart = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (mImageButtonHeart == null) {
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
            ImageView mImageViewGradient = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageViewGradient == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mTextViewDesc;
            TextView mTextViewDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewDesc == null) {
                break missingId;
            }

            id = R.id.mTextViewEditMix;
            TextView mTextViewEditMix = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewEditMix == null) {
                break missingId;
            }

            id = R.id.mTextViewLikeCount;
            TextView mTextViewLikeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewLikeCount == null) {
                break missingId;
            }

            id = R.id.mTextViewSave;
            TextView mTextViewSave = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewSave == null) {
                break missingId;
            }

            id = R.id.mTextViewTitle;
            TextView mTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewTitle == null) {
                break missingId;
            }

            id = R.id.mToolbar;
            Toolbar mToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (mToolbar == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null views.
            return new ActivityMixDetailsBinding((CoordinatorLayout) rootView, mAppBarLayout,
                    mCollapsingToolbarLayout, mImageButtonCheck, mImageButtonHeart, mImageButtonPlay,
                    mImageViewCover, mImageViewGradient, mRecyclerView, mTextViewDesc, mTextViewEditMix,
                    mTextViewLikeCount, mTextViewSave, mTextViewTitle, mToolbar);
        }
        // Turns the numeric id into its package:type/entry name, so a missing mToolbar gives a
        // message ending in ":id/mToolbar".
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as NullPointerException, so that is the type a caller would
        // catch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
