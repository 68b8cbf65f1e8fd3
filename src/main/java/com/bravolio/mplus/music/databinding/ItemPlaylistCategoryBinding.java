/*
 * Binds the item_playlist_category layout, a LinearLayout root with two images and description and
 * title text, to typed fields. Both inflate overloads build the tree and pass it to bind. bind
 * finds the four children by id and builds a binding only when all are present; otherwise it
 * throws an exception naming the first missing one.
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

public final class ItemPlaylistCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final ImageView mImageViewCover;

  @NonNull
  public final TextView mTextViewDesc;

  @NonNull
  public final TextView mTextViewTitle;

  private ItemPlaylistCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageView,
      @NonNull ImageView mImageViewCover, @NonNull TextView mTextViewDesc,
      @NonNull TextView mTextViewTitle) {
    this.rootView = rootView;
    this.mImageView = mImageView;
    this.mImageViewCover = mImageViewCover;
    this.mTextViewDesc = mTextViewDesc;
    this.mTextViewTitle = mTextViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout params, because false is passed to the
   * inflater. Attachment happens afterwards and only on request. A true flag with a null parent
   * throws at addView.
   */
  @NonNull
  public static ItemPlaylistCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_playlist_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The children are checked in the order mImageView, mImageViewCover, mTextViewDesc,
   * mTextViewTitle, which sets which id is reported when several are absent.
   */
  @NonNull
  public static ItemPlaylistCategoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.mImageView;
      ImageView mImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mImageViewCover;
      ImageView mImageViewCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCover == null) {
        break missingId;
      }

      id = R.id.mTextViewDesc;
      TextView mTextViewDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDesc == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle;
      TextView mTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups succeed, so a root of another type is caught
      // only once every child was found.
      return new ItemPlaylistCategoryBinding((LinearLayout) rootView, mImageView, mImageViewCover,
          mTextViewDesc, mTextViewTitle);
    }
    // For example, if only mTextViewDesc is missing, id holds R.id.mTextViewDesc here, and
    // getResourceName turns it into a package:id/mTextViewDesc name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
