/*
 * Gives typed access to the update button and change-log text of the dialog_force_update layout,
 * whose root is a LinearLayout. inflate builds the views and delegates to bind, which finds both
 * children by id before creating the object, so the fields are never null.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class DialogForceUpdateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mButtonUpdate;

  @NonNull
  public final TextView mTextViewChangeLog;

  private DialogForceUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button mButtonUpdate,
      @NonNull TextView mTextViewChangeLog) {
    this.rootView = rootView;
    this.mButtonUpdate = mButtonUpdate;
    this.mTextViewChangeLog = mTextViewChangeLog;
  }

  /**
   * Same object as getRootLayout, widened to View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true lets this method attach through addView
    // itself, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceUpdateBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If the update button lookup fails, the change-log lookup never runs and id keeps
    // R.id.mButtonUpdate for the message.
    missingId: {
      id = R.id.mButtonUpdate;
      Button mButtonUpdate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (mButtonUpdate == null) {
        break missingId;
      }

      id = R.id.mTextViewChangeLog;
      TextView mTextViewChangeLog = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewChangeLog == null) {
        break missingId;
      }

      // Reached only when both views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogForceUpdateBinding((LinearLayout) rootView, mButtonUpdate, mTextViewChangeLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
