/*
 * Binds an adapter_phone_song row. The row holds a LinearLayout root (also exposed as
 * mLinearLayout), a checkbox, a FrameLayout, a cover image, a downloaded-state image, two progress
 * bars, a text container with title and artist, and a plain View. The two inflate overloads both
 * call bind, which checks the ten child views in field order and throws at the first missing one;
 * the root needs no lookup. A returned binding thus has all eleven public fields non-null, and
 * they never change.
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

public final class AdapterPhoneSongBinding {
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

  private AdapterPhoneSongBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downloadedImageView, @NonNull ProgressBar downloadingProgress,
      @NonNull CheckBox mCheckbox, @NonNull FrameLayout mFrameLayout,
      @NonNull ImageView mImageViewCover, @NonNull LinearLayout mLinearLayout,
      @NonNull LinearLayout mLinearLayoutText, @NonNull TextView mTextViewArtist,
      @NonNull TextView mTextViewTitle, @NonNull View mView,
      @NonNull ProgressBar pendingProgress) {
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

  /**
   * No parent is given, so the row stays unattached and the inflater drops the layout_ attributes
   * on its root.
   */
  @NonNull
  public static AdapterPhoneSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPhoneSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_phone_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPhoneSongBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Every lookup sets id first, so after a break id names the view that was absent. For example,
    // a row that has the checkbox but no mFrameLayout fails with a message ending in
    // id/mFrameLayout, and the six later IDs are never searched.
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

      // The root is reused as mLinearLayout. Because id is not updated before this cast, a root of
      // another class throws ClassCastException instead of the missing-view message.
      LinearLayout mLinearLayout = (LinearLayout) rootView;

      id = R.id.mLinearLayoutText;
      // mLinearLayoutText is a separate child container, unlike mLinearLayout, so it must be found
      // under the root.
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
      // This view is typed only as View, so any view with this ID is accepted.
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.pendingProgress;
      ProgressBar pendingProgress = ViewBindings.findChildViewById(rootView, id);
      if (pendingProgress == null) {
        break missingId;
      }

      return new AdapterPhoneSongBinding((LinearLayout) rootView, downloadedImageView,
          downloadingProgress, mCheckbox, mFrameLayout, mImageViewCover, mLinearLayout,
          mLinearLayoutText, mTextViewArtist, mTextViewTitle, mView, pendingProgress);
    }
    // Reached only through a break. The numeric ID is turned into its resource name, so the
    // message reads as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
