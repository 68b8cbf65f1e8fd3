/*
 * Binds the item_playlist layout, a FrameLayout root with a play button, a cover image, and count
 * and title text, to typed fields. inflate builds the view tree and passes it to bind. bind looks
 * up all four children by id and returns a binding only when none is missing; otherwise it throws
 * an exception naming the first missing id.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPlaylistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton mImageButtonPlay;

  @NonNull
  public final ImageView mImageViewCover;

  @NonNull
  public final TextView mTextViewCount;

  @NonNull
  public final TextView mTextViewTitle;

  private ItemPlaylistBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton mImageButtonPlay, @NonNull ImageView mImageViewCover,
      @NonNull TextView mTextViewCount, @NonNull TextView mTextViewTitle) {
    this.rootView = rootView;
    this.mImageButtonPlay = mImageButtonPlay;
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
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent supplies the root's layout params, and the false argument leaves the root
   * unattached; addView attaches it only on request. Passing true with a null parent throws at
   * addView.
   */
  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order button, cover, count, title, and the first null ends the labeled
   * block.
   */
  @NonNull
  public static ItemPlaylistBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.mImageButtonPlay;
      ImageButton mImageButtonPlay = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonPlay == null) {
        break missingId;
      }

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

      // The FrameLayout cast comes only after every lookup, so a missing child is reported before
      // a wrong root type would raise ClassCastException.
      return new ItemPlaylistBinding((FrameLayout) rootView, mImageButtonPlay, mImageViewCover,
          mTextViewCount, mTextViewTitle);
    }
    // Example: a layout lacking mTextViewCount passes the first two lookups and leaves id at
    // R.id.mTextViewCount, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
