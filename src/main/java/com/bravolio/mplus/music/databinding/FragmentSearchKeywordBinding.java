/*
 * Binds the keyword-search layout, a LinearLayout holding a ProgressBar and a RecyclerView, to two
 * final fields. inflate builds the layout and hands its root to bind. bind checks for the progress
 * bar first and the list second, and it creates the binding only when both exist.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSearchKeywordBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final RecyclerView mRecyclerView;

  private FragmentSearchKeywordBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar mProgressBar, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mProgressBar = mProgressBar;
    this.mRecyclerView = mRecyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching happens separately, so bind
    // always gets the inflated LinearLayout root.
    View root = inflater.inflate(R.layout.fragment_search_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchKeywordBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // If both views were absent, the exception would name mProgressBar, because it is checked
      // first.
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

      // Casting to LinearLayout requires that the layout's root element is that type.
      return new FragmentSearchKeywordBinding((LinearLayout) rootView, mProgressBar, mRecyclerView);
    }
    // id still holds the lookup that failed, and getResourceName turns that number into a readable
    // id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
