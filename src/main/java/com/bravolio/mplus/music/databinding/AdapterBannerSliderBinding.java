/*
 * Gives typed access to the adapter_banner_slider layout: a banner image plus subtitle and title
 * text views, under a FrameLayout root. Both inflate overloads inflate the layout and hand the
 * root to bind. bind resolves three children in a fixed order and builds the binding only when all
 * are present; otherwise it throws NullPointerException naming the first absent id. The fields are
 * final and set once in the private constructor.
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

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterBannerSliderBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mImageViewBanner;

  @NonNull
  public final TextView mTextViewSubTitle;

  @NonNull
  public final TextView mTextViewTitle;

  /**
   * Reachable only from bind, so all three view arguments have already been checked to be present.
   */
  private AdapterBannerSliderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView mImageViewBanner, @NonNull TextView mTextViewSubTitle,
      @NonNull TextView mTextViewTitle) {
    this.rootView = rootView;
    this.mImageViewBanner = mImageViewBanner;
    this.mTextViewSubTitle = mTextViewSubTitle;
    this.mTextViewTitle = mTextViewTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBannerSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its XML layout_ attributes and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBannerSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams; addView below attaches the root
    // when asked, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.adapter_banner_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBannerSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run banner, then subtitle, then title. With the subtitle and title both absent,
    // the error names R.id.mTextViewSubTitle, because the block exits there first.
    missingId: {
      id = R.id.mImageViewBanner;
      ImageView mImageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewBanner == null) {
        break missingId;
      }

      id = R.id.mTextViewSubTitle;
      TextView mTextViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSubTitle == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle;
      TextView mTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this one casts the root to FrameLayout; a root of
      // another type throws ClassCastException once all three lookups have passed.
      return new AdapterBannerSliderBinding((FrameLayout) rootView, mImageViewBanner,
          mTextViewSubTitle, mTextViewTitle);
    }
    // The id at the break is the first one that failed, and its full resource name ends the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
