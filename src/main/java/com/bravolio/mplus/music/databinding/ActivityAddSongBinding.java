/*
 * Wraps the add-song layout so callers reach its button, search view, progress bar and list
 * through typed final fields instead of repeated lookups. Both inflate overloads build the view
 * tree from R.layout.activity_add_song and end in bind, and bind is the only caller of the private
 * constructor. Because bind resolves every required child first and throws otherwise, a returned
 * binding never holds a null field.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;
import com.bravolio.mplus.music.util.views.CustomSearchView;

import androidx.viewbinding.ViewBindings;

public final class ActivityAddSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mButtonSave;

  @NonNull
  public final CustomSearchView mCustomSearchView;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final RecyclerView mRecyclerView;

  private ActivityAddSongBinding(@NonNull ConstraintLayout rootView, @NonNull Button mButtonSave,
      @NonNull CustomSearchView mCustomSearchView, @NonNull ProgressBar mProgressBar,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mButtonSave = mButtonSave;
    this.mCustomSearchView = mCustomSearchView;
    this.mProgressBar = mProgressBar;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout
    // parameters, and the root is then added by hand when asked. Passing attachToParent true with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_add_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSongBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor while id still holds the
    // ID that failed. For example, if mProgressBar is absent, id equals R.id.mProgressBar at the
    // break, and the message ends with a resource name of the form package:id/mProgressBar.
    missingId: {
      id = R.id.mButtonSave;
      Button mButtonSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (mButtonSave == null) {
        break missingId;
      }

      id = R.id.mCustomSearchView;
      CustomSearchView mCustomSearchView = (CustomSearchView) ViewBindings.findChildViewById(rootView, id);
      if (mCustomSearchView == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityAddSongBinding((ConstraintLayout) rootView, mButtonSave,
          mCustomSearchView, mProgressBar, mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
