// Stand-in for androidx.fragment.app.FragmentActivity (androidx.fragment, not served): hands its lifecycle, menus and back press to its FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    private final FragmentManager mFragments = new FragmentManager(this, null);
    private boolean mCreated;

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragments.dispatchState(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!mCreated) {
            mCreated = true;
            mFragments.dispatchState(Fragment.VIEW_CREATED);
        }
        mFragments.dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mFragments.dispatchState(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFragments.dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mFragments.dispatchState(Fragment.VIEW_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.dispatchState(Fragment.INITIALIZING);
    }

    /** A layout's {@code <fragment android:name android:id>} tag: the fragment is added into a container with that id. */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // The library puts the fragment's own view in place of the tag and accepts android:tag or
        // a parent's id instead of android:id. This stub returns an empty FrameLayout carrying
        // that id and ignores android:tag. It adds the fragment through an ordinary commit, so the
        // fragment's view reaches the frame only when that transaction runs.
        if (!"fragment".equals(name)) return super.onCreateView(parent, name, context, attrs);
        String ns = "http://schemas.android.com/apk/res/android";
        String cls = attrs.getAttributeValue(ns, "name");
        if (cls == null) cls = attrs.getAttributeValue(null, "class");
        FrameLayout container = new FrameLayout(context, attrs);
        if (container.getId() == View.NO_ID) throw new IllegalArgumentException("<fragment> " + cls + " needs an android:id");
        try {
            Fragment fragment = (Fragment) Class.forName(cls, true, context.getClassLoader()).getDeclaredConstructor().newInstance();
            mFragments.beginTransaction().add(container.getId(), fragment).commit();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + cls, e);
        }
        return container;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean show = super.onCreatePanelMenu(featureId, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL) show |= mFragments.dispatchCreateOptionsMenu(menu, getMenuInflater());
        return show;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) return true;
        return featureId == Window.FEATURE_OPTIONS_PANEL && mFragments.dispatchOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (!mFragments.popBackStackImmediate()) super.onBackPressed();
    }
}
