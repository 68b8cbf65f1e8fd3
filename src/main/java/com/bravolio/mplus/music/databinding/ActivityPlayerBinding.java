/*
 * Turns the activity_player layout into typed references for the player screen's eight image
 * buttons, five image views, a MySeekBar, a RecyclerView, five text views and a LinearLayout.
 * inflate builds the tree and passes its root to bind, which takes the root as mCoordinatorLayout
 * and then resolves twenty-one ids in a fixed order. Only when every lookup succeeds is the
 * binding constructed; the first absent id aborts with a NullPointerException naming that
 * resource.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;
import com.bravolio.mplus.music.player.util.MySeekBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * Kept privately for getRoot and identical to mCoordinatorLayout, since both come from casting
   * the bound root.
   */
  private final CoordinatorLayout rootView;

  /**
   * Public alias of the root; no separate child view with this id is searched for.
   */
  public final CoordinatorLayout mCoordinatorLayout;

  public final ImageButton mImageButtonBack;

  /**
   * Declared as ImageButton despite the ImageView prefix; the view under this id must be an
   * ImageButton or the cast in bind throws.
   */
  public final ImageButton mImageViewAdd;

  public final ImageView mImageViewBlur;

  public final ImageView mImageViewCover;

  public final ImageView mImageViewGradient;

  /**
   * Typed ImageView while mImageViewLove is an ImageButton; field types follow the layout's view
   * classes, not the names.
   */
  public final ImageView mImageViewHate;

  public final ImageButton mImageViewLove;

  public final ImageButton mImageViewMode;

  public final ImageButton mImageViewNext;

  public final ImageView mImageViewOptionMenu;

  public final ImageButton mImageViewOvalBG;

  public final ImageButton mImageViewPlay;

  public final ImageButton mImageViewPrev;

  /**
   * Typed as the app's MySeekBar, so the layout must declare that class under mPlayerSeekBar for
   * the cast in bind to pass.
   */
  public final MySeekBar mPlayerSeekBar;

  public final RecyclerView mRecyclerView;

  public final TextView mTextViewAlbum;

  public final TextView mTextViewArtist;

  public final TextView mTextViewCounter;

  public final TextView mTextViewTime;

  public final TextView mTextViewTitle;

  /**
   * A LinearLayout, not a Toolbar widget, so no toolbar methods are available through this field.
   */
  public final LinearLayout mToolbar;

  /**
   * Accepts the views bind has already resolved; being private, it is reached only through bind or
   * inflate, and bind passes no null view.
   */
  private ActivityPlayerBinding(CoordinatorLayout rootView, CoordinatorLayout mCoordinatorLayout,
      ImageButton mImageButtonBack, ImageButton mImageViewAdd, ImageView mImageViewBlur,
      ImageView mImageViewCover, ImageView mImageViewGradient, ImageView mImageViewHate,
      ImageButton mImageViewLove, ImageButton mImageViewMode, ImageButton mImageViewNext,
      ImageView mImageViewOptionMenu, ImageButton mImageViewOvalBG, ImageButton mImageViewPlay,
      ImageButton mImageViewPrev, MySeekBar mPlayerSeekBar, RecyclerView mRecyclerView,
      TextView mTextViewAlbum, TextView mTextViewArtist, TextView mTextViewCounter,
      TextView mTextViewTime, TextView mTextViewTitle, LinearLayout mToolbar) {
    this.rootView = rootView;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.mImageButtonBack = mImageButtonBack;
    this.mImageViewAdd = mImageViewAdd;
    this.mImageViewBlur = mImageViewBlur;
    this.mImageViewCover = mImageViewCover;
    this.mImageViewGradient = mImageViewGradient;
    this.mImageViewHate = mImageViewHate;
    this.mImageViewLove = mImageViewLove;
    this.mImageViewMode = mImageViewMode;
    this.mImageViewNext = mImageViewNext;
    this.mImageViewOptionMenu = mImageViewOptionMenu;
    this.mImageViewOvalBG = mImageViewOvalBG;
    this.mImageViewPlay = mImageViewPlay;
    this.mImageViewPrev = mImageViewPrev;
    this.mPlayerSeekBar = mPlayerSeekBar;
    this.mRecyclerView = mRecyclerView;
    this.mTextViewAlbum = mTextViewAlbum;
    this.mTextViewArtist = mTextViewArtist;
    this.mTextViewCounter = mTextViewCounter;
    this.mTextViewTime = mTextViewTime;
    this.mTextViewTitle = mTextViewTitle;
    this.mToolbar = mToolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityPlayerBinding inflate(LayoutInflater inflater) {
    // Null parent and no attachment: the root gets no parent-derived layout params and must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  public static ActivityPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the addView below does it,
    // and a null parent would then fail.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPlayerBinding bind(View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Cast before any lookup because the child search does not look at the root itself; a root
      // that is not a CoordinatorLayout throws ClassCastException here, before any id is checked.
      CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) rootView;
      id = R.id.mImageButtonBack;
      // Every lookup follows the same pattern: set id, search beneath the root, cast, and leave
      // the block on null so id names the failing view.
      ImageButton mImageButtonBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonBack == null) {
        break missingId;
      }
      id = R.id.mImageViewAdd;
      ImageButton mImageViewAdd = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewAdd == null) {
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
      id = R.id.mImageViewHate;
      ImageView mImageViewHate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewHate == null) {
        break missingId;
      }
      id = R.id.mImageViewLove;
      ImageButton mImageViewLove = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewLove == null) {
        break missingId;
      }
      id = R.id.mImageViewMode;
      ImageButton mImageViewMode = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewMode == null) {
        break missingId;
      }
      id = R.id.mImageViewNext;
      ImageButton mImageViewNext = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewNext == null) {
        break missingId;
      }
      id = R.id.mImageViewOptionMenu;
      ImageView mImageViewOptionMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewOptionMenu == null) {
        break missingId;
      }
      id = R.id.mImageViewOvalBG;
      ImageButton mImageViewOvalBG = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewOvalBG == null) {
        break missingId;
      }
      id = R.id.mImageViewPlay;
      ImageButton mImageViewPlay = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewPlay == null) {
        break missingId;
      }
      id = R.id.mImageViewPrev;
      ImageButton mImageViewPrev = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewPrev == null) {
        break missingId;
      }
      id = R.id.mPlayerSeekBar;
      // A view with this id of any class other than MySeekBar or a subclass fails the cast with
      // ClassCastException rather than the missing-view error.
      MySeekBar mPlayerSeekBar = (MySeekBar) ViewBindings.findChildViewById(rootView, id);
      if (mPlayerSeekBar == null) {
        break missingId;
      }
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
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
      id = R.id.mTextViewCounter;
      TextView mTextViewCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewCounter == null) {
        break missingId;
      }
      id = R.id.mTextViewTime;
      TextView mTextViewTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTime == null) {
        break missingId;
      }
      id = R.id.mTextViewTitle;
      TextView mTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle == null) {
        break missingId;
      }
      id = R.id.mToolbar;
      // Last id checked; reaching the constructor below means all twenty-one lookups returned
      // views.
      LinearLayout mToolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      // rootView and mCoordinatorLayout receive the same object, cast once here and once at the
      // top of the block.
      return new ActivityPlayerBinding((CoordinatorLayout) rootView, mCoordinatorLayout,
          mImageButtonBack, mImageViewAdd, mImageViewBlur, mImageViewCover, mImageViewGradient,
          mImageViewHate, mImageViewLove, mImageViewMode, mImageViewNext, mImageViewOptionMenu,
          mImageViewOvalBG, mImageViewPlay, mImageViewPrev, mPlayerSeekBar, mRecyclerView,
          mTextViewAlbum, mTextViewArtist, mTextViewCounter, mTextViewTime, mTextViewTitle, mToolbar);
    }
    // Example: if only mTextViewCounter is missing, the seventeen lookups before it succeed, id
    // holds R.id.mTextViewCounter, the message ends in id/mTextViewCounter, and mTextViewTime
    // onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
