/*
 * Gives typed access to the views of the activity_playlist layout through public final fields set
 * once in a private constructor. Both inflate methods end in bind, and bind can also take a root
 * inflated elsewhere. bind looks up four required children by id in a fixed order and wraps the
 * bottom player view in its own LayoutBottomPlayerBinding. It builds the binding only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravolio.mplus.music.R;

public final class ActivityPlaylistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is a nested binding rather than a plain view: bind finds the view with id mBottomPlayer
   * and passes it to LayoutBottomPlayerBinding.bind before looking up anything else.
   */
  @NonNull
  public final LayoutBottomPlayerBinding mBottomPlayer;

  @NonNull
  public final FrameLayout mFrameLayoutCreatePlaylist;

  @NonNull
  public final LinearLayout mLinearLayoutCreate;

  @NonNull
  public final RecyclerView mRecyclerViewPlaylist;

  private ActivityPlaylistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutBottomPlayerBinding mBottomPlayer,
      @NonNull FrameLayout mFrameLayoutCreatePlaylist,
      @NonNull LinearLayout mLinearLayoutCreate, @NonNull RecyclerView mRecyclerViewPlaylist) {
    this.rootView = rootView;
    this.mBottomPlayer = mBottomPlayer;
    this.mFrameLayoutCreatePlaylist = mFrameLayoutCreatePlaylist;
    this.mLinearLayoutCreate = mLinearLayoutCreate;
    this.mRecyclerViewPlaylist = mRecyclerViewPlaylist;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own top view. A
    // non-null parent is still used for its layout params. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path. Because id
    // holds the id tried last, the message names the first missing view.
    missingId: {
      id = R.id.mBottomPlayer;
      View mBottomPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mBottomPlayer == null) {
        break missingId;
      }
      LayoutBottomPlayerBinding binding_mBottomPlayer = LayoutBottomPlayerBinding.bind(mBottomPlayer);

      id = R.id.mFrameLayoutCreatePlaylist;
      FrameLayout mFrameLayoutCreatePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayoutCreatePlaylist == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutCreate;
      LinearLayout mLinearLayoutCreate = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutCreate == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewPlaylist;
      RecyclerView mRecyclerViewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewPlaylist == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityPlaylistBinding((CoordinatorLayout) rootView, binding_mBottomPlayer,
          mFrameLayoutCreatePlaylist, mLinearLayoutCreate, mRecyclerViewPlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
