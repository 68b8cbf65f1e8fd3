/*
 * Binds the dialog_password layout, which holds a sign-in button, a password entry field and an
 * eye image. Callers get an instance through inflate, which builds the views, or through bind on
 * an existing view. bind looks the three children up in order and throws a NullPointerException
 * naming the first one not found.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPasswordBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button mButtonSignIn;

  @NonNull
  public final EditText mEditTextPassword;

  @NonNull
  public final ImageView mImageViewEye;

  /**
   * Private; every field is final and set once from views that bind has already checked.
   */
  private DialogPasswordBinding(@NonNull FrameLayout rootView, @NonNull Button mButtonSignIn,
      @NonNull EditText mEditTextPassword, @NonNull ImageView mImageViewEye) {
    this.rootView = rootView;
    this.mButtonSignIn = mButtonSignIn;
    this.mEditTextPassword = mEditTextPassword;
    this.mImageViewEye = mImageViewEye;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the inflated root as the value handed to bind; a non-null parent
    // only provides layout params, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order is sign-in button, password field, eye image; for example, a layout missing only
    // the eye image passes two lookups and reports R.id.mImageViewEye.
    missingId: {
      id = R.id.mButtonSignIn;
      Button mButtonSignIn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (mButtonSignIn == null) {
        break missingId;
      }

      id = R.id.mEditTextPassword;
      EditText mEditTextPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mEditTextPassword == null) {
        break missingId;
      }

      id = R.id.mImageViewEye;
      ImageView mImageViewEye = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewEye == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, once all three children are known to exist.
      return new DialogPasswordBinding((FrameLayout) rootView, mButtonSignIn, mEditTextPassword,
          mImageViewEye);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
