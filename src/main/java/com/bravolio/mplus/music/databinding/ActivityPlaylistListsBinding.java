/*
 * Binds the activity_playlist_lists layout, a LinearLayout root holding a RecyclerView and a
 * Toolbar, to typed fields. inflate creates the layout and hands its root to bind, which finds the
 * two children by id and throws a NullPointerException naming the first one absent.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravolio.mplus.music.R;

public final class ActivityPlaylistListsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup, so
   * getRoot() and this field return one view.
   */
  @NonNull
  public final LinearLayout mLinearLayoutRoot;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final Toolbar mToolbar;

  private ActivityPlaylistListsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLinearLayoutRoot, @NonNull RecyclerView mRecyclerView,
      @NonNull Toolbar mToolbar) {
    this.rootView = rootView;
    this.mLinearLayoutRoot = mLinearLayoutRoot;
    this.mRecyclerView = mRecyclerView;
    this.mToolbar = mToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaylistListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaylistListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_playlist_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaylistListsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      return new ActivityPlaylistListsBinding((LinearLayout) rootView, root, mRecyclerView,
          mToolbar);
    }
    // For example, with the RecyclerView present and the Toolbar missing, id is R.id.mToolbar
    // here, and the message ends in its resource name of the form package:id/mToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
