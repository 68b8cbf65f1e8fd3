/*
 * Binds the item_playlist_single layout, a FrameLayout root with a cover image and count and title
 * text, to typed fields. inflate builds the tree and calls bind. bind casts the root and resolves
 * three children by id, returning a binding only when all are found; otherwise it throws an
 * exception naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPlaylistSingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself under a second name; bind fills it by cast, so it and rootView are one view.
   */
  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final ImageView mImageViewCover;

  @NonNull
  public final TextView mTextViewCount;

  @NonNull
  public final TextView mTextViewTitle;

  private ItemPlaylistSingleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mFrameLayout, @NonNull ImageView mImageViewCover,
      @NonNull TextView mTextViewCount, @NonNull TextView mTextViewTitle) {
    this.rootView = rootView;
    this.mFrameLayout = mFrameLayout;
    this.mImageViewCover = mImageViewCover;
    this.mTextViewCount = mTextViewCount;
    this.mTextViewTitle = mTextViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent shapes the root's layout params because false is passed to the inflater;
   * attachment follows only on request. A true flag with a null parent throws at addView.
   */
  @NonNull
  public static ItemPlaylistSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_playlist_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistSingleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      // Casting first means a root that is not a FrameLayout throws ClassCastException before any
      // child is looked up.
      FrameLayout mFrameLayout = (FrameLayout) rootView;

      id = R.id.mImageViewCover;
      ImageView mImageViewCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCover == null) {
        break missingId;
      }

      id = R.id.mTextViewCount;
      TextView mTextViewCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewCount == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle;
      TextView mTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle == null) {
        break missingId;
      }

      return new ItemPlaylistSingleBinding((FrameLayout) rootView, mFrameLayout, mImageViewCover,
          mTextViewCount, mTextViewTitle);
    }
    // Example: if mTextViewCount is missing, the cover lookup succeeds, id holds
    // R.id.mTextViewCount, and the message ends with its package:id/mTextViewCount name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
