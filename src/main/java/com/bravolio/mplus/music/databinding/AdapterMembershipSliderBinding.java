/*
 * Binds adapter_membership_slider, a layout made of one ImageView, so mImageView and the root are
 * the same view and bind needs no lookup. Either inflate path leaves the view unattached unless
 * attachToParent is set.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

public final class AdapterMembershipSliderBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView mImageView;

  private AdapterMembershipSliderBinding(@NonNull ImageView rootView,
      @NonNull ImageView mImageView) {
    this.rootView = rootView;
    this.mImageView = mImageView;
  }

  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMembershipSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMembershipSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_membership_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMembershipSliderBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the casts, since casting null succeeds. The
    // binding would then hold null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView mImageView = (ImageView) rootView;

    return new AdapterMembershipSliderBinding((ImageView) rootView, mImageView);
  }
}
