/*
 * Binds the adapter_artists_single layout, holding its cover ImageView and title TextView as final
 * fields beneath a LinearLayout root. The inflate methods inflate the layout and call bind on the
 * root; a caller that already has the root can call bind directly. bind checks both ids in order
 * and throws NullPointerException with the first absent id's resource name, so no binding is ever
 * returned with a missing view.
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

public final class AdapterArtistsSingleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageViewCover;

  @NonNull
  public final TextView mTextViewTitle;

  private AdapterArtistsSingleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mImageViewCover, @NonNull TextView mTextViewTitle) {
    this.rootView = rootView;
    this.mImageViewCover = mImageViewCover;
    this.mTextViewTitle = mTextViewTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArtistsSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout_ attributes from the XML get no
    // LayoutParams and the view is not placed anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArtistsSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the explicit addView below does it, and that call needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_artists_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArtistsSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If the cover is absent, the block exits at once and the title is never looked up, so the
    // reported id is R.id.mImageViewCover.
    missingId: {
      id = R.id.mImageViewCover;
      ImageView mImageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCover == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle;
      TextView mTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only once both
      // children have been found.
      return new AdapterArtistsSingleBinding((LinearLayout) rootView, mImageViewCover,
          mTextViewTitle);
    }
    // Builds the message from the id still held at the break, for example ending in
    // id/mTextViewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
