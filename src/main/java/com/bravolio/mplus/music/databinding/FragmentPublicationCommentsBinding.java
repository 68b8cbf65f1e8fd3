/*
 * Binds the publication comments layout, whose root view is itself the RecyclerView, so the
 * binding needs no child lookups. Both fields refer to that same list object, and inflate builds
 * the tree from R.layout.fragment_publication_comments before handing it to bind.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

public final class FragmentPublicationCommentsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  private FragmentPublicationCommentsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicationCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicationCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_publication_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicationCommentsBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not stop a null at runtime, so this check throws with the
    // parameter name instead of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id search happens; a root of any other type fails this cast with ClassCastException, and
    // there is no missing-view path.
    RecyclerView mRecyclerView = (RecyclerView) rootView;

    // rootView and mRecyclerView end up as the same instance, so getRoot and the field can be used
    // interchangeably.
    return new FragmentPublicationCommentsBinding((RecyclerView) rootView, mRecyclerView);
  }
}
