/*
 * Binds adapter_link_list, whose whole layout is a single TextView. The binding's root and its
 * mTextView field are therefore the same object, and bind performs no child lookups. Inflating
 * with or without a parent ends in bind.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

public final class AdapterLinkListBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTextView;

  private AdapterLinkListBinding(@NonNull TextView rootView, @NonNull TextView mTextView) {
    this.rootView = rootView;
    this.mTextView = mTextView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLinkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLinkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_link_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLinkListBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming the parameter, before the casts below run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if rootView is any other kind of view.
    TextView mTextView = (TextView) rootView;

    return new AdapterLinkListBinding((TextView) rootView, mTextView);
  }
}
