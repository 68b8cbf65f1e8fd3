/*
 * Binds the item_playlist_song layout to typed fields. It is a LinearLayout root with cover and
 * options images, two progress bars, artist and title text, and a plain View. inflate builds the
 * tree and calls bind. bind checks seven children by id, reuses the root as mLinearLayout, and
 * passes everything to the private constructor. The first missing child stops the checks and
 * raises an exception naming it, so every field of a returned binding is non-null.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPlaylistSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageViewCover;

  @NonNull
  public final ImageView mImageViewOptions;

  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final ProgressBar mProgressBarDownloading;

  @NonNull
  public final ProgressBar mProgressBarPending;

  @NonNull
  public final TextView mTextViewArtist;

  @NonNull
  public final TextView mTextViewTitle;

  /**
   * Stored as a plain View, so its layout element may be any view class.
   */
  @NonNull
  public final View mView;

  /**
   * Private, so bindings are built only by bind once all nine references are known to be non-null.
   */
  private ItemPlaylistSongBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mImageViewCover, @NonNull ImageView mImageViewOptions,
      @NonNull LinearLayout mLinearLayout, @NonNull ProgressBar mProgressBarDownloading,
      @NonNull ProgressBar mProgressBarPending, @NonNull TextView mTextViewArtist,
      @NonNull TextView mTextViewTitle, @NonNull View mView) {
    this.rootView = rootView;
    this.mImageViewCover = mImageViewCover;
    this.mImageViewOptions = mImageViewOptions;
    this.mLinearLayout = mLinearLayout;
    this.mProgressBarDownloading = mProgressBarDownloading;
    this.mProgressBarPending = mProgressBarPending;
    this.mTextViewArtist = mTextViewArtist;
    this.mTextViewTitle = mTextViewTitle;
    this.mView = mView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps the root detached while a given parent supplies its layout params. addView
   * attaches only on request and fails when parent is null.
   */
  @NonNull
  public static ItemPlaylistSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_playlist_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order cover, options, downloading, pending, artist, title, view,
   * which decides the id reported when several are absent.
   */
  @NonNull
  public static ItemPlaylistSongBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.mImageViewCover;
      ImageView mImageViewCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCover == null) {
        break missingId;
      }

      id = R.id.mImageViewOptions;
      ImageView mImageViewOptions = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewOptions == null) {
        break missingId;
      }

      // Runs after the first two lookups, so a missing cover or options view is reported before a
      // non-LinearLayout root raises ClassCastException here. The cast does not touch id.
      LinearLayout mLinearLayout = (LinearLayout) rootView;

      id = R.id.mProgressBarDownloading;
      // The downloading and pending bars are separate views under distinct ids, each checked on
      // its own.
      ProgressBar mProgressBarDownloading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (mProgressBarDownloading == null) {
        break missingId;
      }

      id = R.id.mProgressBarPending;
      ProgressBar mProgressBarPending = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (mProgressBarPending == null) {
        break missingId;
      }

      id = R.id.mTextViewArtist;
      TextView mTextViewArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewArtist == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle;
      TextView mTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle == null) {
        break missingId;
      }

      id = R.id.mView;
      // The only lookup without a cast, so any view class under mView passes.
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      return new ItemPlaylistSongBinding((LinearLayout) rootView, mImageViewCover, mImageViewOptions,
          mLinearLayout, mProgressBarDownloading, mProgressBarPending, mTextViewArtist,
          mTextViewTitle, mView);
    }
    // Example: if mProgressBarPending is missing, cover, options and downloading succeed, id holds
    // R.id.mProgressBarPending, and the message ends with package:id/mProgressBarPending.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
