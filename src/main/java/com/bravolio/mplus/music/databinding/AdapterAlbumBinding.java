/*
 * Gives typed access to the adapter_album layout's cover image and its artist and title text
 * views, so callers avoid repeated id lookups. Both inflate overloads inflate the layout and pass
 * its root to bind. bind finds each child by id, stops at the first one that is absent, and builds
 * the binding through the private constructor only when all three exist. Each instance holds
 * references into one inflated view tree and shares nothing with other instances.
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

public final class AdapterAlbumBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageViewCover;

  @NonNull
  public final TextView mTextViewArtist;

  @NonNull
  public final TextView mTextViewTitle;

  /**
   * Private, so every instance comes out of bind, and every field is therefore a view that bind
   * has already checked is present.
   */
  private AdapterAlbumBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageViewCover,
      @NonNull TextView mTextViewArtist, @NonNull TextView mTextViewTitle) {
    this.rootView = rootView;
    this.mImageViewCover = mImageViewCover;
    this.mTextViewArtist = mTextViewArtist;
    this.mTextViewTitle = mTextViewTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes from the XML are not turned into LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only uses parent to build the root's
    // LayoutParams. Attaching is done separately below, and attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so the error names the earliest absent view: with both the cover
    // and the title absent, id is still R.id.mImageViewCover when the block exits.
    missingId: {
      id = R.id.mImageViewCover;
      ImageView mImageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCover == null) {
        break missingId;
      }

      id = R.id.mTextViewArtist;
      TextView mTextViewArtist = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewArtist == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle;
      TextView mTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found, so a root of another
      // type fails with ClassCastException, not with the missing-view message.
      return new AdapterAlbumBinding((LinearLayout) rootView, mImageViewCover, mTextViewArtist,
          mTextViewTitle);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/mTextViewArtist, and that name is appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
