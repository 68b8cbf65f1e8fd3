/*
 * Binds the adapter_invoice_items layout, whose root is itself the ImageView exposed as
 * coverImageView, so no child lookup takes place.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

public final class AdapterInvoiceItemsBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView coverImageView;

  private AdapterInvoiceItemsBinding(@NonNull ImageView rootView,
      @NonNull ImageView coverImageView) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
  }

  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInvoiceItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInvoiceItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_invoice_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInvoiceItemsBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave null in both fields, so a null root is rejected here
    // with an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not an ImageView. After it,
    // coverImageView and getRoot return the same object.
    ImageView coverImageView = (ImageView) rootView;

    return new AdapterInvoiceItemsBinding((ImageView) rootView, coverImageView);
  }
}
