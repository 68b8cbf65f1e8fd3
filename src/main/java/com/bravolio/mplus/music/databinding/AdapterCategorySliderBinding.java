/*
 * Binds the adapter_category_slider layout, exposing an image view and a genre text view as final
 * fields under a FrameLayout root. Callers obtain an instance through inflate, which inflates the
 * layout and calls bind, or through bind directly on an existing root. bind checks the two ids in
 * order and throws with the first absent one's resource name, so the fields are never null.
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

public final class AdapterCategorySliderBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final TextView mTextViewGenre;

  private AdapterCategorySliderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView mImageView, @NonNull TextView mTextViewGenre) {
    this.rootView = rootView;
    this.mImageView = mImageView;
    this.mTextViewGenre = mTextViewGenre;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCategorySliderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived LayoutParams from its layout_
    // attributes, and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCategorySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the explicit addView attaches the root, since attachToRoot is false here; passing
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_category_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCategorySliderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // mImageView is checked first, so if it is absent, the genre view is not looked up and the
    // error names R.id.mImageView.
    missingId: {
      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mTextViewGenre;
      TextView mTextViewGenre = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewGenre == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after both children are found, and throws
      // ClassCastException for any other root type.
      return new AdapterCategorySliderBinding((FrameLayout) rootView, mImageView, mTextViewGenre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
