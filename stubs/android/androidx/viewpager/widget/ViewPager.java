// Stand-in for androidx.viewpager.widget.ViewPager (not served): the app only binds it, so it shows its children as a frame.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    public ViewPager(Context context) { super(context); }

    public ViewPager(Context context, AttributeSet attrs) { super(context, attrs); }
}
