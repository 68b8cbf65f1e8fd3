/*
 * Binds the dialog_gender layout, which holds a radio group, female and male radio buttons and a
 * description text. Callers get an instance from inflate or bind; bind finds each child by id in a
 * fixed order and constructs the object only when all four exist, and otherwise throws a
 * NullPointerException that names the missing id. The buttons and the group are separate fields
 * found independently, and nothing here checks that the buttons sit inside the group.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class DialogGenderBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton femaleRadioButton;

  @NonNull
  public final RadioGroup mRadioGroup;

  @NonNull
  public final TextView mTextViewDesc;

  @NonNull
  public final RadioButton maleRadioButton;

  /**
   * Private; all four fields are final and set only here, from views that bind has already checked
   * for null.
   */
  private DialogGenderBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton femaleRadioButton, @NonNull RadioGroup mRadioGroup,
      @NonNull TextView mTextViewDesc, @NonNull RadioButton maleRadioButton) {
    this.rootView = rootView;
    this.femaleRadioButton = femaleRadioButton;
    this.mRadioGroup = mRadioGroup;
    this.mTextViewDesc = mTextViewDesc;
    this.maleRadioButton = maleRadioButton;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; nothing is attached during inflation.
    View root = inflater.inflate(R.layout.dialog_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups go female button, group, description, male button; for example, a layout without the
    // male button passes three lookups and then reports R.id.maleRadioButton.
    missingId: {
      id = R.id.femaleRadioButton;
      RadioButton femaleRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (femaleRadioButton == null) {
        break missingId;
      }

      id = R.id.mRadioGroup;
      RadioGroup mRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (mRadioGroup == null) {
        break missingId;
      }

      id = R.id.mTextViewDesc;
      TextView mTextViewDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDesc == null) {
        break missingId;
      }

      id = R.id.maleRadioButton;
      RadioButton maleRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (maleRadioButton == null) {
        break missingId;
      }

      return new DialogGenderBinding((FrameLayout) rootView, femaleRadioButton, mRadioGroup,
          mTextViewDesc, maleRadioButton);
    }
    // id was set just before the failed lookup, so this resolves the name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
