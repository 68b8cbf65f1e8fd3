/*
 * Wraps the dialog_check_code layout, exposing its decline and save buttons, its text entry field
 * and its title as final typed fields. A caller either inflates through one of the inflate
 * overloads or calls bind on a view that already exists; both paths end in bind, which looks up
 * the four children in a fixed order and only then builds the object. Any missing child stops
 * binding with a NullPointerException naming that id, so a returned binding always has all four
 * views.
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

public final class DialogCheckCodeBinding {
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

  private DialogCheckCodeBinding(@NonNull FrameLayout rootView, @NonNull Button mButtonDecline,
      @NonNull Button mButtonSave, @NonNull EditText mEditText, @NonNull TextView mTextViewTitle) {
    this.rootView = rootView;
    this.mButtonDecline = mButtonDecline;
    this.mButtonSave = mButtonSave;
    this.mEditText = mEditText;
    this.mTextViewTitle = mTextViewTitle;
  }

  /**
   * Returns the same FrameLayout as getRootLayout, typed as View.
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
  public static DialogCheckCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_code, parent, false);
    // The view is added only after it has been inflated detached; calling with attachToParent true
    // and a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckCodeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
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

      // The cast to FrameLayout matches the rootView field; a root of another layout type throws
      // ClassCastException here, after all lookups have passed.
      return new DialogCheckCodeBinding((FrameLayout) rootView, mButtonDecline, mButtonSave,
          mEditText, mTextViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
