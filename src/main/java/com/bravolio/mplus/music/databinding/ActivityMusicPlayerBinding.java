/*
 * Turns the activity_music_player layout into typed view references: inflate builds the tree and
 * passes its root to bind, which finds the tab strip and pager beneath it and stores them with the
 * root. The root serves as both rootView and mCoordinatorLayout.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMusicPlayerBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout mCoordinatorLayout;

  public final TabLayout mTabLayout;

  public final ViewPager2 mViewPager;

  private ActivityMusicPlayerBinding(CoordinatorLayout rootView,
      CoordinatorLayout mCoordinatorLayout, TabLayout mTabLayout, ViewPager2 mViewPager) {
    this.rootView = rootView;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityMusicPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMusicPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent lets the inflater fit layout params to it without attaching; attachment
    // happens only on request below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMusicPlayerBinding bind(View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Taken by cast, not lookup, because the child search skips the root itself; a root that is
      // not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) rootView;
      id = R.id.mTabLayout;
      TabLayout mTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }
      id = R.id.mViewPager;
      ViewPager2 mViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      return new ActivityMusicPlayerBinding((CoordinatorLayout) rootView, mCoordinatorLayout,
          mTabLayout, mViewPager);
    }
    // If mTabLayout is absent, id still holds R.id.mTabLayout, the message ends in id/mTabLayout,
    // and mViewPager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
