/*
 * Wraps the dialog_social_login layout, exposing its root FrameLayout plus a button, a user image
 * and three text views for description, type and username as typed final fields. Inflation always
 * passes through bind, which resolves the five children in declaration order and builds the
 * binding through the private constructor. A returned binding therefore holds every view. A layout
 * missing any of these ids fails at bind time, and the exception names the first one absent.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSocialLoginBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button mButton;

  @NonNull
  public final ImageView mImageViewUser;

  @NonNull
  public final TextView mTextViewDesc;

  @NonNull
  public final TextView mTextViewType;

  @NonNull
  public final TextView mTextViewUsername;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private DialogSocialLoginBinding(@NonNull FrameLayout rootView, @NonNull Button mButton,
      @NonNull ImageView mImageViewUser, @NonNull TextView mTextViewDesc,
      @NonNull TextView mTextViewType, @NonNull TextView mTextViewUsername) {
    this.rootView = rootView;
    this.mButton = mButton;
    this.mImageViewUser = mImageViewUser;
    this.mTextViewDesc = mTextViewDesc;
    this.mTextViewType = mTextViewType;
    this.mTextViewUsername = mTextViewUsername;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSocialLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSocialLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Providing parent with attachToRoot false lets parent supply the root's layout params while
    // the inflater still returns the layout root.
    View root = inflater.inflate(R.layout.dialog_social_login, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSocialLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id follows the lookup in progress, so a break leaves it naming the missing view; if
    // mTextViewDesc is absent, the exception names it and mTextViewType and mTextViewUsername are
    // not searched.
    missingId: {
      id = R.id.mButton;
      Button mButton = ViewBindings.findChildViewById(rootView, id);
      if (mButton == null) {
        break missingId;
      }

      id = R.id.mImageViewUser;
      ImageView mImageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewUser == null) {
        break missingId;
      }

      id = R.id.mTextViewDesc;
      TextView mTextViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDesc == null) {
        break missingId;
      }

      id = R.id.mTextViewType;
      TextView mTextViewType = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewType == null) {
        break missingId;
      }

      id = R.id.mTextViewUsername;
      TextView mTextViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewUsername == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new DialogSocialLoginBinding((FrameLayout) rootView, mButton, mImageViewUser,
          mTextViewDesc, mTextViewType, mTextViewUsername);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
