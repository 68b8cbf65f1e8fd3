/*
 * Exposes the fragment_phone_verify layout's continue button and phone-number field under a
 * ConstraintLayout root. The inflate overloads delegate to bind, which resolves mButtonContinue
 * and then mEditTextPhoneNumber and throws at the first one that is absent, naming its ID.
 * Otherwise bind casts the root and builds the binding.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPhoneVerifyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button mButtonContinue;

    /**
     * EditText is the declared type, so the view with this ID must be an EditText or a subclass of
     * it, or bind throws ClassCastException.
     */
    @NonNull
    public final EditText mEditTextPhoneNumber;

    private FragmentPhoneVerifyBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull Button mButtonContinue,
                                       @NonNull EditText mEditTextPhoneNumber) {
        this.rootView = rootView;
        this.mButtonContinue = mButtonContinue;
        this.mEditTextPhoneNumber = mEditTextPhoneNumber;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Delegated to by the single-argument overload with a null parent and no attach; that
     * combination leaves the root detached.
     */
    @NonNull
    public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so inflate hands back the inflated root rather than parent. parent
        // must be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_phone_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhoneVerifyBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.mButtonContinue;
            Button mButtonContinue = ViewBindings.findChildViewById(rootView, id);
            if (mButtonContinue == null) {
                break missingId;
            }

            id = R.id.mEditTextPhoneNumber;
            EditText mEditTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (mEditTextPhoneNumber == null) {
                break missingId;
            }

            return new FragmentPhoneVerifyBinding((ConstraintLayout) rootView, mButtonContinue,
                    mEditTextPhoneNumber);
        }
        // id still holds whichever of the two IDs failed, so the message names the missing view,
        // for example package:id/mButtonContinue.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
