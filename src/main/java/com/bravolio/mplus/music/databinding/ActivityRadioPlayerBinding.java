/*
 * Binds the activity_radio_player layout, a CoordinatorLayout root, to ten typed fields. These are
 * two frames, four images, a play button, two lists and a RippleBackground view from the skyfishjy
 * library. inflate creates the layout and hands its root to bind, which can also take a root
 * inflated elsewhere. bind looks each child up by id in the order the fields are declared and
 * returns a binding only when all ten are found. Otherwise it throws a NullPointerException naming
 * the first id that was not found.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skyfishjy.library.RippleBackground;
import com.bravolio.mplus.music.R;

public final class ActivityRadioPlayerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final FrameLayout mFrameLayoutActionBar;

  @NonNull
  public final ImageView mImageViewBlur;

  @NonNull
  public final ImageView mImageViewClose;

  @NonNull
  public final ImageView mImageViewCurrent;

  @NonNull
  public final ImageView mImageViewGradient;

  /**
   * Typed ImageButton, unlike the ImageView fields around it, so the view with this id must be an
   * ImageButton for bind to succeed.
   */
  @NonNull
  public final ImageButton mImageViewPlay;

  @NonNull
  public final RecyclerView mRecyclerViewShow;

  @NonNull
  public final RecyclerView mRecyclerViewSong;

  @NonNull
  public final RippleBackground mRippleBackground;

  /**
   * Several parameters share a type: two FrameLayouts, four ImageViews and two RecyclerViews. The
   * compiler cannot catch swapped arguments, so the call in bind must keep this order.
   */
  private ActivityRadioPlayerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout mFrameLayout, @NonNull FrameLayout mFrameLayoutActionBar,
      @NonNull ImageView mImageViewBlur, @NonNull ImageView mImageViewClose,
      @NonNull ImageView mImageViewCurrent, @NonNull ImageView mImageViewGradient,
      @NonNull ImageButton mImageViewPlay, @NonNull RecyclerView mRecyclerViewShow,
      @NonNull RecyclerView mRecyclerViewSong, @NonNull RippleBackground mRippleBackground) {
    this.rootView = rootView;
    this.mFrameLayout = mFrameLayout;
    this.mFrameLayoutActionBar = mFrameLayoutActionBar;
    this.mImageViewBlur = mImageViewBlur;
    this.mImageViewClose = mImageViewClose;
    this.mImageViewCurrent = mImageViewCurrent;
    this.mImageViewGradient = mImageViewGradient;
    this.mImageViewPlay = mImageViewPlay;
    this.mRecyclerViewShow = mRecyclerViewShow;
    this.mRecyclerViewSong = mRecyclerViewSong;
    this.mRippleBackground = mRippleBackground;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so root is its own top view. A parent given here only sets
    // layout params, and attachToParent true needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_radio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the same throw. Because id is
    // reassigned before each lookup, it names the view that was not found.
    missingId: {
      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.mFrameLayoutActionBar;
      FrameLayout mFrameLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayoutActionBar == null) {
        break missingId;
      }

      id = R.id.mImageViewBlur;
      ImageView mImageViewBlur = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewBlur == null) {
        break missingId;
      }

      id = R.id.mImageViewClose;
      ImageView mImageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewClose == null) {
        break missingId;
      }

      id = R.id.mImageViewCurrent;
      ImageView mImageViewCurrent = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCurrent == null) {
        break missingId;
      }

      id = R.id.mImageViewGradient;
      ImageView mImageViewGradient = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewGradient == null) {
        break missingId;
      }

      id = R.id.mImageViewPlay;
      ImageButton mImageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewPlay == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewShow;
      RecyclerView mRecyclerViewShow = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewShow == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewSong;
      RecyclerView mRecyclerViewSong = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewSong == null) {
        break missingId;
      }

      id = R.id.mRippleBackground;
      // The generic lookup hands back the RippleBackground type directly, so a view with this id
      // of another type fails with ClassCastException on assignment.
      RippleBackground mRippleBackground = ViewBindings.findChildViewById(rootView, id);
      if (mRippleBackground == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a CoordinatorLayout.
      return new ActivityRadioPlayerBinding((CoordinatorLayout) rootView, mFrameLayout,
          mFrameLayoutActionBar, mImageViewBlur, mImageViewClose, mImageViewCurrent,
          mImageViewGradient, mImageViewPlay, mRecyclerViewShow, mRecyclerViewSong,
          mRippleBackground);
    }
    // For example, if every view up to mRecyclerViewShow is present but mRecyclerViewSong is not,
    // id is R.id.mRecyclerViewSong here. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
