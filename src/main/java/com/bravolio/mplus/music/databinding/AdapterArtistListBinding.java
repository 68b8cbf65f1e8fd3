/*
 * Binds the adapter_artist_list layout to two final fields, cover and name, under a LinearLayout
 * root. The inflate overloads inflate the layout and delegate to bind. bind returns a binding only
 * after finding both children by id, and otherwise throws with the resource name of the first
 * absent one.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterArtistListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView name;

  private AdapterArtistListBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.cover = cover;
    this.name = name;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArtistListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML produce no LayoutParams, and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArtistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens only in the addView below, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_artist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArtistListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks cover before name, so if both are absent the message names cover, not name.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root is some other view type, and
      // it happens only once both children exist.
      return new AdapterArtistListBinding((LinearLayout) rootView, cover, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
