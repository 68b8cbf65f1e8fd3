/*
 * Binds the activity_pop_up_banner layout to typed fields under a CoordinatorLayout root: an
 * image, a close button, a countdown text, a frame and a video view. Callers get an instance from
 * inflate, which inflates and then calls bind, or from bind on an existing root. bind looks the
 * children up in field order and stops at the first absent one with a NullPointerException that
 * names its id.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravolio.mplus.music.R;

public final class ActivityPopUpBannerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final ImageButton closeImageButton;

  @NonNull
  public final TextView countdownTextView;

  /**
   * This is not a child: bind sets it to the root view itself, so it and getRoot() refer to the
   * same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final VideoView mVideoView;

  private ActivityPopUpBannerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView bannerImageView, @NonNull ImageButton closeImageButton,
      @NonNull TextView countdownTextView, @NonNull CoordinatorLayout mCoordinatorLayout,
      @NonNull FrameLayout mFrameLayout, @NonNull VideoView mVideoView) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.closeImageButton = closeImageButton;
    this.countdownTextView = countdownTextView;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.mFrameLayout = mFrameLayout;
    this.mVideoView = mVideoView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopUpBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopUpBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pop_up_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopUpBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.closeImageButton;
      ImageButton closeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeImageButton == null) {
        break missingId;
      }

      id = R.id.countdownTextView;
      TextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextView == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing earlier child is reported first, and a root of
      // the wrong type throws ClassCastException here before mFrameLayout is checked.
      CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      VideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      return new ActivityPopUpBannerBinding((CoordinatorLayout) rootView, bannerImageView,
          closeImageButton, countdownTextView, mCoordinatorLayout, mFrameLayout, mVideoView);
    }
    // For example, if only mVideoView is absent, the steps before it pass, id is R.id.mVideoView,
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
