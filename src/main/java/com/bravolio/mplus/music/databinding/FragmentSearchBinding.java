/*
 * Binds the search screen layout, a CoordinatorLayout root with an app bar, a CustomSearchView,
 * back and search buttons, album, artist and song labels, and a FrameLayout container. inflate
 * builds the tree from R.layout.fragment_search and passes it to bind, which looks up each child
 * by id in a fixed order and returns a binding only when all are found. The root is exposed both
 * through getRoot and as mCoordinatorLayout, which hold the same object. A missing child produces
 * a NullPointerException naming the first absent id.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.bravolio.mplus.music.R;
import com.bravolio.mplus.music.util.views.CustomSearchView;

import androidx.viewbinding.ViewBindings;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  /**
   * The same instance as rootView, taken from the root by a cast rather than found by id, so it
   * never triggers the missing-view error.
   */
  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;

  /**
   * A project view type, located by id like the standard widgets; findChildViewById returns it
   * typed by the assignment's target.
   */
  @NonNull
  public final CustomSearchView mCustomSearchView;

  /**
   * A FrameLayout found by id inside the root, separate from the root itself.
   */
  @NonNull
  public final FrameLayout mFrameLayoutFragment;

  @NonNull
  public final ImageButton mImageButtonBack;

  @NonNull
  public final ImageButton mImageButtonSearch;

  @NonNull
  public final TextView mTextViewAlbum;

  @NonNull
  public final TextView mTextViewArtist;

  @NonNull
  public final TextView mTextViewSong;

  /**
   * Gets views that bind has already resolved; mCoordinatorLayout and rootView are passed the same
   * object.
   */
  private FragmentSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout mAppBarLayout, @NonNull CoordinatorLayout mCoordinatorLayout,
      @NonNull CustomSearchView mCustomSearchView, @NonNull FrameLayout mFrameLayoutFragment,
      @NonNull ImageButton mImageButtonBack, @NonNull ImageButton mImageButtonSearch,
      @NonNull TextView mTextViewAlbum, @NonNull TextView mTextViewArtist,
      @NonNull TextView mTextViewSong) {
    this.rootView = rootView;
    this.mAppBarLayout = mAppBarLayout;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.mCustomSearchView = mCustomSearchView;
    this.mFrameLayoutFragment = mFrameLayoutFragment;
    this.mImageButtonBack = mImageButtonBack;
    this.mImageButtonSearch = mImageButtonSearch;
    this.mTextViewAlbum = mTextViewAlbum;
    this.mTextViewArtist = mTextViewArtist;
    this.mTextViewSong = mTextViewSong;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and handed to bind;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children under rootView in declaration order and stops at the first one that is
   * absent.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, reported if that view is missing.
    int id;
    missingId: {
      // The app bar is the first lookup, so if it and later views are missing, only mAppBarLayout
      // is reported.
      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      // The root is cast instead of searched for; it sits between lookups but can only fail with
      // ClassCastException, which happens before any later child is checked.
      CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) rootView;

      // A break from here onward leaves id pointing at the child that failed, which the error path
      // reports.
      id = R.id.mCustomSearchView;
      CustomSearchView mCustomSearchView = ViewBindings.findChildViewById(rootView, id);
      if (mCustomSearchView == null) {
        break missingId;
      }

      id = R.id.mFrameLayoutFragment;
      FrameLayout mFrameLayoutFragment = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayoutFragment == null) {
        break missingId;
      }

      id = R.id.mImageButtonBack;
      ImageButton mImageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonBack == null) {
        break missingId;
      }

      id = R.id.mImageButtonSearch;
      ImageButton mImageButtonSearch = ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonSearch == null) {
        break missingId;
      }

      id = R.id.mTextViewAlbum;
      TextView mTextViewAlbum = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewAlbum == null) {
        break missingId;
      }

      id = R.id.mTextViewArtist;
      TextView mTextViewArtist = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewArtist == null) {
        break missingId;
      }

      id = R.id.mTextViewSong;
      TextView mTextViewSong = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSong == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, giving the same object as
      // mCoordinatorLayout.
      return new FragmentSearchBinding((CoordinatorLayout) rootView, mAppBarLayout,
          mCoordinatorLayout, mCustomSearchView, mFrameLayoutFragment, mImageButtonBack,
          mImageButtonSearch, mTextViewAlbum, mTextViewArtist, mTextViewSong);
    }
    // Turns the failed id into its package-qualified name, such as
    // "com.bravolio.mplus.music:id/mTextViewSong", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
