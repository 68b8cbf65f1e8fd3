/*
 * Binds the _support layout, whose LinearLayout root must contain two LinearLayout children.
 * inflate creates the tree and passes it to bind, which finds both children and throws if either
 * is missing, so both public fields are set on every returned binding.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class SupportBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final LinearLayout hepLayout;

  private SupportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout feedbackLayout,
      @NonNull LinearLayout hepLayout) {
    this.rootView = rootView;
    this.feedbackLayout = feedbackLayout;
    this.hepLayout = hepLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the root view itself is returned; the branch below attaches
    // it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout._support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportBinding bind(@NonNull View rootView) {
    int id;
    // feedbackLayout is searched first, so when both children are missing the error names
    // feedbackLayout.
    missingId: {
      id = R.id.feedbackLayout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.hepLayout;
      LinearLayout hepLayout = ViewBindings.findChildViewById(rootView, id);
      if (hepLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view given to bind is not a LinearLayout.
      return new SupportBinding((LinearLayout) rootView, feedbackLayout, hepLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is one of the two ids looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
