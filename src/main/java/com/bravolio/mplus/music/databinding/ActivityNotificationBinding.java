/*
 * Turns the activity_notification layout into typed references for its checkbox row, collapsing
 * toolbar, frame, close button, list and toolbar. inflate builds the tree from the layout and
 * passes its root to bind, which checks eight ids in a fixed order and constructs the binding only
 * once all are found. The root is stored twice, as rootView and as mCoordinatorLayout, so both
 * refer to one view. A missing id stops binding with a NullPointerException carrying its resource
 * name.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as mCoordinatorLayout, since both come from casting the
   * bound root.
   */
  private final CoordinatorLayout rootView;

  public final CheckBox mCheckBox;

  public final LinearLayout mCheckBoxLinearLayout;

  public final CollapsingToolbarLayout mCollapsingToolbarLayout;

  public final CoordinatorLayout mCoordinatorLayout;

  public final FrameLayout mFrameLayout;

  public final ImageButton mImageButtonClose;

  public final LinearLayout mLinearLayout;

  public final RecyclerView mRecyclerView;

  public final Toolbar mToolbar;

  private ActivityNotificationBinding(CoordinatorLayout rootView, CheckBox mCheckBox,
      LinearLayout mCheckBoxLinearLayout, CollapsingToolbarLayout mCollapsingToolbarLayout,
      CoordinatorLayout mCoordinatorLayout, FrameLayout mFrameLayout, ImageButton mImageButtonClose,
      LinearLayout mLinearLayout, RecyclerView mRecyclerView, Toolbar mToolbar) {
    this.rootView = rootView;
    this.mCheckBox = mCheckBox;
    this.mCheckBoxLinearLayout = mCheckBoxLinearLayout;
    this.mCollapsingToolbarLayout = mCollapsingToolbarLayout;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.mFrameLayout = mFrameLayout;
    this.mImageButtonClose = mImageButtonClose;
    this.mLinearLayout = mLinearLayout;
    this.mRecyclerView = mRecyclerView;
    this.mToolbar = mToolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; the addView below is the only attachment, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNotificationBinding bind(View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.mCheckBox;
      // findChildViewById searches beneath the root; a view found under this id but of another
      // class makes the cast throw ClassCastException instead of the missing-view error.
      CheckBox mCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox == null) {
        break missingId;
      }
      id = R.id.mCheckBoxLinearLayout;
      LinearLayout mCheckBoxLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mCheckBoxLinearLayout == null) {
        break missingId;
      }
      id = R.id.mCollapsingToolbarLayout;
      CollapsingToolbarLayout mCollapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (mCollapsingToolbarLayout == null) {
        break missingId;
      }
      // Obtained by cast because the root is not among the views the child search visits; its
      // place between lookups does not change which id is reported.
      CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) rootView;
      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }
      id = R.id.mImageButtonClose;
      ImageButton mImageButtonClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonClose == null) {
        break missingId;
      }
      id = R.id.mLinearLayout;
      LinearLayout mLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout == null) {
        break missingId;
      }
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }
      id = R.id.mToolbar;
      Toolbar mToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      return new ActivityNotificationBinding((CoordinatorLayout) rootView, mCheckBox,
          mCheckBoxLinearLayout, mCollapsingToolbarLayout, mCoordinatorLayout, mFrameLayout,
          mImageButtonClose, mLinearLayout, mRecyclerView, mToolbar);
    }
    // Example: with every view present except mRecyclerView, id was last set to
    // R.id.mRecyclerView, so the message ends in id/mRecyclerView and mToolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
