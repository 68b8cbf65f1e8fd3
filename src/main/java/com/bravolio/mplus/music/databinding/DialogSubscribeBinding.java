/*
 * Wraps the dialog_subscribe layout, exposing its root FrameLayout plus an inner FrameLayout, an
 * image and title and description text views as typed final fields. Both inflate overloads end in
 * bind, which resolves the four children once and passes them to the private constructor. As a
 * result, a returned binding always holds all four views. The first absent id ends the lookups and
 * is reported by name.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSubscribeBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child container, separate from the private root even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final TextView mTextViewDesc;

  @NonNull
  public final TextView mTextViewTitle;

  /**
   * Private, so every instance comes from bind with all four views non-null.
   */
  private DialogSubscribeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mFrameLayout,
      @NonNull ImageView mImageView, @NonNull TextView mTextViewDesc,
      @NonNull TextView mTextViewTitle) {
    this.rootView = rootView;
    this.mFrameLayout = mFrameLayout;
    this.mImageView = mImageView;
    this.mTextViewDesc = mTextViewDesc;
    this.mTextViewTitle = mTextViewTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params from parent
    // while returning the layout root.
    View root = inflater.inflate(R.layout.dialog_subscribe, parent, false);
    // attachToParent true with a null parent throws here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id holds the id being looked up, so a break leaves it naming the missing view; if mImageView
    // is absent, the message names it and the two text views are not searched.
    missingId: {
      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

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

      return new DialogSubscribeBinding((FrameLayout) rootView, mFrameLayout, mImageView,
          mTextViewDesc, mTextViewTitle);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
