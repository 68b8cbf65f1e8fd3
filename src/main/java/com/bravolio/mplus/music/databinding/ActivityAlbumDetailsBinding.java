/*
 * Gives typed access to the album details layout: a collapsing app bar with cover, blur and
 * gradient images, several text views, two image buttons, a fragment container, a list and a
 * toolbar. inflate turns the layout resource into a view tree and hands it to bind. bind resolves
 * each child in a fixed order and either constructs the binding or throws, so no field of a
 * returned instance is null. The root is stored twice, once privately for getRoot and once as the
 * public mCoordinatorLayout field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAlbumDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout mCollapsingToolbarLayout;

  /**
   * Not found by ID: bind takes it from the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;

  @NonNull
  public final FrameLayout mFrameLayoutFragment;

  @NonNull
  public final ImageButton mImageButtonCheck;

  @NonNull
  public final ImageButton mImageButtonHeart;

  @NonNull
  public final ImageView mImageViewBlur;

  @NonNull
  public final ImageView mImageViewCover;

  @NonNull
  public final ImageView mImageViewGradient;

  @NonNull
  public final LinearLayout mLinearLayoutText;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView mTextViewArtist;

  @NonNull
  public final TextView mTextViewDesc;

  @NonNull
  public final TextView mTextViewPlay;

  @NonNull
  public final TextView mTextViewTitle;

  @NonNull
  public final Toolbar mToolbar;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * checked for null.
   */
  private ActivityAlbumDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout mAppBarLayout,
      @NonNull CollapsingToolbarLayout mCollapsingToolbarLayout,
      @NonNull CoordinatorLayout mCoordinatorLayout, @NonNull FrameLayout mFrameLayoutFragment,
      @NonNull ImageButton mImageButtonCheck, @NonNull ImageButton mImageButtonHeart,
      @NonNull ImageView mImageViewBlur, @NonNull ImageView mImageViewCover,
      @NonNull ImageView mImageViewGradient, @NonNull LinearLayout mLinearLayoutText,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView mTextViewArtist,
      @NonNull TextView mTextViewDesc, @NonNull TextView mTextViewPlay,
      @NonNull TextView mTextViewTitle, @NonNull Toolbar mToolbar) {
    this.rootView = rootView;
    this.mAppBarLayout = mAppBarLayout;
    this.mCollapsingToolbarLayout = mCollapsingToolbarLayout;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.mFrameLayoutFragment = mFrameLayoutFragment;
    this.mImageButtonCheck = mImageButtonCheck;
    this.mImageButtonHeart = mImageButtonHeart;
    this.mImageViewBlur = mImageViewBlur;
    this.mImageViewCover = mImageViewCover;
    this.mImageViewGradient = mImageViewGradient;
    this.mLinearLayoutText = mLinearLayoutText;
    this.mRecyclerView = mRecyclerView;
    this.mTextViewArtist = mTextViewArtist;
    this.mTextViewDesc = mTextViewDesc;
    this.mTextViewPlay = mTextViewPlay;
    this.mTextViewTitle = mTextViewTitle;
    this.mToolbar = mToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the returned root is not attached anywhere and the caller must place
   * it, for example by handing getRoot() to an activity's setContentView.
   */
  @NonNull
  public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the manual addView below does
    // the attaching. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_album_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumDetailsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups stop at the first failure, so several missing views are reported one at a time. If
    // both mImageViewBlur and mToolbar are absent, the break happens at mImageViewBlur, only that
    // name appears in the exception, and mToolbar is never inspected until the first is fixed.
    missingId: {
      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.mCollapsingToolbarLayout;
      CollapsingToolbarLayout mCollapsingToolbarLayout =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (mCollapsingToolbarLayout == null) {
        break missingId;
      }

      // The root itself is used, so id is not reassigned and no missing-ID path exists for this
      // step. If the root is not a CoordinatorLayout, the cast throws a ClassCastException here,
      // before the lookups from mFrameLayoutFragment onward.
      CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.mFrameLayoutFragment;
      FrameLayout mFrameLayoutFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayoutFragment == null) {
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

      id = R.id.mImageViewBlur;
      ImageView mImageViewBlur = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewBlur == null) {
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

      id = R.id.mLinearLayoutText;
      LinearLayout mLinearLayoutText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutText == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTextViewArtist;
      TextView mTextViewArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewArtist == null) {
        break missingId;
      }

      id = R.id.mTextViewDesc;
      TextView mTextViewDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDesc == null) {
        break missingId;
      }

      id = R.id.mTextViewPlay;
      TextView mTextViewPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewPlay == null) {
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

      // The same root goes in twice, as rootView and as mCoordinatorLayout, so getRoot() and the
      // public field are the same instance. The second cast cannot fail because the cast at
      // mCoordinatorLayout already succeeded.
      return new ActivityAlbumDetailsBinding((CoordinatorLayout) rootView, mAppBarLayout,
          mCollapsingToolbarLayout, mCoordinatorLayout, mFrameLayoutFragment, mImageButtonCheck,
          mImageButtonHeart, mImageViewBlur, mImageViewCover, mImageViewGradient,
          mLinearLayoutText, mRecyclerView, mTextViewArtist, mTextViewDesc, mTextViewPlay,
          mTextViewTitle, mToolbar);
    }
    // Reached only through a break, so id is the ID whose lookup returned null. getResourceName
    // turns that integer into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
