/*
 * Binds the fragment_library layout, giving typed access to a TabLayout and a ViewPager2 under a
 * CoordinatorLayout root. inflate builds the tree and delegates to bind. bind requires both
 * children and fails with the missing child's resource name, so a returned binding always has both
 * fields set.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLibraryBinding {
    private final CoordinatorLayout rootView;

    /**
     * This is the Material Components TabLayout; the matching view must be of this type for the
     * cast in bind to succeed.
     */
    public final TabLayout mTabLayout;

    public final ViewPager2 mViewPager;

    private FragmentLibraryBinding(CoordinatorLayout rootView, TabLayout mTabLayout,
            ViewPager2 mViewPager) {
        this.rootView = rootView;
        this.mTabLayout = mTabLayout;
        this.mViewPager = mViewPager;
    }

    public View getRoot() {
        return getRoot_2();
    }

    public CoordinatorLayout getRoot_2() {
        return rootView;
    }

    public static FragmentLibraryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLibraryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLibraryBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // mTabLayout is looked up before mViewPager. When mTabLayout is missing, mViewPager is not
        // looked up at all and the error names mTabLayout.
        missingId: {
            id = R.id.mTabLayout;
            TabLayout mTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.mTabLayout);
            if (mTabLayout != null) {
                id = R.id.mViewPager;
                ViewPager2 mViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.mViewPager);
                if (mViewPager != null) {
                    // Throws ClassCastException unless the root is a CoordinatorLayout.
                    return new FragmentLibraryBinding((CoordinatorLayout) rootView, mTabLayout, mViewPager
                    );
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
