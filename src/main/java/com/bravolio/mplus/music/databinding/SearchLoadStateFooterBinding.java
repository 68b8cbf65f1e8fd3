/*
 * Binds the search_load_state_footer layout, a LinearLayout root holding one required ProgressBar.
 * inflate builds the view and hands it to bind, which looks up the progress bar and fails at once
 * when it is absent, so mProgressBar is never null on a returned instance.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class SearchLoadStateFooterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar mProgressBar;

  private SearchLoadStateFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar mProgressBar) {
    this.rootView = rootView;
    this.mProgressBar = mProgressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLoadStateFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLoadStateFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned rather than the parent; when
    // attachToParent is set, the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.search_load_state_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLoadStateFooterBinding bind(@NonNull View rootView) {
    int id;
    // If the single lookup fails, control skips the return and id still holds R.id.mProgressBar
    // for the error message.
    missingId: {
      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      return new SearchLoadStateFooterBinding((LinearLayout) rootView, mProgressBar);
    }
    // The message carries the full resource name in the package:type/entry form that
    // getResourceName returns, not the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
