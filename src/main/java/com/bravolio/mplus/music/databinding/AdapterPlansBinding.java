/*
 * Binds an adapter_plans row: a LinearLayout root with title, price, duration and active
 * TextViews. bind looks up the four in turn and throws for the first one absent, so every public
 * field of a returned binding is set. inflate only creates the row and defers to bind.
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

public final class AdapterPlansBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTextViewActive;

  @NonNull
  public final TextView mTextViewDuration;

  @NonNull
  public final TextView mTextViewPrice;

  @NonNull
  public final TextView mTextViewTitle;

  private AdapterPlansBinding(@NonNull LinearLayout rootView, @NonNull TextView mTextViewActive,
      @NonNull TextView mTextViewDuration, @NonNull TextView mTextViewPrice,
      @NonNull TextView mTextViewTitle) {
    this.rootView = rootView;
    this.mTextViewActive = mTextViewActive;
    this.mTextViewDuration = mTextViewDuration;
    this.mTextViewPrice = mTextViewPrice;
    this.mTextViewTitle = mTextViewTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while not attaching still lets the inflater give the root LayoutParams suited
   * to parent. A true attachToParent then adds the root with addView and needs parent to be
   * non-null.
   */
  @NonNull
  public static AdapterPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlansBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labelled block stands in for nested ifs: a break lands on the error path with id set to
    // the failing lookup. For example, id is R.id.mTextViewPrice when active and duration exist
    // but price does not, and mTextViewTitle is left unchecked.
    missingId: {
      id = R.id.mTextViewActive;
      TextView mTextViewActive = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewActive == null) {
        break missingId;
      }

      id = R.id.mTextViewDuration;
      TextView mTextViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDuration == null) {
        break missingId;
      }

      id = R.id.mTextViewPrice;
      TextView mTextViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewPrice == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle;
      TextView mTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here, after all four
      // lookups have passed.
      return new AdapterPlansBinding((LinearLayout) rootView, mTextViewActive, mTextViewDuration,
          mTextViewPrice, mTextViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
