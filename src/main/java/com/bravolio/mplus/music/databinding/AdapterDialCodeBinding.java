/*
 * Binds the adapter_dial_code layout, whose root is itself the single TextView, so the holder
 * carries one view under two names.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

public final class AdapterDialCodeBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dialCodeText;

  private AdapterDialCodeBinding(@NonNull TextView rootView, @NonNull TextView dialCodeText) {
    this.rootView = rootView;
    this.dialCodeText = dialCodeText;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDialCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_dial_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialCodeBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null in both fields, so the null case is rejected here
    // with an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is cast directly. The cast throws
    // ClassCastException if the root is not a TextView, and afterwards dialCodeText and getRoot
    // return the same object.
    TextView dialCodeText = (TextView) rootView;

    return new AdapterDialCodeBinding((TextView) rootView, dialCodeText);
  }
}
