/*
 * Wraps a view tree inflated from the adapter_create_playlist layout and keeps typed references to
 * its check and cover images and its count and name labels, so callers avoid repeated lookups.
 * Both inflate overloads end in bind, which may also be called on a root that already exists. bind
 * resolves each child by id and builds a holder whose fields are fixed from then on.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterCreatePlaylistBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout that
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mImageViewCheck;

  @NonNull
  public final ImageView mImageViewCover;

  @NonNull
  public final TextView mTextViewCount;

  @NonNull
  public final TextView mTextViewName;

  private AdapterCreatePlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mImageViewCheck, @NonNull ImageView mImageViewCover,
      @NonNull TextView mTextViewCount, @NonNull TextView mTextViewName) {
    this.rootView = rootView;
    this.mImageViewCheck = mImageViewCheck;
    this.mImageViewCover = mImageViewCover;
    this.mTextViewCount = mTextViewCount;
    this.mTextViewName = mTextViewName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from
    // it, and attaching is done separately below. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.adapter_create_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCreatePlaylistBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id still set to that view, so only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.mImageViewCheck;
      ImageView mImageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCheck == null) {
        break missingId;
      }

      id = R.id.mImageViewCover;
      ImageView mImageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCover == null) {
        break missingId;
      }

      id = R.id.mTextViewCount;
      TextView mTextViewCount = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewCount == null) {
        break missingId;
      }

      id = R.id.mTextViewName;
      TextView mTextViewName = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // four children were found.
      return new AdapterCreatePlaylistBinding((ConstraintLayout) rootView, mImageViewCheck,
          mImageViewCover, mTextViewCount, mTextViewName);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
