// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (not served): a frame that puts the scrolling view under an AppBarLayout and collapses it.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Measures and lays out children as a FrameLayout does, then sizes each child that scrolls under
 * the first visible AppBarLayout to the height left once the bar is fully collapsed and keeps it
 * just below the bar. Nested vertical scrolls move the bar by its offset: upward scrolls collapse
 * it first, and leftover downward scroll expands it.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) { super(context); }

    public CoordinatorLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    private AppBarLayout appBar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AppBarLayout && getChildAt(i).getVisibility() != GONE) return (AppBarLayout) getChildAt(i);
        }
        return null;
    }

    /** A child with app:layout_behavior, or else a match_parent child after the bar, scrolls under the bar. */
    private boolean scrollsUnder(View child, AppBarLayout bar) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // Any layout_behavior value counts, and a match_parent child after the bar scrolls under
        // it even without one, whereas the library instantiates and runs the named Behavior class.
        return child != bar && child.getVisibility() != GONE && (lp.behavior != null
                || lp.height == ViewGroup.LayoutParams.MATCH_PARENT && indexOfChild(child) > indexOfChild(bar));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        AppBarLayout bar = appBar();
        if (bar == null) return;
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - (bar.getMeasuredHeight() - bar.getTotalScrollRange());
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (!scrollsUnder(c, bar)) continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            int w = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            int avail = Math.max(0, h - lp.topMargin - lp.bottomMargin);
            c.measure(w, lp.height == ViewGroup.LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(avail, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(avail, MeasureSpec.AT_MOST), 0, lp.height));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        AppBarLayout bar = appBar();
        if (bar == null) return;
        bar.offsetTopAndBottom(bar.getTopAndBottomOffset());
        placeScrollingViews(bar);
    }

    private void placeScrollingViews(AppBarLayout bar) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (!scrollsUnder(c, bar)) continue;
            int top = bar.getBottom() + ((LayoutParams) c.getLayoutParams()).topMargin;
            c.offsetTopAndBottom(top - c.getTop());
        }
    }

    /** Moves the bar by dy (positive collapses it); returns the part used. */
    private int moveBar(int dy) {
        AppBarLayout bar = appBar();
        if (bar == null || dy == 0) return 0;
        int before = bar.getTopAndBottomOffset();
        bar.setTopAndBottomOffset(before - dy);
        int used = before - bar.getTopAndBottomOffset();
        if (used != 0) {
            bar.offsetTopAndBottom(-used);
            placeScrollingViews(bar);
        }
        return used;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0 && appBar() != null;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (dy > 0) consumed[1] = moveBar(dy);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyUnconsumed < 0) moveBar(dyUnconsumed);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof LayoutParams; }

    @Override
    protected LayoutParams generateDefaultLayoutParams() { return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT); }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) { return new LayoutParams(getContext(), attrs); }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) { return new LayoutParams(p); }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        /** The app:layout_behavior class name, read by attribute name. */
        String behavior;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
                if ("layout_behavior".equals(attrs.getAttributeName(i))) behavior = attrs.getAttributeValue(i);
            }
        }

        public LayoutParams(int width, int height) { super(width, height); }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
            if (p instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) p;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            if (p instanceof FrameLayout.LayoutParams) gravity = ((FrameLayout.LayoutParams) p).gravity;
            if (p instanceof LayoutParams) behavior = ((LayoutParams) p).behavior;
        }
    }
}
