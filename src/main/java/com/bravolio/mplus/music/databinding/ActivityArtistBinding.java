/*
 * Holds typed references to the artist screen's views: a collapsing app bar with cover and
 * gradient images, text views, a toolbar, three fragment containers and an embedded bottom player.
 * bind looks each view up in a fixed order and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing ID. Both inflate overloads
 * end in bind. The bottom player is kept as its own binding object, so its inner views are reached
 * through mPlayer rather than through fields here.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityArtistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout mCollapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;

  @NonNull
  public final FrameLayout mFragmentAlbum;

  @NonNull
  public final FrameLayout mFragmentSingle;

  @NonNull
  public final FrameLayout mFragmentTop;

  @NonNull
  public final ImageView mImageViewCover;

  @NonNull
  public final ImageView mImageViewGradient;

  /**
   * A nested binding, not a View; bind builds it from the view found under R.id.mPlayer.
   */
  @NonNull
  public final LayoutBottomPlayerBinding mPlayer;

  @NonNull
  public final TextView mTextViewDesc;

  @NonNull
  public final TextView mTextViewLike;

  @NonNull
  public final TextView mTextViewTitle;

  @NonNull
  public final Toolbar mToolbar;

  private ActivityArtistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout mAppBarLayout,
      @NonNull CollapsingToolbarLayout mCollapsingToolbarLayout,
      @NonNull CoordinatorLayout mCoordinatorLayout, @NonNull FrameLayout mFragmentAlbum,
      @NonNull FrameLayout mFragmentSingle, @NonNull FrameLayout mFragmentTop,
      @NonNull ImageView mImageViewCover, @NonNull ImageView mImageViewGradient,
      @NonNull LayoutBottomPlayerBinding mPlayer, @NonNull TextView mTextViewDesc,
      @NonNull TextView mTextViewLike, @NonNull TextView mTextViewTitle, @NonNull Toolbar mToolbar) {
    this.rootView = rootView;
    this.mAppBarLayout = mAppBarLayout;
    this.mCollapsingToolbarLayout = mCollapsingToolbarLayout;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.mFragmentAlbum = mFragmentAlbum;
    this.mFragmentSingle = mFragmentSingle;
    this.mFragmentTop = mFragmentTop;
    this.mImageViewCover = mImageViewCover;
    this.mImageViewGradient = mImageViewGradient;
    this.mPlayer = mPlayer;
    this.mTextViewDesc = mTextViewDesc;
    this.mTextViewLike = mTextViewLike;
    this.mTextViewTitle = mTextViewTitle;
    this.mToolbar = mToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; attachToParent
    // true requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtistBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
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

      // Taken directly from the root, so no lookup happens and id keeps the previous value. If the
      // root is not a CoordinatorLayout, the cast throws a ClassCastException before any later
      // lookup.
      CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.mFragmentAlbum;
      FrameLayout mFragmentAlbum = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mFragmentAlbum == null) {
        break missingId;
      }

      id = R.id.mFragmentSingle;
      FrameLayout mFragmentSingle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mFragmentSingle == null) {
        break missingId;
      }

      id = R.id.mFragmentTop;
      FrameLayout mFragmentTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mFragmentTop == null) {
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

      id = R.id.mPlayer;
      // Fetched as a plain View because the field stores a binding built from it; only this null
      // check leads to the missing-ID message of this method.
      View mPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mPlayer == null) {
        break missingId;
      }
      // The found view is passed to LayoutBottomPlayerBinding.bind, which resolves the player's
      // own children. Anything that call throws propagates from here, before mTextViewDesc and the
      // remaining views are checked.
      LayoutBottomPlayerBinding binding_mPlayer = LayoutBottomPlayerBinding.bind(mPlayer);

      id = R.id.mTextViewDesc;
      TextView mTextViewDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDesc == null) {
        break missingId;
      }

      id = R.id.mTextViewLike;
      TextView mTextViewLike = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewLike == null) {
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

      // The mPlayer field receives binding_mPlayer, the nested binding, not the raw View found by
      // ID.
      return new ActivityArtistBinding((CoordinatorLayout) rootView, mAppBarLayout,
          mCollapsingToolbarLayout, mCoordinatorLayout, mFragmentAlbum, mFragmentSingle,
          mFragmentTop, mImageViewCover, mImageViewGradient, binding_mPlayer, mTextViewDesc,
          mTextViewLike, mTextViewTitle, mToolbar);
    }
    // Example: if mFragmentSingle is absent, the break leaves id equal to R.id.mFragmentSingle,
    // and the message ends in id/mFragmentSingle. Views later in the order, including mPlayer, are
    // never inspected, so no nested player binding is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
