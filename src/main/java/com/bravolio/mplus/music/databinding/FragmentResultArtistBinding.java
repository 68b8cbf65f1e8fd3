/*
 * Binds the artist results layout, whose root view is itself the RecyclerView, so bind performs no
 * id lookups and both fields hold that one list. inflate builds the tree from
 * R.layout.fragment_result_artist and forwards its root to bind.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

public final class FragmentResultArtistBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  private FragmentResultArtistBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_result_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Has no missing-view error path, because the only view it exposes is the root it is given.
   */
  @NonNull
  public static FragmentResultArtistBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, since the NonNull annotation is not enforced at runtime; the
    // message gives the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails this cast with ClassCastException; the result is the
    // same object later stored as rootView.
    RecyclerView mRecyclerView = (RecyclerView) rootView;

    return new FragmentResultArtistBinding((RecyclerView) rootView, mRecyclerView);
  }
}
