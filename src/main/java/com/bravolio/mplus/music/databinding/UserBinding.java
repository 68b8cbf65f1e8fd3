/*
 * Gives typed, non-null access to the ten required children of the _user layout: one ImageView,
 * five LinearLayout containers and four TextViews, all inside a LinearLayout root. Instances come
 * only from bind, called directly or through either inflate overload. bind walks the ids in a
 * fixed order, stops at the first one it cannot find and reports it by resource name, so a
 * returned binding has every field set. The fields are final and the object keeps no other state.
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

public final class UserBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final LinearLayout mLinearLayoutDownloads;

  @NonNull
  public final LinearLayout mLinearLayoutFavorites;

  @NonNull
  public final LinearLayout mLinearLayoutPhone;

  @NonNull
  public final LinearLayout mLinearLayoutSongGroup;

  @NonNull
  public final LinearLayout mLinearLayoutSubscribe;

  @NonNull
  public final TextView mTextViewActive;

  @NonNull
  public final TextView mTextViewDate;

  @NonNull
  public final TextView mTextViewProfileId;

  @NonNull
  public final TextView mTextViewTitle;

  /**
   * Argument order must match the call in bind: several parameters share a type, so swapping two
   * would still compile but bind the wrong views.
   */
  private UserBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageView,
      @NonNull LinearLayout mLinearLayoutDownloads, @NonNull LinearLayout mLinearLayoutFavorites,
      @NonNull LinearLayout mLinearLayoutPhone, @NonNull LinearLayout mLinearLayoutSongGroup,
      @NonNull LinearLayout mLinearLayoutSubscribe, @NonNull TextView mTextViewActive,
      @NonNull TextView mTextViewDate, @NonNull TextView mTextViewProfileId,
      @NonNull TextView mTextViewTitle) {
    this.rootView = rootView;
    this.mImageView = mImageView;
    this.mLinearLayoutDownloads = mLinearLayoutDownloads;
    this.mLinearLayoutFavorites = mLinearLayoutFavorites;
    this.mLinearLayoutPhone = mLinearLayoutPhone;
    this.mLinearLayoutSongGroup = mLinearLayoutSongGroup;
    this.mLinearLayoutSubscribe = mLinearLayoutSubscribe;
    this.mTextViewActive = mTextViewActive;
    this.mTextViewDate = mTextViewDate;
    this.mTextViewProfileId = mTextViewProfileId;
    this.mTextViewTitle = mTextViewTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, unchanged.
    return rootView;
  }

  @NonNull
  public static UserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only; the branch below attaches the root itself, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout._user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in sequence, and id is reassigned before each so that after a break it names
    // the failing view; if mTextViewDate is the first one absent, the seven checks before it pass,
    // the eighth breaks and the message names mTextViewDate.
    missingId: {
      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutDownloads;
      LinearLayout mLinearLayoutDownloads = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutDownloads == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutFavorites;
      LinearLayout mLinearLayoutFavorites = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutFavorites == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutPhone;
      LinearLayout mLinearLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutPhone == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutSongGroup;
      LinearLayout mLinearLayoutSongGroup = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutSongGroup == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutSubscribe;
      LinearLayout mLinearLayoutSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutSubscribe == null) {
        break missingId;
      }

      id = R.id.mTextViewActive;
      TextView mTextViewActive = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewActive == null) {
        break missingId;
      }

      id = R.id.mTextViewDate;
      TextView mTextViewDate = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDate == null) {
        break missingId;
      }

      id = R.id.mTextViewProfileId;
      TextView mTextViewProfileId = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewProfileId == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle;
      TextView mTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new UserBinding((LinearLayout) rootView, mImageView, mLinearLayoutDownloads,
          mLinearLayoutFavorites, mLinearLayoutPhone, mLinearLayoutSongGroup,
          mLinearLayoutSubscribe, mTextViewActive, mTextViewDate, mTextViewProfileId,
          mTextViewTitle);
    }
    // Reached only through a break, so id is always one of the ten ids above, and its resource
    // name is what appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
