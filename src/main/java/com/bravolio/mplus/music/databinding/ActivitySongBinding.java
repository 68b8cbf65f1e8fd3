/*
 * Binds the song list layout, whose CoordinatorLayout root holds a RecyclerView and an included
 * bottom player. bind finds both by id and wraps the player subtree in LayoutBottomPlayerBinding.
 * It throws naming the first id it cannot find.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySongBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the included player, not the player view itself.
   */
  @NonNull
  public final LayoutBottomPlayerBinding mPlayer;

  @NonNull
  public final RecyclerView mRecyclerViewSong;

  private ActivitySongBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutBottomPlayerBinding mPlayer, @NonNull RecyclerView mRecyclerViewSong) {
    this.rootView = rootView;
    this.mPlayer = mPlayer;
    this.mRecyclerViewSong = mRecyclerViewSong;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public CoordinatorLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ActivitySongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; a parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mPlayer;
      // Looked up as a plain View; the nested bind handles the player's own children.
      View mPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mPlayer == null) {
        break missingId;
      }
      LayoutBottomPlayerBinding binding_mPlayer = LayoutBottomPlayerBinding.bind(mPlayer);

      id = R.id.mRecyclerViewSong;
      RecyclerView mRecyclerViewSong = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewSong == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a missing child is reported before a wrong root
      // type.
      return new ActivitySongBinding((CoordinatorLayout) rootView, binding_mPlayer,
          mRecyclerViewSong);
    }
    // Example: with mPlayer present and mRecyclerViewSong absent, id is R.id.mRecyclerViewSong,
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
