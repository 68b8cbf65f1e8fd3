/*
 * Binds the done button and error text of the dialog_failed layout to typed fields. Each inflate
 * overload creates the view tree and calls bind, which looks up the button and then the text, and
 * throws a NullPointerException naming the first one missing.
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

public final class DialogFailedBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView mErrorTextView;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private DialogFailedBinding(@NonNull FrameLayout rootView, @NonNull Button doneButton,
      @NonNull TextView mErrorTextView) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.mErrorTextView = mErrorTextView;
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
  public static DialogFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_failed, parent, false);
    // Attaching after inflation rather than during it means the root passed to bind is always the
    // inflated view itself, never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The button's id is tried first, so if both views are absent the error names doneButton.
      id = R.id.doneButton;
      Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.mErrorTextView;
      TextView mErrorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mErrorTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws here.
      return new DialogFailedBinding((FrameLayout) rootView, doneButton, mErrorTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
