/*
 * Binds the item_playlist_component layout to typed fields: a FrameLayout root with cover,
 * gradient and play images, a LinearLayout, and category and title text. inflate builds the tree
 * and calls bind. bind casts the root first, then resolves six children by id and passes them to
 * the private constructor. A missing child ends the lookups and throws an exception naming that
 * id, so a returned binding always has every field set.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPlaylistComponentBinding implements ViewBinding {
  /**
   * The inflated top view; getRoot returns this reference.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Points at the same view as rootView, because bind fills it by casting the root instead of
   * searching for a child.
   */
  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final ImageView mImageViewCover;

  @NonNull
  public final ImageView mImageViewGradient;

  @NonNull
  public final ImageView mImageViewPlay;

  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final TextView mTextViewCategory;

  @NonNull
  public final TextView mTextViewTitle;

  private ItemPlaylistComponentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mFrameLayout, @NonNull ImageView mImageViewCover,
      @NonNull ImageView mImageViewGradient, @NonNull ImageView mImageViewPlay,
      @NonNull LinearLayout mLinearLayout, @NonNull TextView mTextViewCategory,
      @NonNull TextView mTextViewTitle) {
    this.rootView = rootView;
    this.mFrameLayout = mFrameLayout;
    this.mImageViewCover = mImageViewCover;
    this.mImageViewGradient = mImageViewGradient;
    this.mImageViewPlay = mImageViewPlay;
    this.mLinearLayout = mLinearLayout;
    this.mTextViewCategory = mTextViewCategory;
    this.mTextViewTitle = mTextViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater derive the root's layout params without attaching
   * it; addView attaches only when asked. Passing attachToParent true requires a non-null parent,
   * or addView throws.
   */
  @NonNull
  public static ItemPlaylistComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_playlist_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException before any lookup if the root is not a FrameLayout. After that,
   * it fails with NullPointerException for the first absent child in the order below.
   */
  @NonNull
  public static ItemPlaylistComponentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      // The root fills mFrameLayout directly, because ViewBindings.findChildViewById looks only
      // below the root.
      FrameLayout mFrameLayout = (FrameLayout) rootView;

      // The cover, gradient, play, layout, category and title lookups each use the same set-id,
      // find, break-on-null step.
      id = R.id.mImageViewCover;
      ImageView mImageViewCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCover == null) {
        break missingId;
      }

      id = R.id.mImageViewGradient;
      ImageView mImageViewGradient = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewGradient == null) {
        break missingId;
      }

      id = R.id.mImageViewPlay;
      ImageView mImageViewPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewPlay == null) {
        break missingId;
      }

      id = R.id.mLinearLayout;
      LinearLayout mLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout == null) {
        break missingId;
      }

      id = R.id.mTextViewCategory;
      TextView mTextViewCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewCategory == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle;
      TextView mTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views.
      return new ItemPlaylistComponentBinding((FrameLayout) rootView, mFrameLayout,
          mImageViewCover, mImageViewGradient, mImageViewPlay, mLinearLayout, mTextViewCategory,
          mTextViewTitle);
    }
    // Example: if mImageViewPlay is absent, the cover and gradient lookups succeed, id is left at
    // R.id.mImageViewPlay, and the message ends with its package:id/mImageViewPlay name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
