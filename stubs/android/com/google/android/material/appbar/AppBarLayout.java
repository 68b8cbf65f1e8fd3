// Stand-in for com.google.android.material.appbar.AppBarLayout (not served): a vertical bar that collapses by its scroll range.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private static final int SCROLL = 1, EXIT_UNTIL_COLLAPSED = 2;
    private final List<OnOffsetChangedListener> mListeners = new ArrayList<>();
    private int mOffset;
    private Integer mDispatched;

    public AppBarLayout(Context context) { this(context, null); }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) { mListeners.remove(listener); }

    /** How far the bar moves up: its scrolling children (a CollapsingToolbarLayout down to its toolbar). */
    public final int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            // A child with no layout_scrollFlags counts as scroll plus exit-until-collapsed when
            // it is a CollapsingToolbarLayout; the real class gives a flagless child no scrolling.
            int flags = lp.scrollFlags >= 0 ? lp.scrollFlags : c instanceof CollapsingToolbarLayout ? SCROLL | EXIT_UNTIL_COLLAPSED : 0;
            if ((flags & SCROLL) == 0) break;
            range += c.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if ((flags & EXIT_UNTIL_COLLAPSED) != 0) {
                range -= c.getMinimumHeight();
                break;
            }
        }
        return Math.max(0, range);
    }

    /** The bar's offset from its laid-out place: 0 expanded, -totalScrollRange collapsed. */
    public int getTopAndBottomOffset() { return mOffset; }

    /**
     * The offset is clamped to -totalScrollRange..0 and dispatched, but the bar itself is not
     * moved; in the real library the offset lives on AppBarLayout.Behavior, which moves the bar as
     * content scrolls.
     */
    public void setTopAndBottomOffset(int offset) {
        mOffset = Math.max(-getTotalScrollRange(), Math.min(0, offset));
        dispatchOffset();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mOffset = Math.max(-getTotalScrollRange(), mOffset);
        dispatchOffset();
    }

    private void dispatchOffset() {
        if (mDispatched != null && mDispatched == mOffset) return;
        mDispatched = mOffset;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CollapsingToolbarLayout) ((CollapsingToolbarLayout) getChildAt(i)).onOffset(mOffset, getTotalScrollRange());
        }
        for (OnOffsetChangedListener l : new ArrayList<>(mListeners)) l.onOffsetChanged(this, mOffset);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof LayoutParams; }

    @Override
    protected LayoutParams generateDefaultLayoutParams() { return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT); }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) { return new LayoutParams(getContext(), attrs); }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) { return new LayoutParams(p); }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        /** app:layout_scrollFlags read by name, or -1 when the layout gives none. */
        int scrollFlags = -1;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
                if ("layout_scrollFlags".equals(attrs.getAttributeName(i))) scrollFlags = attrs.getAttributeIntValue(i, -1);
            }
        }

        public LayoutParams(int width, int height) { super(width, height); }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
            if (p instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) p;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
        }
    }
}
