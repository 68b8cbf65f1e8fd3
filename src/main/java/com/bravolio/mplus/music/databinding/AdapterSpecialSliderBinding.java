/*
 * Wraps the adapter_special_slider layout, whose root is itself the only bound view, an ImageView.
 * The inflate overloads pass the inflated root to bind, which checks it for null and casts it. No
 * child lookup takes place, so there is no missing-id path.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bravolio.mplus.music.R;

public final class AdapterSpecialSliderBinding {
  private final ImageView rootView;

  public final ImageView mImageView;

  private AdapterSpecialSliderBinding(ImageView rootView, ImageView mImageView) {
    this.rootView = rootView;
    this.mImageView = mImageView;
  }

  public ImageView getRoot() {
    return rootView;
  }

  public static AdapterSpecialSliderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterSpecialSliderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_special_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterSpecialSliderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mImageView and rootView are the same object, so getRoot() and mImageView reach one view. A
    // root that isn't an ImageView throws ClassCastException here.
    ImageView mImageView = (ImageView) rootView;

    return new AdapterSpecialSliderBinding((ImageView) rootView, mImageView);
  }
}
