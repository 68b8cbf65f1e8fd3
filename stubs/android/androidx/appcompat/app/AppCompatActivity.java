// Stand-in for androidx.appcompat.app.AppCompatActivity (androidx.appcompat, not served): a FragmentActivity whose support action bar is the framework ActionBar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar mActionBar;

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) return null;
        if (mActionBar == null || mActionBar.mBar != bar) mActionBar = new ActionBar(bar);
        return mActionBar;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        mActionBar = null;
    }
}
