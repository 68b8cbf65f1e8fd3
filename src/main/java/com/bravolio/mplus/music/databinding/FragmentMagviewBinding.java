/*
 * Binds the fragment_magview layout, exposing its ExtendedWebView from a LinearLayout root.
 * inflate creates the tree and passes the root to bind, which requires that single child.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bravolio.mplus.music.R;
import com.bravolio.mplus.music.util.views.ExtendedWebView;

import androidx.viewbinding.ViewBindings;

public final class FragmentMagviewBinding {
    private final LinearLayout rootView;

    /**
     * Found by the ID magwebpage. The view at that ID must be an ExtendedWebView, or the cast in
     * bind throws.
     */
    public final ExtendedWebView magwebpage;

    private FragmentMagviewBinding(LinearLayout rootView, ExtendedWebView magwebpage) {
        this.rootView = rootView;
        this.magwebpage = magwebpage;
    }

    public View getRoot() {
        return getRoot_2();
    }

    public LinearLayout getRoot_2() {
        return rootView;
    }

    public static FragmentMagviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMagviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_magview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMagviewBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // If the web view is absent, control breaks out with id set to magwebpage, and the throw
        // below reports its resource name.
        missingId: {
            id = R.id.magwebpage;
            ExtendedWebView magwebpage = (ExtendedWebView) ViewBindings.findChildViewById(rootView, R.id.magwebpage);
            if (magwebpage != null) {
                // The root must be a LinearLayout for this cast to succeed.
                return new FragmentMagviewBinding((LinearLayout) rootView, magwebpage);
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
