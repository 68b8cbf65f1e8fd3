/*
 * Binds a text-only card layout, a LinearLayout with five TextViews for type, title, subtitle,
 * publisher title and description, to final fields. inflate builds the layout and hands its root
 * to bind. bind checks the five ids in order and constructs the binding only when every one is
 * found. Otherwise it throws with the first missing id's name.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class IssueCardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView componentDesc;

  @NonNull
  public final TextView componentPublisherTitle;

  @NonNull
  public final TextView componentSubTitle;

  @NonNull
  public final TextView componentTitle;

  @NonNull
  public final TextView componentType;

  /**
   * Private; only bind calls it, after all five lookups succeed.
   */
  private IssueCardBinding(@NonNull LinearLayout rootView, @NonNull TextView componentDesc,
      @NonNull TextView componentPublisherTitle, @NonNull TextView componentSubTitle,
      @NonNull TextView componentTitle, @NonNull TextView componentType) {
    this.rootView = rootView;
    this.componentDesc = componentDesc;
    this.componentPublisherTitle = componentPublisherTitle;
    this.componentSubTitle = componentSubTitle;
    this.componentTitle = componentTitle;
    this.componentType = componentType;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind gets the LinearLayout root; a non-null parent only
    // provides layout params here.
    View root = inflater.inflate(R.layout._issue_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueCardBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run description, publisher title, subtitle, title, then type, and the first null
      // one ends the search.
      id = R.id.componentDesc;
      TextView componentDesc = ViewBindings.findChildViewById(rootView, id);
      if (componentDesc == null) {
        break missingId;
      }

      id = R.id.componentPublisherTitle;
      TextView componentPublisherTitle = ViewBindings.findChildViewById(rootView, id);
      if (componentPublisherTitle == null) {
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

      id = R.id.componentType;
      TextView componentType = ViewBindings.findChildViewById(rootView, id);
      if (componentType == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout.
      return new IssueCardBinding((LinearLayout) rootView, componentDesc, componentPublisherTitle,
          componentSubTitle, componentTitle, componentType);
    }
    // Reached only through a break, when id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
