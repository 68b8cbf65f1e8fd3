/*
 * Binds the button and text of the dialog_must_verify layout to typed fields. inflate creates the
 * view tree and passes its root to bind; bind finds the button and then the text, and builds the
 * object only if both exist, so neither field is ever null.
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

public final class DialogMustVerifyBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button mButton;

  @NonNull
  public final TextView mTextView;

  private DialogMustVerifyBinding(@NonNull FrameLayout rootView, @NonNull Button mButton,
      @NonNull TextView mTextView) {
    this.rootView = rootView;
    this.mButton = mButton;
    this.mTextView = mTextView;
  }

  /**
   * Returns the same root as getRootLayout, typed as View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogMustVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMustVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_must_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMustVerifyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The button is looked up first, so if both are missing the error names R.id.mButton.
      id = R.id.mButton;
      Button mButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (mButton == null) {
        break missingId;
      }

      id = R.id.mTextView;
      TextView mTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups pass; any other root type throws
      // ClassCastException.
      return new DialogMustVerifyBinding((FrameLayout) rootView, mButton, mTextView);
    }
    // Builds a readable resource name for the error from the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
