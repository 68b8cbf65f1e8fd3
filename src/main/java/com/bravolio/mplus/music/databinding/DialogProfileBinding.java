/*
 * Wraps the dialog_profile layout, exposing its root LinearLayout, an EditText and an error
 * TextView as typed final fields. Both inflate overloads end in bind, which finds each child once
 * and passes them to the private constructor, so any binding returned holds both views and a
 * layout missing either id fails at bind time.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class DialogProfileBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEditText;

  @NonNull
  public final TextView mErrorTextView;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private DialogProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText mEditText,
      @NonNull TextView mErrorTextView) {
    this.rootView = rootView;
    this.mEditText = mEditText;
    this.mErrorTextView = mErrorTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets parent shape the root's layout params while the
    // inflater still returns the layout root.
    View root = inflater.inflate(R.layout.dialog_profile, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id tracks the lookup under way, so a break leaves it naming the view that was not found; a
    // missing mEditText is reported before mErrorTextView is searched.
    missingId: {
      id = R.id.mEditText;
      EditText mEditText = ViewBindings.findChildViewById(rootView, id);
      if (mEditText == null) {
        break missingId;
      }

      id = R.id.mErrorTextView;
      TextView mErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (mErrorTextView == null) {
        break missingId;
      }

      return new DialogProfileBinding((LinearLayout) rootView, mEditText, mErrorTextView);
    }
    // Resolves the numeric id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
