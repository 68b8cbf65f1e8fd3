/*
 * Binds a song-row layout to final fields: a LinearLayout root with cover and add images, title
 * and artist texts, and a plain View. inflate builds the row and passes its root to bind. bind
 * looks up five children by id and reuses the root itself for mLinearLayout. It builds the binding
 * only when all five lookups succeed, and otherwise throws with the missing id's name.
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

public final class ItemAddSongBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageViewAdd;

  @NonNull
  public final ImageView mImageViewCover;

  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final TextView mTextViewArtist;

  @NonNull
  public final TextView mTextViewTitle;

  @NonNull
  public final View mView;

  private ItemAddSongBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageViewAdd,
      @NonNull ImageView mImageViewCover, @NonNull LinearLayout mLinearLayout,
      @NonNull TextView mTextViewArtist, @NonNull TextView mTextViewTitle, @NonNull View mView) {
    this.rootView = rootView;
    this.mImageViewAdd = mImageViewAdd;
    this.mImageViewCover = mImageViewCover;
    // mLinearLayout and the value returned by getRoot() are the same object.
    this.mLinearLayout = mLinearLayout;
    this.mTextViewArtist = mTextViewArtist;
    this.mTextViewTitle = mTextViewTitle;
    this.mView = mView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot stays false so the returned view is the
    // row root, and addView below attaches it when requested.
    View root = inflater.inflate(R.layout.item_add_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddSongBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.mImageViewAdd;
      ImageView mImageViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewAdd == null) {
        break missingId;
      }

      id = R.id.mImageViewCover;
      ImageView mImageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCover == null) {
        break missingId;
      }

      // The root layout itself serves as mLinearLayout.
      LinearLayout mLinearLayout = (LinearLayout) rootView;

      // The mLinearLayout step has no lookup and leaves id unchanged, so it can never be the cause
      // of the exception.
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

      // mView is typed as a plain View, so any view type with this id passes.
      id = R.id.mView;
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      // The root is cast again for the root field; both casts assume a LinearLayout root.
      return new ItemAddSongBinding((LinearLayout) rootView, mImageViewAdd, mImageViewCover,
          mLinearLayout, mTextViewArtist, mTextViewTitle, mView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
