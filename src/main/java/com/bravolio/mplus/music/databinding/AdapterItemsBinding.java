/*
 * Binds the views of an inflated adapter_items row: a LinearLayout root holding title, publisher
 * name, ability text and a cover image. Both inflate methods end in bind, which looks up each
 * child once and throws if any is absent. A returned binding therefore always has all four
 * references set, and they never change afterwards.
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

public final class AdapterItemsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ability;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final TextView publisherName;

  @NonNull
  public final TextView title;

  private AdapterItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView ability,
      @NonNull ImageView coverImageView, @NonNull TextView publisherName,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ability = ability;
    this.coverImageView = coverImageView;
    this.publisherName = publisherName;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed when not attaching so the inflater can build LayoutParams for the
    // root from it. Attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step writes its ID to id before searching, so a break leaves id naming the first view
    // that failed. For example, if ability is found but coverImageView is not, the message cites
    // coverImageView and title is never searched.
    missingId: {
      id = R.id.ability;
      TextView ability = ViewBindings.findChildViewById(rootView, id);
      if (ability == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.publisherName;
      TextView publisherName = ViewBindings.findChildViewById(rootView, id);
      if (publisherName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterItemsBinding((LinearLayout) rootView, ability, coverImageView,
          publisherName, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
