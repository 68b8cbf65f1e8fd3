/*
 * Binds the adapter_downloads layout: a LinearLayout root with cover and options images, artist
 * and title labels and a plain view, exposed as final fields. Both inflate overloads end in bind.
 * bind looks up five children in order and also stores the root a second time as mLinearLayout, so
 * getRoot and that field return the same object.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterDownloadsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageViewCover;

  @NonNull
  public final ImageView mImageViewOptions;

  /**
   * Same object as the root, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final TextView mTextViewArtist;

  @NonNull
  public final TextView mTextViewTitle;

  @NonNull
  public final View mView;

  private AdapterDownloadsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mImageViewCover, @NonNull ImageView mImageViewOptions,
      @NonNull LinearLayout mLinearLayout, @NonNull TextView mTextViewArtist,
      @NonNull TextView mTextViewTitle, @NonNull View mView) {
    this.rootView = rootView;
    this.mImageViewCover = mImageViewCover;
    this.mImageViewOptions = mImageViewOptions;
    this.mLinearLayout = mLinearLayout;
    this.mTextViewArtist = mTextViewArtist;
    this.mTextViewTitle = mTextViewTitle;
    this.mView = mView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent supplies only layout params, and the manual
    // addView below attaches the root. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.adapter_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDownloadsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A missing child breaks out with id still set to it, so the first absent view in lookup order
    // is the one reported.
    missingId: {
      id = R.id.mImageViewCover;
      ImageView mImageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCover == null) {
        break missingId;
      }

      id = R.id.mImageViewOptions;
      ImageView mImageViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewOptions == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.mImageViewOptions. The next line overwrites
      // it before any later break can occur. A root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout mLinearLayout = (LinearLayout) rootView;

      id = R.id.mTextViewArtist;
      TextView mTextViewArtist = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewArtist == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle;
      TextView mTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle == null) {
        break missingId;
      }

      id = R.id.mView;
      // Typed as a plain View, so a widget of any class carrying this id satisfies the lookup.
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      return new AdapterDownloadsBinding((LinearLayout) rootView, mImageViewCover,
          mImageViewOptions, mLinearLayout, mTextViewArtist, mTextViewTitle, mView);
    }
    // Converts the stored id into its resource name so the exception names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
