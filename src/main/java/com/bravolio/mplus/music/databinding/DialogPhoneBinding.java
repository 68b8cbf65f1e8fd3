/*
 * Wraps the dialog_phone layout, exposing its root LinearLayout, an EditText and an error TextView
 * as typed final fields. Each inflate path funnels into bind, which looks up both children once
 * and builds the instance through the private constructor, so a binding only exists when both
 * views were found.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPhoneBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEditText;

  @NonNull
  public final TextView mErrorTextView;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private DialogPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText mEditText,
      @NonNull TextView mErrorTextView) {
    this.rootView = rootView;
    this.mEditText = mEditText;
    this.mErrorTextView = mErrorTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root layout params from parent while
    // still returning the layout root, not parent.
    View root = inflater.inflate(R.layout.dialog_phone, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was absent; if
    // mEditText is missing, mErrorTextView is never searched.
    missingId: {
      id = R.id.mEditText;
      EditText mEditText = ViewBindings.findChildViewById(rootView, id);
      if (mEditText == null) {
        break missingId;
      }

      id = R.id.mErrorTextView;
      TextView mErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (mErrorTextView == null) {
        break missingId;
      }

      return new DialogPhoneBinding((LinearLayout) rootView, mEditText, mErrorTextView);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
