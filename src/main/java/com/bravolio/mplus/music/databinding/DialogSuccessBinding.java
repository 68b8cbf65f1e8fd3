/*
 * Wraps the dialog_success layout, exposing its root FrameLayout, a button and a description text
 * view as typed final fields. Both inflate overloads end in bind, which finds both children once
 * and builds the binding through the private constructor, so a returned binding holds both views
 * and a layout missing either id fails at bind time.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSuccessBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button mButton;

  @NonNull
  public final TextView mTextViewDesc;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private DialogSuccessBinding(@NonNull FrameLayout rootView, @NonNull Button mButton,
      @NonNull TextView mTextViewDesc) {
    this.rootView = rootView;
    this.mButton = mButton;
    this.mTextViewDesc = mTextViewDesc;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the inflater
    // returns the layout root, not parent.
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view; a missing mButton
    // is reported before mTextViewDesc is searched.
    missingId: {
      id = R.id.mButton;
      Button mButton = ViewBindings.findChildViewById(rootView, id);
      if (mButton == null) {
        break missingId;
      }

      id = R.id.mTextViewDesc;
      TextView mTextViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDesc == null) {
        break missingId;
      }

      return new DialogSuccessBinding((FrameLayout) rootView, mButton, mTextViewDesc);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
