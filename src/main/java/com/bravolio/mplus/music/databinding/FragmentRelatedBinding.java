/*
 * Binds the related items layout, a LinearLayout root holding one list. inflate builds the tree
 * from R.layout.fragment_related and bind looks up that list by id, returning the binding when it
 * exists and otherwise throwing a NullPointerException that names the id.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentRelatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerViewRelated;

  /**
   * Stores the root and the list that bind has already resolved; no checks are done here.
   */
  private FragmentRelatedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerViewRelated) {
    this.rootView = rootView;
    this.mRecyclerViewRelated = mRecyclerViewRelated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives this layout's root; a true attachToParent then
    // adds it via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelatedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, reported if that view is missing.
    int id;
    // With a single lookup, a break here always means mRecyclerViewRelated is absent, and id still
    // holds its resource.
    missingId: {
      id = R.id.mRecyclerViewRelated;
      RecyclerView mRecyclerViewRelated = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewRelated == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails with
      // ClassCastException.
      return new FragmentRelatedBinding((LinearLayout) rootView, mRecyclerViewRelated);
    }
    // The message carries the package-qualified name, here
    // "com.bravolio.mplus.music:id/mRecyclerViewRelated".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
