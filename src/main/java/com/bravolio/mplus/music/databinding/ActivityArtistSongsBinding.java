/*
 * Binds the artist songs layout: play and shuffle rows, a containing linear layout, a list, and an
 * embedded bottom player held as its own nested binding. inflate creates the tree from the layout
 * resource and passes it to bind. bind checks each required view in order and throws a
 * NullPointerException naming the first absent one, so a constructed binding has every field set.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityArtistSongsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout mLayoutPlay;

  @NonNull
  public final LinearLayout mLayoutShuffle;

  @NonNull
  public final LinearLayout mLinearLayout;

  /**
   * Nested binding built by LayoutBottomPlayerBinding.bind from the view with ID mPlayer, so the
   * player's inner views are reached through it.
   */
  @NonNull
  public final LayoutBottomPlayerBinding mPlayer;

  @NonNull
  public final RecyclerView mRecyclerView;

  private ActivityArtistSongsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout mLayoutPlay, @NonNull LinearLayout mLayoutShuffle,
      @NonNull LinearLayout mLinearLayout, @NonNull LayoutBottomPlayerBinding mPlayer,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mLayoutPlay = mLayoutPlay;
    this.mLayoutShuffle = mLayoutShuffle;
    this.mLinearLayout = mLinearLayout;
    this.mPlayer = mPlayer;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArtistSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtistSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done by addView below; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_artist_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtistSongsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.mLayoutPlay;
      LinearLayout mLayoutPlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mLayoutPlay == null) {
        break missingId;
      }

      id = R.id.mLayoutShuffle;
      LinearLayout mLayoutShuffle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mLayoutShuffle == null) {
        break missingId;
      }

      id = R.id.mLinearLayout;
      LinearLayout mLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout == null) {
        break missingId;
      }

      id = R.id.mPlayer;
      View mPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mPlayer == null) {
        break missingId;
      }
      // Built before mRecyclerView is checked, so if the list is missing, this nested binding is
      // created and then discarded when the exception is thrown.
      LayoutBottomPlayerBinding binding_mPlayer = LayoutBottomPlayerBinding.bind(mPlayer);

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type throws a ClassCastException
      // here, after every lookup has passed.
      return new ActivityArtistSongsBinding((CoordinatorLayout) rootView, mLayoutPlay,
          mLayoutShuffle, mLinearLayout, binding_mPlayer, mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
