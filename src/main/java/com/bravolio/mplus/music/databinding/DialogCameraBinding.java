/*
 * Gives typed access to the camera row, gallery row and description text of the dialog_camera
 * layout. Either inflate overload creates the layout and hands its root to bind, which finds each
 * child by id and is the only caller of the private constructor, so every field is set once and
 * never holds null. bind casts the root to FrameLayout, so a root of another type fails with a
 * ClassCastException.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCameraBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout mLinearLayoutCamera;

  @NonNull
  public final LinearLayout mLinearLayoutGallery;

  @NonNull
  public final TextView mTextViewDesc;

  private DialogCameraBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout mLinearLayoutCamera, @NonNull LinearLayout mLinearLayoutGallery,
      @NonNull TextView mTextViewDesc) {
    this.rootView = rootView;
    this.mLinearLayoutCamera = mLinearLayoutCamera;
    this.mLinearLayoutGallery = mLinearLayoutGallery;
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
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, and a non-null parent only supplies layout
    // params; with attachToParent true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: if the camera row is found but the gallery row is not, the break leaves id at
    // R.id.mLinearLayoutGallery and that name reaches the exception.
    missingId: {
      id = R.id.mLinearLayoutCamera;
      LinearLayout mLinearLayoutCamera = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutCamera == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutGallery;
      LinearLayout mLinearLayoutGallery = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutGallery == null) {
        break missingId;
      }

      id = R.id.mTextViewDesc;
      TextView mTextViewDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDesc == null) {
        break missingId;
      }

      return new DialogCameraBinding((FrameLayout) rootView, mLinearLayoutCamera,
          mLinearLayoutGallery, mTextViewDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
