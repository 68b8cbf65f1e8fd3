/*
 * Binds the nine required child views of the sign-in layout, plus its CoordinatorLayout root, to
 * final fields. inflate creates the hierarchy and hands it to bind. bind looks up every child by
 * id, stops at the first one that is absent and otherwise builds the instance through the private
 * constructor.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySignInBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton mButtonSignIn;

  /**
   * Declared as TextView, so bind's cast accepts any TextView subclass under this id, including a
   * Button.
   */
  @NonNull
  public final TextView mButtonSignUp;

  @NonNull
  public final EditText mEditTextEmail;

  @NonNull
  public final EditText mEditTextPassword;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final ImageView mImageViewEye;

  @NonNull
  public final ImageView mImageViewGradient;

  @NonNull
  public final ImageView mImageViewLogo;

  @NonNull
  public final TextView mTextViewForgotPass;

  private ActivitySignInBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton mButtonSignIn, @NonNull TextView mButtonSignUp,
      @NonNull EditText mEditTextEmail, @NonNull EditText mEditTextPassword,
      @NonNull ImageView mImageView, @NonNull ImageView mImageViewEye,
      @NonNull ImageView mImageViewGradient, @NonNull ImageView mImageViewLogo,
      @NonNull TextView mTextViewForgotPass) {
    this.rootView = rootView;
    this.mButtonSignIn = mButtonSignIn;
    this.mButtonSignUp = mButtonSignUp;
    this.mEditTextEmail = mEditTextEmail;
    this.mEditTextPassword = mEditTextPassword;
    this.mImageView = mImageView;
    this.mImageViewEye = mImageViewEye;
    this.mImageViewGradient = mImageViewGradient;
    this.mImageViewLogo = mImageViewLogo;
    this.mTextViewForgotPass = mTextViewForgotPass;
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as getRoot_2, widened to View.
    return getRoot_2();
  }

  @NonNull
  public CoordinatorLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a hierarchy with no parent, so it is not attached and has no container layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root instead of the parent. An
    // optional parent is used only for the root's layout params.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is updated before each one, so a break reports the first
    // absent view and skips the rest.
    missingId: {
      id = R.id.mButtonSignIn;
      // A view that has the right id but is not an ImageButton raises ClassCastException here, not
      // the missing-view message below.
      ImageButton mButtonSignIn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (mButtonSignIn == null) {
        break missingId;
      }

      id = R.id.mButtonSignUp;
      TextView mButtonSignUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mButtonSignUp == null) {
        break missingId;
      }

      id = R.id.mEditTextEmail;
      EditText mEditTextEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mEditTextEmail == null) {
        break missingId;
      }

      id = R.id.mEditTextPassword;
      EditText mEditTextPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mEditTextPassword == null) {
        break missingId;
      }

      id = R.id.mImageView;
      ImageView mImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mImageViewEye;
      ImageView mImageViewEye = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewEye == null) {
        break missingId;
      }

      id = R.id.mImageViewGradient;
      ImageView mImageViewGradient = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewGradient == null) {
        break missingId;
      }

      id = R.id.mImageViewLogo;
      ImageView mImageViewLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewLogo == null) {
        break missingId;
      }

      id = R.id.mTextViewForgotPass;
      TextView mTextViewForgotPass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewForgotPass == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type.
      return new ActivitySignInBinding((CoordinatorLayout) rootView, mButtonSignIn, mButtonSignUp,
          mEditTextEmail, mEditTextPassword, mImageView, mImageViewEye, mImageViewGradient,
          mImageViewLogo, mTextViewForgotPass);
    }
    // Example: if the email and password fields exist but mImageView does not, id is
    // R.id.mImageView when the block is left, and that resource's full name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
