/*
 * Binds the adapter_group_card layout, a LinearLayout root with an image, a title and a subtitle,
 * to typed final fields. Both inflate overloads hand their new root to bind. bind checks the
 * image, then the subtitle, then the title, and throws on the first one that is absent.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterGroupCardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final TextView mSubtitle;

  @NonNull
  public final TextView mTitle;

  private AdapterGroupCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageView,
      @NonNull TextView mSubtitle, @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.mImageView = mImageView;
    this.mSubtitle = mSubtitle;
    this.mTitle = mTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params here, and addView attaches the root afterwards. That
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_group_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A missing child breaks out of this block with id still set to it, so the message names the
    // first absent view.
    missingId: {
      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mSubtitle;
      TextView mSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mSubtitle == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AdapterGroupCardBinding((LinearLayout) rootView, mImageView, mSubtitle, mTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
