/*
 * Binds an adapter_notification row: a LinearLayout root, also exposed as mLinearLayout, with a
 * cover image, a title TextView and a description TextView. bind resolves the three children in
 * turn and throws for the first one absent, so a returned binding holds all of them.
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

public final class AdapterNotificationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageViewCover;

  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final TextView mTextViewDesc;

  @NonNull
  public final TextView mTextViewTitle;

  private AdapterNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mImageViewCover, @NonNull LinearLayout mLinearLayout,
      @NonNull TextView mTextViewDesc, @NonNull TextView mTextViewTitle) {
    this.rootView = rootView;
    this.mImageViewCover = mImageViewCover;
    this.mLinearLayout = mLinearLayout;
    this.mTextViewDesc = mTextViewDesc;
    this.mTextViewTitle = mTextViewTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the row's root are not applied and the
   * row is left unattached.
   */
  @NonNull
  public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // A break leaves id at the ID of the lookup that failed. For example, with the cover present
    // but mTextViewDesc absent, the message cites mTextViewDesc and mTextViewTitle is never
    // searched.
    missingId: {
      id = R.id.mImageViewCover;
      ImageView mImageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCover == null) {
        break missingId;
      }

      // The root doubles as mLinearLayout without a lookup, so id is not changed here. A root that
      // is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout mLinearLayout = (LinearLayout) rootView;

      id = R.id.mTextViewDesc;
      TextView mTextViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDesc == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle;
      TextView mTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle == null) {
        break missingId;
      }

      return new AdapterNotificationBinding((LinearLayout) rootView, mImageViewCover,
          mLinearLayout, mTextViewDesc, mTextViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
