/*
 * Binds the radio screen layout, a FrameLayout root holding a progress indicator and a list.
 * inflate builds the tree from R.layout.fragment_radio and bind resolves the two children by id in
 * order, returning a binding only when both are found and otherwise throwing a
 * NullPointerException that names the missing id.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentRadioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Receives views that bind has already checked, so it only stores them.
   */
  private FragmentRadioBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar mProgressBar,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mProgressBar = mProgressBar;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root itself; attaching, if requested, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, reported if that view is missing.
    int id;
    // A failed lookup breaks out of this block, leaving id at the failing resource so the error
    // below can name it.
    missingId: {
      // The progress bar is checked first, so if both children are missing only mProgressBar is
      // reported.
      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentRadioBinding((FrameLayout) rootView, mProgressBar, mRecyclerView);
    }
    // getResourceName yields the package-qualified name, such as
    // "com.bravolio.mplus.music:id/mRecyclerView", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
