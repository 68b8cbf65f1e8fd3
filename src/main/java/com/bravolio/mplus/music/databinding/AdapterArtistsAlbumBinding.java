/*
 * Wraps the adapter_artists_album layout so its cover image and title text are reachable as final
 * fields under a LinearLayout root. Either inflate overload inflates the layout and passes the
 * root to bind. bind resolves the two children by id in a fixed order and either constructs the
 * binding or throws NullPointerException naming the first id it could not find.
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

public final class AdapterArtistsAlbumBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageViewCover;

  @NonNull
  public final TextView mTextViewTitle;

  /**
   * Only bind calls this constructor, after it has confirmed that both views exist.
   */
  private AdapterArtistsAlbumBinding(@NonNull LinearLayout rootView,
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
  public static AdapterArtistsAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent, so the root gets no parent-derived
    // LayoutParams and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArtistsAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for LayoutParams, because attachToRoot is false. If
    // attachToParent is true, the root is added explicitly afterwards, and a null parent then
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_artists_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArtistsAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters for the error: with only the title absent, id is R.id.mTextViewTitle at the
    // break.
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

      // The LinearLayout cast is checked last, so a root of another type throws ClassCastException
      // rather than the missing-view message.
      return new AdapterArtistsAlbumBinding((LinearLayout) rootView, mImageViewCover,
          mTextViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
