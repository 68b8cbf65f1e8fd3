/*
 * Gives typed, final references to the views of the search screen layout. Callers either inflate
 * the layout through an inflate overload or pass an existing root to bind, and both paths end in
 * bind. bind finds each required child by id, wraps the included bottom player subtree in its own
 * binding and hands everything to the private constructor. Nothing is reassigned after
 * construction.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.bravolio.mplus.music.R;
import com.bravolio.mplus.music.util.views.CustomSearchView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySearchBinding {
  /**
   * The layout root. bind casts the given view to CoordinatorLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  /**
   * A nested binding, not a view. The included player's own views are reached through its fields.
   */
  @NonNull
  public final LayoutBottomPlayerBinding mBottomPlayer;

  /**
   * The same object as rootView, because bind assigns the cast root here instead of searching for
   * a child.
   */
  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;

  @NonNull
  public final CustomSearchView mCustomSearchView;

  @NonNull
  public final FrameLayout mFrameLayoutFragment;

  @NonNull
  public final ImageButton mImageButtonSearch;

  @NonNull
  public final TextView mTextViewAlbum;

  @NonNull
  public final TextView mTextViewArtist;

  @NonNull
  public final TextView mTextViewSong;

  @NonNull
  public final Toolbar mToolbar;

  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout mAppBarLayout, @NonNull LayoutBottomPlayerBinding mBottomPlayer,
      @NonNull CoordinatorLayout mCoordinatorLayout, @NonNull CustomSearchView mCustomSearchView,
      @NonNull FrameLayout mFrameLayoutFragment, @NonNull ImageButton mImageButtonSearch,
      @NonNull TextView mTextViewAlbum, @NonNull TextView mTextViewArtist,
      @NonNull TextView mTextViewSong, @NonNull Toolbar mToolbar) {
    this.rootView = rootView;
    this.mAppBarLayout = mAppBarLayout;
    this.mBottomPlayer = mBottomPlayer;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.mCustomSearchView = mCustomSearchView;
    this.mFrameLayoutFragment = mFrameLayoutFragment;
    this.mImageButtonSearch = mImageButtonSearch;
    this.mTextViewAlbum = mTextViewAlbum;
    this.mTextViewArtist = mTextViewArtist;
    this.mTextViewSong = mTextViewSong;
    this.mToolbar = mToolbar;
  }

  @NonNull
  public View getRoot() {
    // Returns the same instance as getRoot_2, typed only as View.
    return getRoot_2();
  }

  @NonNull
  public CoordinatorLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, which
    // is the view bind needs. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id holding the
    // first view that was not found. The remaining lookups are skipped.
    missingId: {
      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.mBottomPlayer;
      // Kept as a plain View; typing and binding its subtree is left to
      // LayoutBottomPlayerBinding.bind.
      View mBottomPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mBottomPlayer == null) {
        break missingId;
      }
      LayoutBottomPlayerBinding binding_mBottomPlayer = LayoutBottomPlayerBinding.bind(mBottomPlayer);

      // There is no lookup here because the root itself fills this field, so it cannot be missing.
      CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.mCustomSearchView;
      CustomSearchView mCustomSearchView = (CustomSearchView) ViewBindings.findChildViewById(rootView, id);
      if (mCustomSearchView == null) {
        break missingId;
      }

      id = R.id.mFrameLayoutFragment;
      FrameLayout mFrameLayoutFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayoutFragment == null) {
        break missingId;
      }

      id = R.id.mImageButtonSearch;
      ImageButton mImageButtonSearch = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonSearch == null) {
        break missingId;
      }

      id = R.id.mTextViewAlbum;
      TextView mTextViewAlbum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewAlbum == null) {
        break missingId;
      }

      id = R.id.mTextViewArtist;
      TextView mTextViewArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewArtist == null) {
        break missingId;
      }

      id = R.id.mTextViewSong;
      TextView mTextViewSong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSong == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      Toolbar mToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      return new ActivitySearchBinding((CoordinatorLayout) rootView, mAppBarLayout,
          binding_mBottomPlayer, mCoordinatorLayout, mCustomSearchView, mFrameLayoutFragment,
          mImageButtonSearch, mTextViewAlbum, mTextViewArtist, mTextViewSong, mToolbar);
    }
    // Example: if the app bar and bottom player are found but mCustomSearchView is absent, id
    // still holds R.id.mCustomSearchView, and the message ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
