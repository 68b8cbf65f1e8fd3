// Stand-in for androidx.recyclerview.widget.GridLayoutManager (not served): rows (or columns) of spanCount equal cells.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class GridLayoutManager extends LinearLayoutManager {
    private int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        setSpanCount(spanCount);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        String s = RecyclerView.attr(attrs, "spanCount");
        setSpanCount(s == null ? 1 : Integer.decode(s));
    }

    public void setSpanCount(int spanCount) {
        // The library throws IllegalArgumentException for a span count below 1; this stub clamps
        // it to 1.
        mSpanCount = Math.max(1, spanCount);
        if (mRecyclerView != null) mRecyclerView.requestLayout();
    }

    public int getSpanCount() { return mSpanCount; }

    @Override
    int span() { return mSpanCount; }
}
