/*
 * Wraps the dialog_loading layout, whose only required child is a Lottie LottieAnimationView.
 * inflate creates the views and calls bind, which looks up that one view and builds the binding,
 * or throws a NullPointerException naming it when it is absent.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class DialogLoadingBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The one animation view, reachable here without searching the view tree again.
   */
  @NonNull
  public final LottieAnimationView mLottieAnimationView;

  private DialogLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView mLottieAnimationView) {
    this.rootView = rootView;
    this.mLottieAnimationView = mLottieAnimationView;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With a single lookup the labeled block has just one break, yet keeps the same shape as the
    // multi-view bindings: on failure id is always R.id.mLottieAnimationView.
    missingId: {
      id = R.id.mLottieAnimationView;
      LottieAnimationView mLottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (mLottieAnimationView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogLoadingBinding((FrameLayout) rootView, mLottieAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
