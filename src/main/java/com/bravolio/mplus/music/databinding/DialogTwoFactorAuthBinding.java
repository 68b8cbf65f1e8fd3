/*
 * Wraps the dialog_two_factor_auth layout, exposing its root FrameLayout plus a button, two copy
 * image views and text views for the OTP and personal id as typed final fields. Both inflate
 * overloads end in bind, which looks up the five children in a fixed order and builds the binding
 * through the private constructor. As a result, a returned binding always holds every view. The
 * first absent id is reported in a NullPointerException, and the remaining lookups are skipped.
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

public final class DialogTwoFactorAuthBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button mButton;

  @NonNull
  public final ImageView mImageViewCopyID;

  @NonNull
  public final ImageView mImageViewCopyOTP;

  @NonNull
  public final TextView mTextViewOTP;

  @NonNull
  public final TextView mTextViewPersonalId;

  /**
   * Private, so every instance has passed all five null checks in bind.
   */
  private DialogTwoFactorAuthBinding(@NonNull FrameLayout rootView, @NonNull Button mButton,
      @NonNull ImageView mImageViewCopyID, @NonNull ImageView mImageViewCopyOTP,
      @NonNull TextView mTextViewOTP, @NonNull TextView mTextViewPersonalId) {
    this.rootView = rootView;
    this.mButton = mButton;
    this.mImageViewCopyID = mImageViewCopyID;
    this.mImageViewCopyOTP = mImageViewCopyOTP;
    this.mTextViewOTP = mTextViewOTP;
    this.mTextViewPersonalId = mTextViewPersonalId;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root layout params from parent while
    // still returning the layout root.
    View root = inflater.inflate(R.layout.dialog_two_factor_auth, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoFactorAuthBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id tracks the lookup under way, so a break leaves it at the failing id; if both copy image
    // views are found but mTextViewOTP is not, the message names mTextViewOTP and
    // mTextViewPersonalId is never searched.
    missingId: {
      id = R.id.mButton;
      Button mButton = ViewBindings.findChildViewById(rootView, id);
      if (mButton == null) {
        break missingId;
      }

      id = R.id.mImageViewCopyID;
      ImageView mImageViewCopyID = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCopyID == null) {
        break missingId;
      }

      id = R.id.mImageViewCopyOTP;
      ImageView mImageViewCopyOTP = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCopyOTP == null) {
        break missingId;
      }

      id = R.id.mTextViewOTP;
      TextView mTextViewOTP = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewOTP == null) {
        break missingId;
      }

      id = R.id.mTextViewPersonalId;
      TextView mTextViewPersonalId = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewPersonalId == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new DialogTwoFactorAuthBinding((FrameLayout) rootView, mButton, mImageViewCopyID,
          mImageViewCopyOTP, mTextViewOTP, mTextViewPersonalId);
    }
    // Resolves the numeric id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
