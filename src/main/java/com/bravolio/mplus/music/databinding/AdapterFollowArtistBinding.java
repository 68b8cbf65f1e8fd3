/*
 * Binds the adapter_follow_artist layout, a LinearLayout root holding a checkbox, blur and cover
 * images and a title label, to typed final fields. Both inflate overloads create the tree and hand
 * it to bind. bind resolves the four children in a fixed order, checkbox first, and builds the
 * holder only if every lookup succeeds.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterFollowArtistBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final ImageView mImageViewBlur;

  @NonNull
  public final ImageView mImageViewCover;

  @NonNull
  public final TextView mTextViewTitle;

  private AdapterFollowArtistBinding(@NonNull LinearLayout rootView, @NonNull CheckBox mCheckBox,
      @NonNull ImageView mImageViewBlur, @NonNull ImageView mImageViewCover,
      @NonNull TextView mTextViewTitle) {
    this.rootView = rootView;
    this.mCheckBox = mCheckBox;
    this.mImageViewBlur = mImageViewBlur;
    this.mImageViewCover = mImageViewCover;
    this.mTextViewTitle = mTextViewTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFollowArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFollowArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching is left to addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.adapter_follow_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFollowArtistBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null result breaks out of the block with id still naming that child, so the exception
    // after the block reports it.
    missingId: {
      id = R.id.mCheckBox;
      CheckBox mCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.mImageViewBlur;
      ImageView mImageViewBlur = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewBlur == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new AdapterFollowArtistBinding((LinearLayout) rootView, mCheckBox, mImageViewBlur,
          mImageViewCover, mTextViewTitle);
    }
    // If, for example, mImageViewBlur is absent, the message names it, even though mCheckBox was
    // found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
