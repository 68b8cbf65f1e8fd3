/*
 * Binds the song-list layout, a FrameLayout with a ProgressBar and a RecyclerView, to final
 * fields. The inflate overloads build the layout and pass its root to bind. bind finds both
 * children by id, builds the binding only if both are present, and otherwise throws with the
 * missing id's name.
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

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSongBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final RecyclerView mRecyclerViewSong;

  private FragmentSongBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar mProgressBar,
      @NonNull RecyclerView mRecyclerViewSong) {
    this.rootView = rootView;
    this.mProgressBar = mProgressBar;
    this.mRecyclerViewSong = mRecyclerViewSong;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; a non-null parent only provides layout params, and
    // addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.fragment_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The progress bar is checked before the list, so when both are missing the message names
      // mProgressBar.
      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewSong;
      RecyclerView mRecyclerViewSong = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewSong == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be a FrameLayout.
      return new FragmentSongBinding((FrameLayout) rootView, mProgressBar, mRecyclerViewSong);
    }
    // Reached only through a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
