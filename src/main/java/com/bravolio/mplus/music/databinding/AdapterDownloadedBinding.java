/*
 * Binds the adapter_downloaded layout, a FrameLayout root with a cover image, a delete button, and
 * title and publisher labels, to a holder of typed fields. The inflate overloads create the tree
 * and pass it to bind. bind can also be used alone on a tree that is already inflated, and it
 * checks the four children in field order before building the holder.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterDownloadedBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final ImageButton deleteImageButton;

  @NonNull
  public final TextView publisherNameTextView;

  @NonNull
  public final TextView titleTextView;

  private AdapterDownloadedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView coverImageView, @NonNull ImageButton deleteImageButton,
      @NonNull TextView publisherNameTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.deleteImageButton = deleteImageButton;
    this.publisherNameTextView = publisherNameTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. Attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDownloadedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out of this labelled block leaves id set to the child that was not found, and that
    // id is named in the exception after the block.
    missingId: {
      id = R.id.coverImageView;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.deleteImageButton;
      ImageButton deleteImageButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageButton == null) {
        break missingId;
      }

      id = R.id.publisherNameTextView;
      TextView publisherNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (publisherNameTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new AdapterDownloadedBinding((FrameLayout) rootView, coverImageView, deleteImageButton,
          publisherNameTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
