/*
 * Holds the no and yes buttons and the text entry field of the dialog_create_playlist layout,
 * whose root is a LinearLayout rather than a FrameLayout. Instances come from bind, called
 * directly or via inflate, which checks each child and throws if one is absent, so callers can use
 * every field without null checks.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCreatePlaylistBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mButtonNo;

  @NonNull
  public final Button mButtonYes;

  @NonNull
  public final EditText mEditText;

  /**
   * All fields are final and assigned only here, so a binding keeps referring to the same views
   * for its whole life.
   */
  private DialogCreatePlaylistBinding(@NonNull LinearLayout rootView, @NonNull Button mButtonNo,
      @NonNull Button mButtonYes, @NonNull EditText mEditText) {
    this.rootView = rootView;
    this.mButtonNo = mButtonNo;
    this.mButtonYes = mButtonYes;
    this.mEditText = mEditText;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Returns the root with its concrete LinearLayout type; getRoot returns the same object as a
   * View.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent and nothing attached.
   */
  @NonNull
  public static DialogCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreatePlaylistBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.mButtonNo;
      Button mButtonNo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (mButtonNo == null) {
        break missingId;
      }

      id = R.id.mButtonYes;
      Button mButtonYes = (Button) ViewBindings.findChildViewById(rootView, id);
      if (mButtonYes == null) {
        break missingId;
      }

      id = R.id.mEditText;
      EditText mEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mEditText == null) {
        break missingId;
      }

      // rootView must really be a LinearLayout; binding a view of another type throws
      // ClassCastException at this cast.
      return new DialogCreatePlaylistBinding((LinearLayout) rootView, mButtonNo, mButtonYes,
          mEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
