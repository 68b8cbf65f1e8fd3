/*
 * Binds the verification layout: a ConstraintLayout root, a continue button and an email field.
 * inflate builds the hierarchy and passes it to bind. bind looks up both children by id and throws
 * naming the first one it cannot find.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityVerificationBinding {
  /**
   * Unlike the CoordinatorLayout roots of the sign-in and sign-up bindings, this root is a
   * ConstraintLayout, and bind's cast requires exactly that type or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mButtonContinue;

  @NonNull
  public final EditText mEditTextEmail;

  private ActivityVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mButtonContinue, @NonNull EditText mEditTextEmail) {
    this.rootView = rootView;
    this.mButtonContinue = mButtonContinue;
    this.mEditTextEmail = mEditTextEmail;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.mButtonContinue;
      Button mButtonContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (mButtonContinue == null) {
        break missingId;
      }

      id = R.id.mEditTextEmail;
      EditText mEditTextEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mEditTextEmail == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a missing child is reported first.
      return new ActivityVerificationBinding((ConstraintLayout) rootView, mButtonContinue,
          mEditTextEmail);
    }
    // Example: if the button exists but mEditTextEmail does not, the message ends with the full
    // resource name of R.id.mEditTextEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
