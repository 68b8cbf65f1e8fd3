/*
 * Binds the adapter_comments layout, exposing ten child views of several types as final fields
 * under a LinearLayout root: text views, a RelativeLayout, a LottieAnimationView, a nested
 * LinearLayout and an ImageView. The inflate overloads inflate the layout and hand the root to
 * bind. bind resolves the ten ids one after another, in the order the fields are declared, and
 * builds the binding only when every lookup succeeds. Otherwise it throws NullPointerException
 * naming the first id that was not found. Because of that fixed order, a layout with several
 * absent views reports only the earliest one.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterCommentsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final TextView editTextView;

  @NonNull
  public final TextView formattedCreatedAtTextView;

  /**
   * Declared as a RelativeLayout regardless of its name, so code that sets its LayoutParams or
   * child rules must use RelativeLayout types.
   */
  @NonNull
  public final RelativeLayout heartLinearLayout;

  /**
   * LottieAnimationView comes from the Lottie library, so this field ties the binding to that
   * dependency being on the classpath.
   */
  @NonNull
  public final LottieAnimationView likeView;

  @NonNull
  public final TextView likesCountTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearLayout optionsLinearLayout;

  @NonNull
  public final ImageView profilePictureImageView;

  /**
   * Private, with ten view arguments in the same order bind looks them up; because bind is the
   * only caller, none of them can be null.
   */
  private AdapterCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentTextView, @NonNull TextView deleteTextView,
      @NonNull TextView editTextView, @NonNull TextView formattedCreatedAtTextView,
      @NonNull RelativeLayout heartLinearLayout, @NonNull LottieAnimationView likeView,
      @NonNull TextView likesCountTextView, @NonNull TextView nameTextView,
      @NonNull LinearLayout optionsLinearLayout, @NonNull ImageView profilePictureImageView) {
    this.rootView = rootView;
    this.commentTextView = commentTextView;
    this.deleteTextView = deleteTextView;
    this.editTextView = editTextView;
    this.formattedCreatedAtTextView = formattedCreatedAtTextView;
    this.heartLinearLayout = heartLinearLayout;
    this.likeView = likeView;
    this.likesCountTextView = likesCountTextView;
    this.nameTextView = nameTextView;
    this.optionsLinearLayout = optionsLinearLayout;
    this.profilePictureImageView = profilePictureImageView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no LayoutParams, and it is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for LayoutParams, since attachToRoot is false. Attaching
    // happens through addView below, and that call throws NullPointerException if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.adapter_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ten lookups run in sequence and the first absent id wins. For example, if both likeView and
    // nameTextView are absent, the block exits at the sixth check and the error names
    // R.id.likeView, not nameTextView.
    missingId: {
      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.deleteTextView;
      TextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.editTextView;
      TextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.formattedCreatedAtTextView;
      TextView formattedCreatedAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (formattedCreatedAtTextView == null) {
        break missingId;
      }

      id = R.id.heartLinearLayout;
      // findChildViewById is generic, so the cast to RelativeLayout happens at this assignment. A
      // view with this id that is not a RelativeLayout throws ClassCastException here instead of
      // being reported as missing.
      RelativeLayout heartLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLinearLayout == null) {
        break missingId;
      }

      id = R.id.likeView;
      // As with heartLinearLayout, a view with this id that is not a LottieAnimationView throws
      // ClassCastException at this assignment.
      LottieAnimationView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.likesCountTextView;
      TextView likesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (likesCountTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.optionsLinearLayout;
      LinearLayout optionsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLinearLayout == null) {
        break missingId;
      }

      id = R.id.profilePictureImageView;
      ImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureImageView == null) {
        break missingId;
      }

      // The root cast to LinearLayout is checked only after all ten children are found; any other
      // root type throws ClassCastException.
      return new AdapterCommentsBinding((LinearLayout) rootView, commentTextView, deleteTextView,
          editTextView, formattedCreatedAtTextView, heartLinearLayout, likeView, likesCountTextView,
          nameTextView, optionsLinearLayout, profilePictureImageView);
    }
    // id still holds the first failed lookup, and its full resource name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
