/*
 * Holds the views of the search-home layout, a CoordinatorLayout with three RecyclerViews and
 * three TextViews for albums, artists and songs, in final fields. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up each child by id and builds an instance only
 * when all six are found; otherwise it throws and names the first id it could not find.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSearchHomeBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView albumsRecycler;

  @NonNull
  public final RecyclerView artistRecycler;

  @NonNull
  public final TextView mTextViewAlbums;

  @NonNull
  public final TextView mTextViewArtists;

  @NonNull
  public final TextView mTextViewSongs;

  @NonNull
  public final RecyclerView songRecycler;

  /**
   * Private, so an instance only comes from bind, which means every field holds a view that was
   * actually found.
   */
  private FragmentSearchHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView albumsRecycler, @NonNull RecyclerView artistRecycler,
      @NonNull TextView mTextViewAlbums, @NonNull TextView mTextViewArtists,
      @NonNull TextView mTextViewSongs, @NonNull RecyclerView songRecycler) {
    this.rootView = rootView;
    this.albumsRecycler = albumsRecycler;
    this.artistRecycler = artistRecycler;
    this.mTextViewAlbums = mTextViewAlbums;
    this.mTextViewArtists = mTextViewArtists;
    this.mTextViewSongs = mTextViewSongs;
    this.songRecycler = songRecycler;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done below, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_search_home, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHomeBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be named in the exception.
    int id;
    // Any break skips the return and reaches the throw with id still set to the view that was
    // missing. Lookups run in this fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.albumsRecycler;
      RecyclerView albumsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (albumsRecycler == null) {
        break missingId;
      }

      id = R.id.artistRecycler;
      RecyclerView artistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (artistRecycler == null) {
        break missingId;
      }

      id = R.id.mTextViewAlbums;
      TextView mTextViewAlbums = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewAlbums == null) {
        break missingId;
      }

      id = R.id.mTextViewArtists;
      TextView mTextViewArtists = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewArtists == null) {
        break missingId;
      }

      id = R.id.mTextViewSongs;
      TextView mTextViewSongs = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSongs == null) {
        break missingId;
      }

      id = R.id.songRecycler;
      RecyclerView songRecycler = ViewBindings.findChildViewById(rootView, id);
      if (songRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentSearchHomeBinding((CoordinatorLayout) rootView, albumsRecycler,
          artistRecycler, mTextViewAlbums, mTextViewArtists, mTextViewSongs, songRecycler);
    }
    // getResourceName gives the full package:type/entry name, so a missing song list yields a
    // message ending in id/songRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
