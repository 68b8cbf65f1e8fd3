/*
 * Wraps the dialog_social_connect_warning layout, exposing its root FrameLayout plus a button, a
 * close image button, a user image and two text views for email and username as typed final
 * fields. Both inflate overloads end in bind, which looks up the five children in a fixed order
 * and builds the binding through the private constructor. As a result, a returned binding always
 * holds all five views. The first absent id ends the lookups and is reported in a
 * NullPointerException.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSocialConnectWarningBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button mButton;

  @NonNull
  public final ImageButton mImageButtonClose;

  @NonNull
  public final ImageView mImageViewUser;

  @NonNull
  public final TextView mTextViewEmail;

  @NonNull
  public final TextView mTextViewUsername;

  /**
   * Private, so every instance comes from bind with all five views already checked for null.
   */
  private DialogSocialConnectWarningBinding(@NonNull FrameLayout rootView, @NonNull Button mButton,
      @NonNull ImageButton mImageButtonClose, @NonNull ImageView mImageViewUser,
      @NonNull TextView mTextViewEmail, @NonNull TextView mTextViewUsername) {
    this.rootView = rootView;
    this.mButton = mButton;
    this.mImageButtonClose = mImageButtonClose;
    this.mImageViewUser = mImageViewUser;
    this.mTextViewEmail = mTextViewEmail;
    this.mTextViewUsername = mTextViewUsername;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSocialConnectWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSocialConnectWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while returning the layout root rather than parent.
    View root = inflater.inflate(R.layout.dialog_social_connect_warning, parent, false);
    // attachToParent true with a null parent throws here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSocialConnectWarningBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before each lookup, so a break leaves it at the failing id; if mButton and
    // mImageButtonClose are found but mImageViewUser is not, the message names mImageViewUser and
    // the two text views are never searched.
    missingId: {
      id = R.id.mButton;
      Button mButton = ViewBindings.findChildViewById(rootView, id);
      if (mButton == null) {
        break missingId;
      }

      id = R.id.mImageButtonClose;
      ImageButton mImageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonClose == null) {
        break missingId;
      }

      id = R.id.mImageViewUser;
      ImageView mImageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewUser == null) {
        break missingId;
      }

      id = R.id.mTextViewEmail;
      TextView mTextViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewEmail == null) {
        break missingId;
      }

      id = R.id.mTextViewUsername;
      TextView mTextViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewUsername == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new DialogSocialConnectWarningBinding((FrameLayout) rootView, mButton,
          mImageButtonClose, mImageViewUser, mTextViewEmail, mTextViewUsername);
    }
    // Converts the numeric id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
