/*
 * Wraps the inflated playlist screen layout in an object that holds typed references to its app
 * bar, collapsing toolbar, toolbar, cover and gradient images, action buttons, text labels and
 * track list. The inflate methods build the view tree from R.layout.fragment_playlist and pass it
 * to bind, which looks up each required child by id in a fixed order. Either a fully populated
 * binding is returned or a NullPointerException names the first id not found. Callers read the
 * public final fields and use getRoot as the fragment's content view.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: every field is set once in the private constructor, so it is reachable only
 * through inflate or bind.
 */
public final class FragmentPlaylistBinding implements ViewBinding {
  /**
   * The root of the layout itself, kept separate from the child views and exposed only through
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout mCollapsingToolbarLayout;

  @NonNull
  public final ImageButton mImageButtonCheck;

  @NonNull
  public final ImageButton mImageButtonHeart;

  @NonNull
  public final ImageView mImageViewCover;

  @NonNull
  public final ImageView mImageViewGradient;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView mTextViewEditMix;

  @NonNull
  public final TextView mTextViewLikeCount;

  @NonNull
  public final TextView mTextViewPerson;

  @NonNull
  public final TextView mTextViewPlay;

  @NonNull
  public final TextView mTextViewSave;

  @NonNull
  public final TextView mTextViewTitle;

  @NonNull
  public final Toolbar mToolbar;

  /**
   * Takes already-resolved views, so it does no lookups or null checks of its own; bind guarantees
   * each argument is non-null before calling it.
   */
  private FragmentPlaylistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout mAppBarLayout, @NonNull CollapsingToolbarLayout mCollapsingToolbarLayout,
      @NonNull ImageButton mImageButtonCheck, @NonNull ImageButton mImageButtonHeart,
      @NonNull ImageView mImageViewCover, @NonNull ImageView mImageViewGradient,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView mTextViewEditMix,
      @NonNull TextView mTextViewLikeCount, @NonNull TextView mTextViewPerson,
      @NonNull TextView mTextViewPlay, @NonNull TextView mTextViewSave,
      @NonNull TextView mTextViewTitle, @NonNull Toolbar mToolbar) {
    this.rootView = rootView;
    this.mAppBarLayout = mAppBarLayout;
    this.mCollapsingToolbarLayout = mCollapsingToolbarLayout;
    this.mImageButtonCheck = mImageButtonCheck;
    this.mImageButtonHeart = mImageButtonHeart;
    this.mImageViewCover = mImageViewCover;
    this.mImageViewGradient = mImageViewGradient;
    this.mRecyclerView = mRecyclerView;
    this.mTextViewEditMix = mTextViewEditMix;
    this.mTextViewLikeCount = mTextViewLikeCount;
    this.mTextViewPerson = mTextViewPerson;
    this.mTextViewPlay = mTextViewPlay;
    this.mTextViewSave = mTextViewSave;
    this.mTextViewTitle = mTextViewTitle;
    this.mToolbar = mToolbar;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Short form for a detached root: no parent and no attaching, so the caller adds getRoot to a
   * container later.
   */
  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced in the
   * addView call below.
   */
  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested; the parent still lets
    // LayoutInflater build the root's layout params, and attaching is done by the explicit addView
    // so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child view under rootView with ViewBindings.findChildViewById, which yields
   * null when no descendant has that id.
   */
  @NonNull
  public static FragmentPlaylistBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, reported if that view is missing.
    int id;
    // Any missing view exits this labeled block with break, skipping the constructor call and
    // falling through to the error path with id still set to the failed lookup.
    missingId: {
      // Lookups stop at the first miss, so only that id is reported; if both mAppBarLayout and
      // mToolbar are absent, the message names mAppBarLayout.
      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.mCollapsingToolbarLayout;
      CollapsingToolbarLayout mCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.mImageButtonCheck;
      ImageButton mImageButtonCheck = ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonCheck == null) {
        break missingId;
      }

      id = R.id.mImageButtonHeart;
      ImageButton mImageButtonHeart = ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonHeart == null) {
        break missingId;
      }

      id = R.id.mImageViewCover;
      ImageView mImageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCover == null) {
        break missingId;
      }

      id = R.id.mImageViewGradient;
      ImageView mImageViewGradient = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewGradient == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTextViewEditMix;
      TextView mTextViewEditMix = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewEditMix == null) {
        break missingId;
      }

      id = R.id.mTextViewLikeCount;
      TextView mTextViewLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewLikeCount == null) {
        break missingId;
      }

      id = R.id.mTextViewPerson;
      TextView mTextViewPerson = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewPerson == null) {
        break missingId;
      }

      id = R.id.mTextViewPlay;
      TextView mTextViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewPlay == null) {
        break missingId;
      }

      id = R.id.mTextViewSave;
      TextView mTextViewSave = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSave == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle;
      TextView mTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a CoordinatorLayout
      // fails here with ClassCastException instead of the missing-view message.
      return new FragmentPlaylistBinding((CoordinatorLayout) rootView, mAppBarLayout,
          mCollapsingToolbarLayout, mImageButtonCheck, mImageButtonHeart, mImageViewCover,
          mImageViewGradient, mRecyclerView, mTextViewEditMix, mTextViewLikeCount, mTextViewPerson,
          mTextViewPlay, mTextViewSave, mTextViewTitle, mToolbar);
    }
    // Turns the numeric id into its full resource name, for example a missing toolbar gives
    // "Missing required view with ID: com.bravolio.mplus.music:id/mToolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
