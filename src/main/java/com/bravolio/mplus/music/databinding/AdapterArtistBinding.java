/*
 * Binds the adapter_artist layout, exposing its cover ImageView and title TextView as final fields
 * under a LinearLayout root. A caller either inflates through one of the two inflate methods,
 * which both end in bind, or hands an existing root straight to bind. bind looks up the two
 * children in order and throws NullPointerException naming the first absent id, so any binding
 * that is returned holds only present views.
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

public final class AdapterArtistBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageViewCover;

  @NonNull
  public final TextView mTextViewTitle;

  private AdapterArtistBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageViewCover,
      @NonNull TextView mTextViewTitle) {
    this.rootView = rootView;
    this.mImageViewCover = mImageViewCover;
    this.mTextViewTitle = mTextViewTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so its root receives no LayoutParams from the XML
    // and stays unattached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take parent-specific LayoutParams
    // without being added. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArtistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If the cover is present but the title is absent, id has moved on to R.id.mTextViewTitle, and
    // that is the name reported.
    missingId: {
      id = R.id.mImageViewCover;
      ImageView mImageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCover == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle;
      TextView mTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast is not reached unless both lookups succeed.
      return new AdapterArtistBinding((LinearLayout) rootView, mImageViewCover, mTextViewTitle);
    }
    // The id still held here is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
