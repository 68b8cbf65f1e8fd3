/*
 * Binds an adapter_mixed_song row. The row holds cover and options images, title and artist text,
 * two progress bars for downloading and pending, a plain View, and the LinearLayout root, which is
 * exposed again as mLinearLayout. Both inflate overloads end in bind, which resolves the seven
 * children in a fixed order and throws naming the first one missing, so every field of a returned
 * binding is non-null. getRoot and mLinearLayout share the same object, so changing one changes
 * the other.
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

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterMixedSongBinding {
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

  @NonNull
  public final View mView;

  private AdapterMixedSongBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMixedSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used to build LayoutParams for the row even when the row is not attached to it. It
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static AdapterMixedSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_mixed_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMixedSongBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id always holds the ID of the lookup in progress. A break jumps past the return to the lines
    // that report it.
    missingId: {
      id = R.id.mImageViewCover;
      ImageView mImageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCover == null) {
        break missingId;
      }

      id = R.id.mImageViewOptions;
      ImageView mImageViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewOptions == null) {
        break missingId;
      }

      // mLinearLayout is the root itself rather than a child, so it has no ID check and cannot be
      // missing. A root of another class throws ClassCastException here, after the two image
      // lookups have already succeeded.
      LinearLayout mLinearLayout = (LinearLayout) rootView;

      id = R.id.mProgressBarDownloading;
      ProgressBar mProgressBarDownloading = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBarDownloading == null) {
        break missingId;
      }

      id = R.id.mProgressBarPending;
      ProgressBar mProgressBarPending = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBarPending == null) {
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

      id = R.id.mView;
      // This view is looked up only as a plain View, so any view class carrying this ID satisfies
      // it.
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      return new AdapterMixedSongBinding((LinearLayout) rootView, mImageViewCover, mImageViewOptions,
          mLinearLayout, mProgressBarDownloading, mProgressBarPending, mTextViewArtist,
          mTextViewTitle, mView);
    }
    // getResourceName turns the numeric ID into its package:id/name form. For example, a row
    // lacking mProgressBarPending but holding every view before it produces a message ending in
    // id/mProgressBarPending.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
