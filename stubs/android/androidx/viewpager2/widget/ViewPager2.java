// Stand-in for androidx.viewpager2.widget.ViewPager2 (not served): shows one adapter page at a time; a swipe turns the page.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public final class ViewPager2 extends ViewGroup {
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    private RecyclerView.Adapter mAdapter;
    private int mCurrent, mOrientation;
    private final SparseArray<RecyclerView.ViewHolder> mHolders = new SparseArray<>();
    private final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() { show(); }

        @Override
        public void onItemRangeChanged(int start, int count) { show(); }

        @Override
        public void onItemRangeInserted(int start, int count) { show(); }

        @Override
        public void onItemRangeRemoved(int start, int count) { show(); }
    };

    public ViewPager2(Context context) { this(context, null); }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        public void onPageSelected(int position) {}

        public void onPageScrollStateChanged(int state) {}
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) { mCallbacks.add(callback); }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) { mCallbacks.remove(callback); }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) mAdapter.unregisterAdapterDataObserver(mObserver);
        removeAllViews();
        mHolders.clear();
        mAdapter = adapter;
        mCurrent = 0;
        if (adapter != null) adapter.registerAdapterDataObserver(mObserver);
        show();
        if (adapter != null && adapter.getItemCount() > 0) selected();
    }

    public RecyclerView.Adapter getAdapter() { return mAdapter; }

    public void setOrientation(int orientation) { mOrientation = orientation; }

    public int getOrientation() { return mOrientation; }

    public int getCurrentItem() { return mCurrent; }

    public void setCurrentItem(int item) { setCurrentItem(item, true); }

    /**
     * smoothScroll is ignored and the page switches at once, and only onPageSelected is called;
     * ViewPager2 animates the change and also reports onPageScrolled and onPageScrollStateChanged
     * while it scrolls.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getItemCount() == 0) return;
        item = Math.max(0, Math.min(item, mAdapter.getItemCount() - 1));
        if (item == mCurrent) return;
        mCurrent = item;
        show();
        selected();
    }

    private void selected() {
        for (OnPageChangeCallback c : new ArrayList<>(mCallbacks)) c.onPageSelected(mCurrent);
    }

    @SuppressWarnings("unchecked")
    private void show() {
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        if (count == 0) {
            removeAllViews();
            return;
        }
        mCurrent = Math.min(mCurrent, count - 1);
        int type = mAdapter.getItemViewType(mCurrent);
        RecyclerView.ViewHolder holder = mHolders.get(type);
        // One holder is kept for each view type and is rebound in place, so only the current page
        // is ever a child; ViewPager2 holds its pages in an inner RecyclerView.
        if (holder == null) mHolders.put(type, holder = mAdapter.createViewHolder(this, type));
        if (holder.itemView.getParent() != this) {
            removeAllViews();
            addView(holder.itemView, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mAdapter.bindViewHolder(holder, mCurrent);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(Math.max(0, w - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, h - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + c.getMeasuredWidth(), getPaddingTop() + c.getMeasuredHeight());
        }
    }

    private float along(MotionEvent e) {
        return mOrientation == ORIENTATION_HORIZONTAL ? e.getX() - mDownX : e.getY() - mDownY;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = e.getX();
            mDownY = e.getY();
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(along(e)) > mTouchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float d = along(e);
            int size = mOrientation == ORIENTATION_HORIZONTAL ? getWidth() : getHeight();
            // A release farther from the touch-down point than a quarter of the pager's size turns
            // exactly one page, so a 1080-pixel-wide horizontal pager needs more than 270 pixels;
            // ViewPager2 instead scrolls with the finger and snaps with fling speed taken into
            // account.
            if (Math.abs(d) > size / 4f) setCurrentItem(mCurrent + (d < 0 ? 1 : -1));
        }
        return true;
    }
}
