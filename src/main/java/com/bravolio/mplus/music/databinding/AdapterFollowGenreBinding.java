/*
 * Binds the adapter_follow_genre layout, a FrameLayout root with a checkbox and blur and cover
 * images, to typed final fields. Both inflate overloads pass their new root to bind. bind looks up
 * the three children in order and throws on the first one that is absent.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterFollowGenreBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final ImageView mImageViewBlur;

  @NonNull
  public final ImageView mImageViewCover;

  private AdapterFollowGenreBinding(@NonNull FrameLayout rootView, @NonNull CheckBox mCheckBox,
      @NonNull ImageView mImageViewBlur, @NonNull ImageView mImageViewCover) {
    this.rootView = rootView;
    this.mCheckBox = mCheckBox;
    this.mImageViewBlur = mImageViewBlur;
    this.mImageViewCover = mImageViewCover;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFollowGenreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFollowGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params here, and addView attaches the root afterwards. That
    // step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_follow_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFollowGenreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out with id still holding that child's id, which the code after the
    // block reports.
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

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new AdapterFollowGenreBinding((FrameLayout) rootView, mCheckBox, mImageViewBlur,
          mImageViewCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
