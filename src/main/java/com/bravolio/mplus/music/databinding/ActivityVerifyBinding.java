/*
 * Binds a layout with two radio buttons, a radio group and a button under a CoordinatorLayout
 * root, which is also exposed as mCoordinatorLayout. inflate creates the hierarchy and defers to
 * bind. bind finds each child by id and throws on the first one absent.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityVerifyBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RadioButton emailRadioButton;

  /**
   * bind checks only that a view with this id exists somewhere under the root. It does not check
   * that the two radio buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup genderRadioGroup;

  /**
   * The same object as rootView, assigned from the cast root rather than found by id.
   */
  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;

  @NonNull
  public final RadioButton phoneRadioButton;

  @NonNull
  public final Button verifyButton;

  private ActivityVerifyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioButton emailRadioButton, @NonNull RadioGroup genderRadioGroup,
      @NonNull CoordinatorLayout mCoordinatorLayout, @NonNull RadioButton phoneRadioButton,
      @NonNull Button verifyButton) {
    this.rootView = rootView;
    this.emailRadioButton = emailRadioButton;
    this.genderRadioGroup = genderRadioGroup;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.phoneRadioButton = phoneRadioButton;
    this.verifyButton = verifyButton;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public CoordinatorLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break tells the throw which view was absent and skips
    // the rest.
    missingId: {
      id = R.id.emailRadioButton;
      RadioButton emailRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (emailRadioButton == null) {
        break missingId;
      }

      id = R.id.genderRadioGroup;
      RadioGroup genderRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      // Cast after the first two lookups: a non-CoordinatorLayout root throws ClassCastException
      // here, even if later children are missing.
      CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.phoneRadioButton;
      RadioButton phoneRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (phoneRadioButton == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      Button verifyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      return new ActivityVerifyBinding((CoordinatorLayout) rootView, emailRadioButton,
          genderRadioGroup, mCoordinatorLayout, phoneRadioButton, verifyButton);
    }
    // Example: with both radio views and the group found but verifyButton absent, id is
    // R.id.verifyButton, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
