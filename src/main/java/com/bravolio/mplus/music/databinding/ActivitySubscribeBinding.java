/*
 * Wraps a layout whose whole content is one RecyclerView. The root and mRecyclerViewPlans are the
 * same object, so bind does no child lookups.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

public final class ActivitySubscribeBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView mRecyclerViewPlans;

  private ActivitySubscribeBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mRecyclerViewPlans) {
    this.rootView = rootView;
    this.mRecyclerViewPlans = mRecyclerViewPlans;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public RecyclerView getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    // Casting null never throws in Java, so without this check a null root would yield a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView mRecyclerViewPlans = (RecyclerView) rootView;

    return new ActivitySubscribeBinding((RecyclerView) rootView, mRecyclerViewPlans);
  }
}
