/*
 * Binds a card layout whose FrameLayout root holds a background image, a description, a title, a
 * subtitle and a nested RecyclerView. Either inflate overload builds the layout and passes its
 * root to bind. bind looks up the five children in order and creates the binding only if all
 * exist. Otherwise the exception names the first id that was not found.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class GroupCardBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView componentBackground;

  @NonNull
  public final TextView componentDesc;

  @NonNull
  public final RecyclerView componentRecycler;

  @NonNull
  public final TextView componentSubTitle;

  @NonNull
  public final TextView componentTitle;

  /**
   * Private; every instance comes from bind, so all five fields hold views that were found.
   */
  private GroupCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView componentBackground, @NonNull TextView componentDesc,
      @NonNull RecyclerView componentRecycler, @NonNull TextView componentSubTitle,
      @NonNull TextView componentTitle) {
    this.rootView = rootView;
    this.componentBackground = componentBackground;
    this.componentDesc = componentDesc;
    this.componentRecycler = componentRecycler;
    this.componentSubTitle = componentSubTitle;
    this.componentTitle = componentTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated FrameLayout, not the parent, is what bind receives;
    // the parent only lends layout params.
    View root = inflater.inflate(R.layout._group_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupCardBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The background image is checked first. If it and componentDesc were both absent, the
      // message would name componentBackground.
      id = R.id.componentBackground;
      ImageView componentBackground = ViewBindings.findChildViewById(rootView, id);
      if (componentBackground == null) {
        break missingId;
      }

      id = R.id.componentDesc;
      TextView componentDesc = ViewBindings.findChildViewById(rootView, id);
      if (componentDesc == null) {
        break missingId;
      }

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

      // Casting requires the root element to be a FrameLayout.
      return new GroupCardBinding((FrameLayout) rootView, componentBackground, componentDesc,
          componentRecycler, componentSubTitle, componentTitle);
    }
    // id holds the lookup that returned null, and getResourceName expands it to a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
