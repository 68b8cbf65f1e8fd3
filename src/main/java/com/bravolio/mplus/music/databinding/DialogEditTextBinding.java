/*
 * Exposes the decline and save buttons, the text entry field and the title of the dialog_edit_text
 * layout through final typed fields. Its fields match the check-code binding in this package one
 * for one, but it inflates its own layout resource, so the two are not interchangeable. Inflation
 * and binding both run through bind, which confirms all four children exist before constructing
 * the object.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class DialogEditTextBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button mButtonDecline;

  @NonNull
  public final Button mButtonSave;

  @NonNull
  public final EditText mEditText;

  @NonNull
  public final TextView mTextViewTitle;

  private DialogEditTextBinding(@NonNull FrameLayout rootView, @NonNull Button mButtonDecline,
      @NonNull Button mButtonSave, @NonNull EditText mEditText, @NonNull TextView mTextViewTitle) {
    this.rootView = rootView;
    this.mButtonDecline = mButtonDecline;
    this.mButtonSave = mButtonSave;
    this.mEditText = mEditText;
    this.mTextViewTitle = mTextViewTitle;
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
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when not null, lets the inflater compute the root's layout params without
    // attaching; whether to attach is decided by attachToParent just below.
    View root = inflater.inflate(R.layout.dialog_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTextBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Four lookups run in order: decline, save, text field, title. Each null jumps out of the
    // block, so later lookups are skipped once one fails.
    missingId: {
      id = R.id.mButtonDecline;
      Button mButtonDecline = (Button) ViewBindings.findChildViewById(rootView, id);
      if (mButtonDecline == null) {
        break missingId;
      }

      id = R.id.mButtonSave;
      Button mButtonSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (mButtonSave == null) {
        break missingId;
      }

      id = R.id.mEditText;
      EditText mEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mEditText == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle;
      TextView mTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle == null) {
        break missingId;
      }

      return new DialogEditTextBinding((FrameLayout) rootView, mButtonDecline, mButtonSave,
          mEditText, mTextViewTitle);
    }
    // getResourceName yields the full name of the id (package, type and entry), so the message
    // names the view in the layout's own terms rather than as a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
