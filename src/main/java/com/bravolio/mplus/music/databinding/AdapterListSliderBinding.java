/*
 * Binds adapter_list_slider, whose root LinearLayout is itself the container, so no child is
 * searched for. mLinearLayoutContainer and getRoot return the same object, so anything added to
 * the container goes directly into the inflated root.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

public final class AdapterListSliderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLinearLayoutContainer;

  private AdapterListSliderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLinearLayoutContainer) {
    this.rootView = rootView;
    this.mLinearLayoutContainer = mLinearLayoutContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get LayoutParams from parent without
    // being added to it. The explicit addView covers the attach case.
    View root = inflater.inflate(R.layout.adapter_list_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListSliderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    LinearLayout mLinearLayoutContainer = (LinearLayout) rootView;

    return new AdapterListSliderBinding((LinearLayout) rootView, mLinearLayoutContainer);
  }
}
