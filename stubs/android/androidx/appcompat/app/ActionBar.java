// Stand-in for androidx.appcompat.app.ActionBar (androidx.appcompat, not served): hands on to the framework ActionBar.
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;

/**
 * A concrete wrapper of the framework bar, where androidx's ActionBar is abstract.
 */
public class ActionBar {
    final android.app.ActionBar mBar;

    ActionBar(android.app.ActionBar bar) {
        mBar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        mBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setHomeAsUpIndicator(Drawable indicator) {
        mBar.setHomeAsUpIndicator(indicator);
    }

    public void setHomeAsUpIndicator(int resId) {
        mBar.setHomeAsUpIndicator(resId);
    }

    public void setTitle(CharSequence title) {
        mBar.setTitle(title);
    }

    public CharSequence getTitle() {
        return mBar.getTitle();
    }
}
