/*
 * Wraps the dialog_update layout, exposing its root FrameLayout, two buttons and a change-log text
 * view as typed final fields. Both inflate overloads end in bind, which resolves the three
 * children in order and passes them to the private constructor. As a result, a returned binding
 * always holds all three views. The first absent id is reported by name in a NullPointerException.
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

public final class DialogUpdateBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button mButtonNo;

  @NonNull
  public final Button mButtonYes;

  @NonNull
  public final TextView mTextViewChangeLog;

  /**
   * Private, so instances come only from bind after all three lookups succeeded.
   */
  private DialogUpdateBinding(@NonNull FrameLayout rootView, @NonNull Button mButtonNo,
      @NonNull Button mButtonYes, @NonNull TextView mTextViewChangeLog) {
    this.rootView = rootView;
    this.mButtonNo = mButtonNo;
    this.mButtonYes = mButtonYes;
    this.mTextViewChangeLog = mTextViewChangeLog;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent yet
    // return the layout root itself.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the missing view; if
    // mButtonNo is found but mButtonYes is not, the message names mButtonYes and
    // mTextViewChangeLog is not searched.
    missingId: {
      id = R.id.mButtonNo;
      Button mButtonNo = ViewBindings.findChildViewById(rootView, id);
      if (mButtonNo == null) {
        break missingId;
      }

      id = R.id.mButtonYes;
      Button mButtonYes = ViewBindings.findChildViewById(rootView, id);
      if (mButtonYes == null) {
        break missingId;
      }

      id = R.id.mTextViewChangeLog;
      TextView mTextViewChangeLog = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewChangeLog == null) {
        break missingId;
      }

      return new DialogUpdateBinding((FrameLayout) rootView, mButtonNo, mButtonYes, mTextViewChangeLog);
    }
    // Converts the numeric id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
