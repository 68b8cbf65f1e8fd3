/*
 * Turns the activity_phone_songs layout into typed references, including a nested
 * LayoutBottomPlayerBinding for the bottom player. inflate builds the tree and passes its root to
 * bind, which first finds the bottom-player view and binds it through
 * LayoutBottomPlayerBinding.bind, then resolves the fragment frame and the three song text views.
 * The first absent id stops binding with a NullPointerException naming it.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPhoneSongsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * A binding object, not a view, built from the view found under R.id.mBottomPlayer.
   */
  public final LayoutBottomPlayerBinding mBottomPlayer;

  public final FrameLayout mFrameLayoutFragment;

  public final TextView mTextViewAlbum;

  public final TextView mTextViewArtist;

  public final TextView mTextViewSong;

  private ActivityPhoneSongsBinding(CoordinatorLayout rootView,
      LayoutBottomPlayerBinding mBottomPlayer, FrameLayout mFrameLayoutFragment,
      TextView mTextViewAlbum, TextView mTextViewArtist, TextView mTextViewSong) {
    this.rootView = rootView;
    this.mBottomPlayer = mBottomPlayer;
    this.mFrameLayoutFragment = mFrameLayoutFragment;
    this.mTextViewAlbum = mTextViewAlbum;
    this.mTextViewArtist = mTextViewArtist;
    this.mTextViewSong = mTextViewSong;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityPhoneSongsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPhoneSongsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false; parent only shapes layout params, and the addView below needs it
    // non-null when attaching.
    View root = inflater.inflate(R.layout.activity_phone_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPhoneSongsBinding bind(View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.mBottomPlayer;
      // Fetched as a plain View since only its presence is checked here; its inner views are
      // resolved by the nested bind.
      View mBottomPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mBottomPlayer == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so the nested binding is built even if a later
      // lookup then fails and discards it.
      LayoutBottomPlayerBinding binding_mBottomPlayer = LayoutBottomPlayerBinding.bind(mBottomPlayer);

      id = R.id.mFrameLayoutFragment;
      FrameLayout mFrameLayoutFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayoutFragment == null) {
        break missingId;
      }
      id = R.id.mTextViewAlbum;
      TextView mTextViewAlbum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewAlbum == null) {
        break missingId;
      }
      id = R.id.mTextViewArtist;
      TextView mTextViewArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewArtist == null) {
        break missingId;
      }
      id = R.id.mTextViewSong;
      TextView mTextViewSong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSong == null) {
        break missingId;
      }

      return new ActivityPhoneSongsBinding((CoordinatorLayout) rootView, binding_mBottomPlayer,
          mFrameLayoutFragment, mTextViewAlbum, mTextViewArtist, mTextViewSong);
    }
    // If mBottomPlayer is absent, id still holds R.id.mBottomPlayer, the message ends in
    // id/mBottomPlayer, and no nested bind happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
