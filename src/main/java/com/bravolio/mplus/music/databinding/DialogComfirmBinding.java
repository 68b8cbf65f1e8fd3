/*
 * Binds the dialog_comfirm layout, with its two buttons and a description text, to typed fields.
 * The inflate overloads build the view tree and pass its root to bind, which resolves the no
 * button, the yes button and the description in that order; the private constructor runs only once
 * all three are found.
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

public final class DialogComfirmBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button mButtonNo;

  @NonNull
  public final Button mButtonYes;

  @NonNull
  public final TextView mTextViewDesc;

  private DialogComfirmBinding(@NonNull FrameLayout rootView, @NonNull Button mButtonNo,
      @NonNull Button mButtonYes, @NonNull TextView mTextViewDesc) {
    this.rootView = rootView;
    this.mButtonNo = mButtonNo;
    this.mButtonYes = mButtonYes;
    this.mTextViewDesc = mTextViewDesc;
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
  public static DialogComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional parent only shapes layout params, and
    // attaching happens separately through addView.
    View root = inflater.inflate(R.layout.dialog_comfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComfirmBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block gives every failed lookup one shared exit: break skips the return and
    // lands on the error code below.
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

      id = R.id.mTextViewDesc;
      TextView mTextViewDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDesc == null) {
        break missingId;
      }

      return new DialogComfirmBinding((FrameLayout) rootView, mButtonNo, mButtonYes, mTextViewDesc);
    }
    // Reached only through a break, with id set to the first child not found, for example
    // R.id.mButtonYes when the no button exists but the yes button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
