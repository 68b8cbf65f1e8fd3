/*
 * Binds the recently played layout: a LinearLayout root containing a nested LinearLayout with an
 * "all" label, plus a list. inflate builds the tree from R.layout.fragment_recently_played and
 * bind resolves the three children by id in a fixed order. Only a binding with all three views
 * present is returned; otherwise a NullPointerException names the first id that could not be
 * found.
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

public final class FragmentRecentlyPlayedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout found by id under the root, not the root itself, even though both have
   * the same type.
   */
  @NonNull
  public final LinearLayout mLayoutAll;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView mTextViewAll;

  private FragmentRecentlyPlayedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLayoutAll, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView mTextViewAll) {
    this.rootView = rootView;
    this.mLayoutAll = mLayoutAll;
    this.mRecyclerView = mRecyclerView;
    this.mTextViewAll = mTextViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to addView so the inflated
    // root reaches bind, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recently_played, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentlyPlayedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, reported if that view is missing.
    int id;
    // Each null lookup breaks here with id holding the failed resource, so the error path reports
    // exactly that view.
    missingId: {
      // Lookups run in declaration order and stop at the first miss; with mLayoutAll and
      // mTextViewAll both absent, only mLayoutAll appears in the message.
      id = R.id.mLayoutAll;
      LinearLayout mLayoutAll = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutAll == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTextViewAll;
      TextView mTextViewAll = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewAll == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a non-LinearLayout root causes a ClassCastException
      // rather than the missing-view error.
      return new FragmentRecentlyPlayedBinding((LinearLayout) rootView, mLayoutAll, mRecyclerView,
          mTextViewAll);
    }
    // Builds a readable message from the resource name, for example "Missing required view with
    // ID: com.bravolio.mplus.music:id/mTextViewAll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
