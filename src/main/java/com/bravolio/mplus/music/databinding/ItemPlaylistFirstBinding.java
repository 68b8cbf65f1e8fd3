/*
 * Binds the item_playlist_first layout, whose only bound view is its LinearLayout root, exposed
 * both as the root and as mLinearLayoutContainer. bind does no child lookups, so it fails only on
 * a null or non-LinearLayout view.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

public final class ItemPlaylistFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken by cast in bind.
   */
  @NonNull
  public final LinearLayout mLinearLayoutContainer;

  private ItemPlaylistFirstBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLinearLayoutContainer) {
    this.rootView = rootView;
    this.mLinearLayoutContainer = mLinearLayoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws at addView; with false, any parent only
   * shapes the root's layout params.
   */
  @NonNull
  public static ItemPlaylistFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_playlist_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistFirstBinding bind(@NonNull View rootView) {
    // Checks null before the cast below, which would otherwise let a null through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    LinearLayout mLinearLayoutContainer = (LinearLayout) rootView;

    return new ItemPlaylistFirstBinding((LinearLayout) rootView, mLinearLayoutContainer);
  }
}
