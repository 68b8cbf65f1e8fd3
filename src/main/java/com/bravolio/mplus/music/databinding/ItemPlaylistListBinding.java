/*
 * Binds the item_playlist_list layout, a LinearLayout root with a cover image, category and title
 * text and a plain View, to typed fields. inflate builds the tree and calls bind. bind resolves
 * four children by id and reuses the root as mLinearLayout. It returns a binding only when every
 * child exists, and otherwise throws an exception naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPlaylistListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageViewCover;

  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final TextView mTextViewCategory;

  @NonNull
  public final TextView mTextViewTitle;

  /**
   * Held as a plain View, so the view under this id may be of any class.
   */
  @NonNull
  public final View mView;

  private ItemPlaylistListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mImageViewCover, @NonNull LinearLayout mLinearLayout,
      @NonNull TextView mTextViewCategory, @NonNull TextView mTextViewTitle, @NonNull View mView) {
    this.rootView = rootView;
    this.mImageViewCover = mImageViewCover;
    this.mLinearLayout = mLinearLayout;
    this.mTextViewCategory = mTextViewCategory;
    this.mTextViewTitle = mTextViewTitle;
    this.mView = mView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The false flag leaves the root unattached while a given parent shapes its layout params;
   * addView attaches only on request and needs a non-null parent.
   */
  @NonNull
  public static ItemPlaylistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_playlist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    // The cover lookup runs before the root cast, so a missing cover is reported even when the
    // root is not a LinearLayout.
    missingId: {
      id = R.id.mImageViewCover;
      ImageView mImageViewCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCover == null) {
        break missingId;
      }

      // The cast sits between lookups but does not touch id, so the reported id stays correct. A
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout mLinearLayout = (LinearLayout) rootView;

      id = R.id.mTextViewCategory;
      TextView mTextViewCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewCategory == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle;
      TextView mTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle == null) {
        break missingId;
      }

      id = R.id.mView;
      // No cast is applied here, so only a missing view can fail this step.
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      return new ItemPlaylistListBinding((LinearLayout) rootView, mImageViewCover, mLinearLayout,
          mTextViewCategory, mTextViewTitle, mView);
    }
    // For example, with mTextViewTitle absent, the cover and category lookups succeed and the
    // message names R.id.mTextViewTitle as package:id/mTextViewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
