/*
 * Wraps the dialog_spinner layout, exposing its root CoordinatorLayout plus a search EditText, an
 * icon image, a ListView and a close text view as typed final fields. Both inflate overloads end
 * in bind, which looks up the four children in a fixed order and builds the binding through the
 * private constructor. As a result, a returned binding always holds all four views. The first
 * absent id is reported in a NullPointerException.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSpinnerBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText mCustomSearchView;

  @NonNull
  public final ImageView mImageViewIcon;

  @NonNull
  public final ListView mListView;

  @NonNull
  public final TextView mTextViewClose;

  /**
   * Private, so instances come only from bind after every lookup succeeded.
   */
  private DialogSpinnerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText mCustomSearchView, @NonNull ImageView mImageViewIcon,
      @NonNull ListView mListView, @NonNull TextView mTextViewClose) {
    this.rootView = rootView;
    this.mCustomSearchView = mCustomSearchView;
    this.mImageViewIcon = mImageViewIcon;
    this.mListView = mListView;
    this.mTextViewClose = mTextViewClose;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the root's layout params while the
    // inflater returns the layout root.
    View root = inflater.inflate(R.layout.dialog_spinner, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpinnerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that failed; if
    // mListView is missing, mTextViewClose is never searched and the message names mListView.
    missingId: {
      id = R.id.mCustomSearchView;
      EditText mCustomSearchView = ViewBindings.findChildViewById(rootView, id);
      if (mCustomSearchView == null) {
        break missingId;
      }

      id = R.id.mImageViewIcon;
      ImageView mImageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewIcon == null) {
        break missingId;
      }

      id = R.id.mListView;
      ListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.mTextViewClose;
      TextView mTextViewClose = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewClose == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new DialogSpinnerBinding((CoordinatorLayout) rootView, mCustomSearchView,
          mImageViewIcon, mListView, mTextViewClose);
    }
    // Converts the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
