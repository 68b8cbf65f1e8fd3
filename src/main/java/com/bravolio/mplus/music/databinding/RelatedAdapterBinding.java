/*
 * Wraps a view tree whose root is a LinearLayout and exposes three required child views as final
 * fields. Callers get an instance from inflate, which inflates the _related_adapter layout and
 * passes the root to bind, or by calling bind on a view they already have. bind looks up and
 * checks every child before the constructor runs, so a returned instance never holds a null view.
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

public final class RelatedAdapterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final ImageView relatedImage;

  @NonNull
  public final TextView titleTextView;

  /**
   * Reachable only through bind, which has already checked that each argument is non-null.
   */
  private RelatedAdapterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mLinearLayout,
      @NonNull ImageView relatedImage, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.mLinearLayout = mLinearLayout;
    this.relatedImage = relatedImage;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens in the branch below, so with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout._related_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the first view
    // not found; if mLinearLayout and relatedImage exist but titleTextView does not, the message
    // names titleTextView.
    missingId: {
      id = R.id.mLinearLayout;
      LinearLayout mLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout == null) {
        break missingId;
      }

      id = R.id.relatedImage;
      ImageView relatedImage = ViewBindings.findChildViewById(rootView, id);
      if (relatedImage == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new RelatedAdapterBinding((LinearLayout) rootView, mLinearLayout, relatedImage,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
