/*
 * Binds the adapter_chat_send layout, whose ConstraintLayout root is also exposed as the public
 * mConstraintLayout field alongside the message and user text views. The inflate overloads inflate
 * the layout and pass the root to bind. bind casts the root first, then resolves the two text
 * views in order, throwing NullPointerException with the first absent id. rootView and
 * mConstraintLayout end up referring to the same object.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterChatSendBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mConstraintLayout;

  @NonNull
  public final TextView mTextViewMessage;

  @NonNull
  public final TextView mTextViewUser;

  /**
   * rootView and mConstraintLayout receive the same object from bind, so getRoot() and
   * mConstraintLayout are interchangeable.
   */
  private AdapterChatSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mConstraintLayout, @NonNull TextView mTextViewMessage,
      @NonNull TextView mTextViewUser) {
    this.rootView = rootView;
    this.mConstraintLayout = mConstraintLayout;
    this.mTextViewMessage = mTextViewMessage;
    this.mTextViewUser = mTextViewUser;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatSendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are built from the root's layout_ attributes, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies LayoutParams; addView below does the
    // attaching, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.adapter_chat_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatSendBinding bind(@NonNull View rootView) {
    // The root view itself is the mConstraintLayout view.
    ConstraintLayout mConstraintLayout = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because the root was cast before this block, a root that is not a ConstraintLayout throws
    // ClassCastException before any child lookup. After that cast, only the two text views can be
    // reported as missing.
    missingId: {
      id = R.id.mTextViewMessage;
      TextView mTextViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewMessage == null) {
        break missingId;
      }

      id = R.id.mTextViewUser;
      TextView mTextViewUser = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewUser == null) {
        break missingId;
      }

      // Passes the same root twice, once as the private root and once as the public
      // mConstraintLayout field.
      return new AdapterChatSendBinding((ConstraintLayout) rootView, mConstraintLayout,
          mTextViewMessage, mTextViewUser);
    }
    // The reported name is that of the first text view that was not found, for example one ending
    // in id/mTextViewMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
