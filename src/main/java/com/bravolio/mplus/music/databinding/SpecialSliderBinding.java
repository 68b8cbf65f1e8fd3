/*
 * Holds typed references to the five required children of the _special_slider layout, whose root
 * is a FrameLayout: an image, a progress bar, a RecyclerView and two text views. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves the children in a fixed order
 * and either builds the binding with all of them or throws, naming the first id it could not find.
 * An instance holds only these view references.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class SpecialSliderBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mImageViewPen;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView mTextViewSubTitle;

  @NonNull
  public final TextView mTextViewTitle;

  /**
   * Private so that the null checks in bind cannot be bypassed.
   */
  private SpecialSliderBinding(@NonNull FrameLayout rootView, @NonNull ImageView mImageViewPen,
      @NonNull ProgressBar mProgressBar, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView mTextViewSubTitle, @NonNull TextView mTextViewTitle) {
    this.rootView = rootView;
    this.mImageViewPen = mImageViewPen;
    this.mProgressBar = mProgressBar;
    this.mRecyclerView = mRecyclerView;
    this.mTextViewSubTitle = mTextViewSubTitle;
    this.mTextViewTitle = mTextViewTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a non-null parent is required when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout._special_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialSliderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; if mImageViewPen and mProgressBar are present but mRecyclerView
    // is missing, the break happens with id set to R.id.mRecyclerView, and the two text views are
    // never searched.
    missingId: {
      id = R.id.mImageViewPen;
      ImageView mImageViewPen = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewPen == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTextViewSubTitle;
      TextView mTextViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSubTitle == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle;
      TextView mTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, otherwise the cast throws ClassCastException instead of
      // the NullPointerException used for missing children.
      return new SpecialSliderBinding((FrameLayout) rootView, mImageViewPen, mProgressBar,
          mRecyclerView, mTextViewSubTitle, mTextViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When only the last view is absent, every earlier check has passed and id is
    // R.id.mTextViewTitle, so that is the name reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
