/*
 * Wraps the adapter_chat_recieved layout so its message and user text views are available as final
 * fields beneath a LinearLayout root. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks up the message view and then the user view, and it either builds the binding
 * or throws NullPointerException naming whichever id was not found first.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterChatRecievedBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTextViewMessage;

  @NonNull
  public final TextView mTextViewUser;

  private AdapterChatRecievedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTextViewMessage, @NonNull TextView mTextViewUser) {
    this.rootView = rootView;
    this.mTextViewMessage = mTextViewMessage;
    this.mTextViewUser = mTextViewUser;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatRecievedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes do not become LayoutParams, and the caller has
    // to attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatRecievedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only to build LayoutParams; attaching is left to addView below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_chat_recieved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatRecievedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With both text views absent, the message is checked first, so the error reports
    // R.id.mTextViewMessage.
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

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise, but it runs
      // only once both lookups have succeeded.
      return new AdapterChatRecievedBinding((LinearLayout) rootView, mTextViewMessage, mTextViewUser);
    }
    // getResourceName returns the package:type/entry name of the id that failed, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
