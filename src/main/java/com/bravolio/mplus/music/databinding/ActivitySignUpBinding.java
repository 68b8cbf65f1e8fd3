/*
 * Binds the sign-up form layout: four input fields, a matching error text view for each, a
 * password eye image, a terms text view and a continue button. The CoordinatorLayout root is kept
 * privately and also exposed as mCoordinatorLayout. inflate builds the hierarchy and defers to
 * bind. bind resolves every view by id, throws on the first absent one and otherwise fills the
 * private constructor.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySignUpBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button mButtonContinue;

  /**
   * Refers to the root itself; bind casts rootView for this field rather than searching for a
   * child.
   */
  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;

  @NonNull
  public final EditText mEditTextEmail;

  @NonNull
  public final EditText mEditTextName;

  @NonNull
  public final EditText mEditTextPassword;

  @NonNull
  public final EditText mEditTextPhone;

  @NonNull
  public final ImageView mImageViewEye;

  /**
   * bind requires each error text view to exist just like the inputs, so removing one from the
   * layout makes bind throw.
   */
  @NonNull
  public final TextView mTextViewEmailError;

  @NonNull
  public final TextView mTextViewNameError;

  @NonNull
  public final TextView mTextViewPasswordError;

  @NonNull
  public final TextView mTextViewPhoneError;

  @NonNull
  public final TextView mTextViewTerms;

  /**
   * Arguments are positional and several share a type (four EditText, five TextView). Swapping two
   * in bind's call would still compile but would bind the wrong views to these fields.
   */
  private ActivitySignUpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button mButtonContinue, @NonNull CoordinatorLayout mCoordinatorLayout,
      @NonNull EditText mEditTextEmail, @NonNull EditText mEditTextName,
      @NonNull EditText mEditTextPassword, @NonNull EditText mEditTextPhone,
      @NonNull ImageView mImageViewEye, @NonNull TextView mTextViewEmailError,
      @NonNull TextView mTextViewNameError, @NonNull TextView mTextViewPasswordError,
      @NonNull TextView mTextViewPhoneError, @NonNull TextView mTextViewTerms) {
    this.rootView = rootView;
    this.mButtonContinue = mButtonContinue;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.mEditTextEmail = mEditTextEmail;
    this.mEditTextName = mEditTextName;
    this.mEditTextPassword = mEditTextPassword;
    this.mEditTextPhone = mEditTextPhone;
    this.mImageViewEye = mImageViewEye;
    this.mTextViewEmailError = mTextViewEmailError;
    this.mTextViewNameError = mTextViewNameError;
    this.mTextViewPasswordError = mTextViewPasswordError;
    this.mTextViewPhoneError = mTextViewPhoneError;
    this.mTextViewTerms = mTextViewTerms;
  }

  @NonNull
  public View getRoot() {
    // Returns the same instance as getRoot_2, exposed as View.
    return getRoot_2();
  }

  @NonNull
  public CoordinatorLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind needs. A given
    // parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so a break hands the throw below the first view that
    // could not be found.
    missingId: {
      id = R.id.mButtonContinue;
      Button mButtonContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (mButtonContinue == null) {
        break missingId;
      }

      // This cast runs after only the continue button has been found. A root that is not a
      // CoordinatorLayout therefore fails with ClassCastException even if later children are also
      // absent.
      CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.mEditTextEmail;
      EditText mEditTextEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mEditTextEmail == null) {
        break missingId;
      }

      id = R.id.mEditTextName;
      EditText mEditTextName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mEditTextName == null) {
        break missingId;
      }

      id = R.id.mEditTextPassword;
      EditText mEditTextPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mEditTextPassword == null) {
        break missingId;
      }

      id = R.id.mEditTextPhone;
      EditText mEditTextPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mEditTextPhone == null) {
        break missingId;
      }

      id = R.id.mImageViewEye;
      ImageView mImageViewEye = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewEye == null) {
        break missingId;
      }

      id = R.id.mTextViewEmailError;
      TextView mTextViewEmailError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewEmailError == null) {
        break missingId;
      }

      id = R.id.mTextViewNameError;
      TextView mTextViewNameError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewNameError == null) {
        break missingId;
      }

      id = R.id.mTextViewPasswordError;
      TextView mTextViewPasswordError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewPasswordError == null) {
        break missingId;
      }

      id = R.id.mTextViewPhoneError;
      TextView mTextViewPhoneError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewPhoneError == null) {
        break missingId;
      }

      id = R.id.mTextViewTerms;
      TextView mTextViewTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTerms == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, because the same cast above already succeeded.
      return new ActivitySignUpBinding((CoordinatorLayout) rootView, mButtonContinue,
          mCoordinatorLayout, mEditTextEmail, mEditTextName, mEditTextPassword, mEditTextPhone,
          mImageViewEye, mTextViewEmailError, mTextViewNameError, mTextViewPasswordError,
          mTextViewPhoneError, mTextViewTerms);
    }
    // Example: if everything up to mTextViewEmailError is found but mTextViewNameError is absent,
    // id is R.id.mTextViewNameError, and the exception text ends with that resource's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
