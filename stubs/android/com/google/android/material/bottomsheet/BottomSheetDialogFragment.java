// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialogFragment (not served): a DialogFragment whose dialog sits full-width at the bottom of the screen.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import androidx.fragment.app.DialogFragment;

public class BottomSheetDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain dialog here; Material's can be dragged to dismiss.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) window.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    /** The width is set once the content is in: setting the dialog's content resets it to wrap. */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
