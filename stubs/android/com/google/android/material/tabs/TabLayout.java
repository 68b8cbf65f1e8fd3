// Stand-in for com.google.android.material.tabs.TabLayout (not served): a scrolling row of text tabs with one selected.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    private final LinearLayout mStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private final Paint mIndicator = new Paint();
    private Tab mSelected;

    public TabLayout(Context context) { this(context, null); }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mStrip = new LinearLayout(context);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A fixed grey, where the real indicator takes app:tabIndicatorColor and can be changed at
        // run time.
        mIndicator.setColor(0xFF888888);
        setWillNotDraw(false);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        private CharSequence mText;
        private int mPosition = -1;
        private TabLayout mParent;
        private TextView mView;

        public Tab setText(CharSequence text) {
            mText = text;
            if (mView != null) mView.setText(text);
            return this;
        }

        public CharSequence getText() { return mText; }

        public int getPosition() { return mPosition; }

        public void select() {
            if (mParent != null) mParent.selectTab(this);
        }

        public boolean isSelected() { return mParent != null && mParent.mSelected == this; }
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.mParent = this;
        return tab;
    }

    public void addTab(Tab tab) {
        // The tab is taken over even if another TabLayout made it, where the real addTab throws
        // IllegalArgumentException for such a tab.
        tab.mParent = this;
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        TextView v = new TextView(getContext());
        v.setText(tab.mText);
        v.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        v.setPadding(pad, pad, pad, pad);
        v.setOnClickListener(x -> selectTab(tab));
        tab.mView = v;
        mStrip.addView(v, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (mSelected == null) selectTab(tab);
    }

    public Tab getTabAt(int index) { return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null; }

    public int getTabCount() { return mTabs.size(); }

    public int getSelectedTabPosition() { return mSelected == null ? -1 : mSelected.mPosition; }

    public void removeAllTabs() {
        mTabs.clear();
        mStrip.removeAllViews();
        mSelected = null;
    }

    /**
     * The same listener can be added twice here and is then called twice, while the real class
     * skips one already added.
     */
    public void addOnTabSelectedListener(OnTabSelectedListener listener) { mListeners.add(listener); }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) { mListeners.remove(listener); }

    public void selectTab(Tab tab) {
        Tab old = mSelected;
        if (old == tab) {
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) l.onTabReselected(tab);
            return;
        }
        mSelected = tab;
        for (Tab t : mTabs) t.mView.setSelected(t == tab);
        if (old != null) for (OnTabSelectedListener l : new ArrayList<>(mListeners)) l.onTabUnselected(old);
        if (tab != null) for (OnTabSelectedListener l : new ArrayList<>(mListeners)) l.onTabSelected(tab);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSelected == null || mSelected.mView == null) return;
        View v = mSelected.mView;
        int h = (int) (2 * getResources().getDisplayMetrics().density);
        canvas.drawRect(v.getLeft(), getHeight() - h, v.getRight(), getHeight(), mIndicator);
    }
}
