/*
 * Binds a card layout, a LinearLayout with a title, a subtitle and a nested RecyclerView, to final
 * fields. inflate builds the layout and passes the root to bind. bind checks the three ids in
 * order and creates the binding only when all are present; otherwise it throws naming the first
 * missing id.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class GridCardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView componentRecycler;

  @NonNull
  public final TextView componentSubTitle;

  @NonNull
  public final TextView componentTitle;

  /**
   * Private, so bind is the only path to an instance, with all three views confirmed.
   */
  private GridCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView componentRecycler, @NonNull TextView componentSubTitle,
      @NonNull TextView componentTitle) {
    this.rootView = rootView;
    this.componentRecycler = componentRecycler;
    this.componentSubTitle = componentSubTitle;
    this.componentTitle = componentTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given; the parent only supplies layout params, and
    // adding to it happens next only when attachToParent is true.
    View root = inflater.inflate(R.layout._grid_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridCardBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The recycler is looked up first, so it is the one reported if it and the titles are all
      // missing.
      id = R.id.componentRecycler;
      RecyclerView componentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (componentRecycler == null) {
        break missingId;
      }

      id = R.id.componentSubTitle;
      TextView componentSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (componentSubTitle == null) {
        break missingId;
      }

      id = R.id.componentTitle;
      TextView componentTitle = ViewBindings.findChildViewById(rootView, id);
      if (componentTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new GridCardBinding((LinearLayout) rootView, componentRecycler, componentSubTitle,
          componentTitle);
    }
    // Reached only via a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
