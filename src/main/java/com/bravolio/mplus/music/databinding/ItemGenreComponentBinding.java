/*
 * Binds a layout whose root is itself a single TextView. inflate builds the view and passes it to
 * bind, which only checks for null and casts. No child lookup happens, so the root and mTextView
 * are the same object.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

public final class ItemGenreComponentBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTextView;

  private ItemGenreComponentBinding(@NonNull TextView rootView, @NonNull TextView mTextView) {
    this.rootView = rootView;
    this.mTextView = mTextView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenreComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_genre_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreComponentBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null argument is rejected here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the TextView, so no id search is needed; a non-TextView root fails here with a
    // ClassCastException.
    TextView textView = (TextView) rootView;
    return new ItemGenreComponentBinding((TextView) rootView, textView);
  }
}
