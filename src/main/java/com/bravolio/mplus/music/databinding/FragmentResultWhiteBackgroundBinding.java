/*
 * Binds a results layout with a LinearLayout root that holds a title label and a list. inflate
 * builds the tree from R.layout.fragment_result_white_background and bind resolves the list and
 * then the title by id. Both must be present for a binding to be returned; otherwise a
 * NullPointerException names the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentResultWhiteBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Unlike the other fields in these bindings, this one has no m prefix because it follows its
   * layout id, titleTextView.
   */
  @NonNull
  public final TextView titleTextView;

  private FragmentResultWhiteBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultWhiteBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultWhiteBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives this layout's root; attaching is done by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_result_white_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultWhiteBackgroundBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, reported if that view is missing.
    int id;
    // A null lookup breaks out of this block, and the error path reads id to report which view was
    // not found.
    missingId: {
      // The list is looked up before the title, so when both are missing the message names
      // mRecyclerView.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type raises ClassCastException
      // instead of the missing-view message.
      return new FragmentResultWhiteBackgroundBinding((LinearLayout) rootView, mRecyclerView,
          titleTextView);
    }
    // Reports the resource name, for example "Missing required view with ID:
    // com.bravolio.mplus.music:id/titleTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
