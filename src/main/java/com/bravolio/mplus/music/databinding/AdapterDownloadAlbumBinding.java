/*
 * Holds typed references to the views of the adapter_download_album layout: a LinearLayout root,
 * cover and downloaded-state images, a checkbox, a frame, a text container, artist and title
 * labels, a plain view and two progress bars. Both inflate routes feed into bind, which resolves
 * ten children by id in a fixed order and stops at the first one that is absent. The root itself
 * also fills the mLinearLayout field. Once built, the holder does not change, and adapter code
 * reads its public fields directly.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterDownloadAlbumBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadedImageView;

  @NonNull
  public final ProgressBar downloadingProgress;

  @NonNull
  public final CheckBox mCheckbox;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final ImageView mImageViewCover;

  /**
   * Refers to the root itself rather than a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final LinearLayout mLinearLayoutText;

  @NonNull
  public final TextView mTextViewArtist;

  @NonNull
  public final TextView mTextViewTitle;

  @NonNull
  public final View mView;

  @NonNull
  public final ProgressBar pendingProgress;

  private AdapterDownloadAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downloadedImageView, @NonNull ProgressBar downloadingProgress,
      @NonNull CheckBox mCheckbox, @NonNull FrameLayout mFrameLayout,
      @NonNull ImageView mImageViewCover, @NonNull LinearLayout mLinearLayout,
      @NonNull LinearLayout mLinearLayoutText, @NonNull TextView mTextViewArtist,
      @NonNull TextView mTextViewTitle, @NonNull View mView, @NonNull ProgressBar pendingProgress) {
    this.rootView = rootView;
    this.downloadedImageView = downloadedImageView;
    this.downloadingProgress = downloadingProgress;
    this.mCheckbox = mCheckbox;
    this.mFrameLayout = mFrameLayout;
    this.mImageViewCover = mImageViewCover;
    this.mLinearLayout = mLinearLayout;
    this.mLinearLayoutText = mLinearLayoutText;
    this.mTextViewArtist = mTextViewArtist;
    this.mTextViewTitle = mTextViewTitle;
    this.mView = mView;
    this.pendingProgress = pendingProgress;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDownloadAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDownloadAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets the inflater derive layout params from
    // it, and attaching is done by hand below. attachToParent true requires a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.adapter_download_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDownloadAlbumBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null lookup breaks out of this block with id still holding that view's id, which the
    // code after the block reports.
    missingId: {
      id = R.id.downloadedImageView;
      ImageView downloadedImageView = ViewBindings.findChildViewById(rootView, id);
      if (downloadedImageView == null) {
        break missingId;
      }

      id = R.id.downloadingProgress;
      ProgressBar downloadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadingProgress == null) {
        break missingId;
      }

      id = R.id.mCheckbox;
      CheckBox mCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mCheckbox == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.mImageViewCover;
      ImageView mImageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCover == null) {
        break missingId;
      }

      // mLinearLayout comes from the root by a cast rather than a lookup, so it never sets id and
      // can never be the view reported as missing. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout mLinearLayout = (LinearLayout) rootView;

      id = R.id.mLinearLayoutText;
      LinearLayout mLinearLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutText == null) {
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
      // Typed as a plain View, so a widget of any class with this id satisfies the lookup.
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.pendingProgress;
      ProgressBar pendingProgress = ViewBindings.findChildViewById(rootView, id);
      if (pendingProgress == null) {
        break missingId;
      }

      return new AdapterDownloadAlbumBinding((LinearLayout) rootView, downloadedImageView,
          downloadingProgress, mCheckbox, mFrameLayout, mImageViewCover, mLinearLayout,
          mLinearLayoutText, mTextViewArtist, mTextViewTitle, mView, pendingProgress);
    }
    // If, for example, mTextViewTitle is absent, id equals R.id.mTextViewTitle here, and its
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
