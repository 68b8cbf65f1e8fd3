/*
 * Binds a _adapter_list_item row: a LinearLayout root with an artist TextView, an image and a
 * title TextView. inflate creates the row and delegates to bind, which requires all three children
 * to be present and otherwise throws. A binding therefore never holds a missing view.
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

public final class AdapterListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artistTextView;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final TextView mTitleTextView;

  private AdapterListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView artistTextView, @NonNull ImageView mImageView,
      @NonNull TextView mTitleTextView) {
    this.rootView = rootView;
    this.artistTextView = artistTextView;
    this.mImageView = mImageView;
    this.mTitleTextView = mTitleTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the layout_ attributes on the row's root element, and the
   * row is not attached anywhere.
   */
  @NonNull
  public static AdapterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._adapter_list_item, parent, false);
    // This is the only place parent is dereferenced, so passing attachToParent as true with a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // ID. That ID is turned into a resource name of the form package:id/mImageView for the
    // message.
    missingId: {
      id = R.id.artistTextView;
      TextView artistTextView = ViewBindings.findChildViewById(rootView, id);
      if (artistTextView == null) {
        break missingId;
      }

      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mTitleTextView;
      TextView mTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTextView == null) {
        break missingId;
      }

      return new AdapterListItemBinding((LinearLayout) rootView, artistTextView, mImageView,
          mTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
