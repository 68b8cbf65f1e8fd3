// Stand-in for androidx.recyclerview.widget.RecyclerView (not served): a ViewGroup that binds a holder per visible item and scrolls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private RecycledViewPool mPool = new RecycledViewPool();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    /** Holders attached as children, by adapter position. */
    Map<Integer, ViewHolder> mHolders = new HashMap<>();
    private int mPass;
    private boolean mDataChanged;
    private final Observer mObserver = new Observer();
    // touch scrolling
    private final int mTouchSlop, mMinFling, mMaxFling;
    private final OverScroller mScroller;
    private VelocityTracker mVelocity;
    private int mScrollState = SCROLL_STATE_IDLE;
    private float mDownX, mDownY, mLastX, mLastY;
    private final int[] mNestedConsumed = new int[2];

    public RecyclerView(Context context) { this(context, null); }

    public RecyclerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFling = vc.getScaledMinimumFlingVelocity();
        mMaxFling = vc.getScaledMaximumFlingVelocity();
        mScroller = new OverScroller(context);
        setNestedScrollingEnabled(true);
        String lm = attr(attrs, "layoutManager");
        if (lm != null) setLayoutManager(LayoutManager.fromXml(context, attrs, lm));
    }

    /** Reads an attribute of the layout by its name (app namespace attributes carry no R id here). */
    static String attr(AttributeSet attrs, String name) {
        if (attrs == null) return null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeValue(i);
        }
        return null;
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.unregisterAdapterDataObserver(mObserver);
        removeAllHolders();
        mPool.clear();
        mAdapter = adapter;
        if (adapter != null) adapter.registerAdapterDataObserver(mObserver);
        if (mLayout != null) mLayout.reset();
        mDataChanged = true;
        requestLayout();
    }

    public Adapter getAdapter() { return mAdapter; }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == mLayout) return;
        removeAllHolders();
        mLayout = layout;
        // The library throws when the layout manager is already attached to another RecyclerView.
        // Here it is taken over without that check.
        if (layout != null) layout.mRecyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() { return mLayout; }

    private LayoutManager layout() {
        // With no layout manager set, the library skips measuring, layout and scrolling. This stub
        // instead creates and attaches a LinearLayoutManager the first time one is needed.
        if (mLayout == null) setLayoutManager(new LinearLayoutManager(getContext()));
        return mLayout;
    }

    public RecycledViewPool getRecycledViewPool() { return mPool; }

    public void addOnScrollListener(OnScrollListener listener) { mScrollListeners.add(listener); }

    public void removeOnScrollListener(OnScrollListener listener) { mScrollListeners.remove(listener); }

    /**
     * The library stops any running fling or drag before jumping to the position. Here a fling
     * that is still settling keeps scrolling after the jump.
     */
    public void scrollToPosition(int position) { layout().scrollToPosition(position); }

    @Override
    public void scrollBy(int x, int y) { scrollByInternal(layout().canScrollHorizontally() ? x : y); }

    @Override
    public boolean canScrollVertically(int direction) {
        return layout().canScrollVertically() && layout().canScroll(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return layout().canScrollHorizontally() && layout().canScroll(direction);
    }

    int itemCount() { return mAdapter == null ? 0 : mAdapter.getItemCount(); }

    // ---- holders ----

    int beginPass() { return ++mPass; }

    int pass() { return mPass; }

    /** The holder for a position: kept, rebound or created, and attached (the layout measures it). */
    ViewHolder obtain(int position) {
        int type = mAdapter.getItemViewType(position);
        ViewHolder vh = mHolders.get(position);
        if (vh != null && vh.mItemViewType != type) {
            recycle(vh);
            vh = null;
        }
        if (vh == null) {
            vh = mPool.getRecycledView(type);
            if (vh == null) vh = mAdapter.createViewHolder(this, type);
            vh.mDirty = true;
            mHolders.put(position, vh);
            View v = vh.itemView;
            LayoutParams lp = v.getLayoutParams() instanceof LayoutParams ? (LayoutParams) v.getLayoutParams()
                    : v.getLayoutParams() != null ? new LayoutParams(v.getLayoutParams()) : (LayoutParams) layout().generateDefaultLayoutParams();
            if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
            addViewInLayout(v, -1, lp, true);
        }
        vh.mOwner = this;
        vh.mPosition = position;
        if (vh.mDirty) {
            vh.mDirty = false;
            mAdapter.bindViewHolder(vh, position);
            vh.mPass = 0;
        }
        return vh;
    }

    /** Recycles the holders that the pass did not place. */
    void endPass() {
        for (Iterator<ViewHolder> it = mHolders.values().iterator(); it.hasNext(); ) {
            ViewHolder vh = it.next();
            if (vh.mPlaced != mPass) {
                it.remove();
                detach(vh);
            }
        }
    }

    private void recycle(ViewHolder vh) {
        mHolders.remove(vh.mPosition);
        detach(vh);
    }

    private void detach(ViewHolder vh) {
        removeViewInLayout(vh.itemView);
        vh.mPosition = NO_POSITION;
        vh.mOwner = null;
        mPool.putRecycledView(vh);
    }

    private void removeAllHolders() {
        for (ViewHolder vh : new ArrayList<>(mHolders.values())) recycle(vh);
        mHolders.clear();
        removeAllViewsInLayout();
    }

    // ---- measure, layout, scroll ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        LayoutManager lm = layout();
        boolean vertical = lm.canScrollVertically();
        int mainSpec = vertical ? heightSpec : widthSpec, crossSpec = vertical ? widthSpec : heightSpec;
        int main = MeasureSpec.getSize(mainSpec), cross = MeasureSpec.getSize(crossSpec);
        int mainPad = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossPad = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        if (mAdapter != null && (MeasureSpec.getMode(mainSpec) != MeasureSpec.EXACTLY
                || MeasureSpec.getMode(crossSpec) != MeasureSpec.EXACTLY)) {
            int limit = MeasureSpec.getMode(mainSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : main - mainPad;
            long[] content = lm.measureContent(widthSpec, heightSpec, limit);
            if (MeasureSpec.getMode(mainSpec) != MeasureSpec.EXACTLY) {
                main = (int) Math.min(content[0] + mainPad, MeasureSpec.getMode(mainSpec) == MeasureSpec.AT_MOST ? main : Integer.MAX_VALUE);
            }
            if (MeasureSpec.getMode(crossSpec) != MeasureSpec.EXACTLY) {
                int c = (int) content[1] + crossPad;
                cross = MeasureSpec.getMode(crossSpec) == MeasureSpec.AT_MOST ? Math.min(c, cross) : c;
            }
        } else if (mAdapter == null) {
            if (MeasureSpec.getMode(mainSpec) != MeasureSpec.EXACTLY) main = mainPad;
            if (MeasureSpec.getMode(crossSpec) != MeasureSpec.EXACTLY) cross = crossPad;
        }
        main = Math.max(main, vertical ? getSuggestedMinimumHeight() : getSuggestedMinimumWidth());
        setMeasuredDimension(vertical ? cross : main, vertical ? main : cross);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mAdapter == null) return;
        layout().layoutChildren(0);
        if (mDataChanged) {
            mDataChanged = false;
            dispatchScrolled(0, 0);
        }
    }

    /** Scrolls the content by delta along the layout's axis; returns the part consumed. */
    int scrollByInternal(int delta) {
        if (mAdapter == null || delta == 0 || getWidth() == 0) return 0;
        int used = layout().layoutChildren(delta);
        if (used != 0) {
            boolean v = layout().canScrollVertically();
            dispatchScrolled(v ? 0 : used, v ? used : 0);
            invalidate();
        }
        return used;
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) l.onScrolled(this, dx, dy);
    }

    private void setScrollState(int state) {
        if (state == mScrollState) return;
        mScrollState = state;
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) l.onScrollStateChanged(this, state);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mAdapter == null) return false;
        boolean v = layout().canScrollVertically();
        // Only the first pointer's coordinates are read, and pointer-down and pointer-up actions
        // are ignored. The library follows the active pointer id through multi-touch gestures.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = mLastY = e.getY();
                if (!mScroller.isFinished()) {
                    mScroller.forceFinished(true);
                    setScrollState(SCROLL_STATE_DRAGGING);
                    return true;
                }
                startNestedScroll(v ? SCROLL_AXIS_VERTICAL : SCROLL_AXIS_HORIZONTAL);
                break;
            case MotionEvent.ACTION_MOVE:
                float d = v ? e.getY() - mDownY : e.getX() - mDownX;
                float other = v ? e.getX() - mDownX : e.getY() - mDownY;
                if (Math.abs(d) > mTouchSlop && Math.abs(d) > Math.abs(other)) {
                    mLastX = e.getX();
                    mLastY = e.getY();
                    setScrollState(SCROLL_STATE_DRAGGING);
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mAdapter == null) return false;
        boolean v = layout().canScrollVertically();
        if (mVelocity == null) mVelocity = VelocityTracker.obtain();
        mVelocity.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = mLastY = e.getY();
                mScroller.forceFinished(true);
                startNestedScroll(v ? SCROLL_AXIS_VERTICAL : SCROLL_AXIS_HORIZONTAL);
                return true;
            case MotionEvent.ACTION_MOVE: {
                int d = Math.round(v ? mLastY - e.getY() : mLastX - e.getX());
                if (mScrollState != SCROLL_STATE_DRAGGING) {
                    float total = v ? e.getY() - mDownY : e.getX() - mDownX;
                    if (Math.abs(total) <= mTouchSlop) return true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mLastX = e.getX();
                mLastY = e.getY();
                scrollNested(d, v);
                return true;
            }
            case MotionEvent.ACTION_UP: {
                mVelocity.computeCurrentVelocity(1000, mMaxFling);
                int vel = -(int) (v ? mVelocity.getYVelocity() : mVelocity.getXVelocity());
                stopNestedScroll();
                // Unlike the library, no nested pre-fling or fling is offered to the parents
                // before flinging. Parents therefore cannot take over a fling.
                release(vel, v);
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                release(0, v);
                return true;
        }
        return true;
    }

    private void release(int velocity, boolean vertical) {
        if (mVelocity != null) {
            mVelocity.recycle();
            mVelocity = null;
        }
        if (Math.abs(velocity) > mMinFling) {
            fling(velocity, vertical);
        } else {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    private int scrollNested(int d, boolean vertical) {
        mNestedConsumed[0] = mNestedConsumed[1] = 0;
        if (dispatchNestedPreScroll(vertical ? 0 : d, vertical ? d : 0, mNestedConsumed, null)) {
            d -= vertical ? mNestedConsumed[1] : mNestedConsumed[0];
        }
        int used = scrollByInternal(d);
        int left = d - used;
        dispatchNestedScroll(vertical ? 0 : used, vertical ? used : 0, vertical ? 0 : left, vertical ? left : 0, null);
        return used;
    }

    private void fling(int velocity, boolean vertical) {
        setScrollState(SCROLL_STATE_SETTLING);
        mScroller.fling(0, 0, vertical ? 0 : velocity, vertical ? velocity : 0,
                Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        postOnAnimation(new Runnable() {
            int last;

            @Override
            public void run() {
                if (!mScroller.computeScrollOffset()) {
                    setScrollState(SCROLL_STATE_IDLE);
                    return;
                }
                int pos = vertical ? mScroller.getCurrY() : mScroller.getCurrX();
                int d = pos - last;
                last = pos;
                if (d != 0 && scrollByInternal(d) == 0) {
                    mScroller.forceFinished(true);
                    setScrollState(SCROLL_STATE_IDLE);
                    return;
                }
                postOnAnimation(this);
            }
        });
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof LayoutParams; }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() { return layout().generateDefaultLayoutParams(); }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) { return new LayoutParams(getContext(), attrs); }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) { return new LayoutParams(p); }

    private class Observer extends AdapterDataObserver {
        @Override
        public void onChanged() {
            for (ViewHolder vh : mHolders.values()) vh.mDirty = true;
            changed();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            for (ViewHolder vh : mHolders.values()) if (vh.mPosition >= start && vh.mPosition < start + count) vh.mDirty = true;
            changed();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            shift(start, Integer.MAX_VALUE, count);
            if (mLayout != null) mLayout.onItemsShifted(start, count);
            changed();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            for (ViewHolder vh : new ArrayList<>(mHolders.values())) {
                if (vh.mPosition >= start && vh.mPosition < start + count) recycle(vh);
            }
            shift(start + count, Integer.MAX_VALUE, -count);
            if (mLayout != null) mLayout.onItemsShifted(start, -count);
            changed();
        }

        private void shift(int from, int to, int by) {
            Map<Integer, ViewHolder> moved = new HashMap<>();
            for (ViewHolder vh : mHolders.values()) {
                if (vh.mPosition >= from && vh.mPosition < to) vh.mPosition += by;
                moved.put(vh.mPosition, vh);
            }
            mHolders = moved;
        }

        private void changed() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {}

        public void onItemRangeChanged(int positionStart, int itemCount) {}

        public void onItemRangeInserted(int positionStart, int itemCount) {}

        public void onItemRangeRemoved(int positionStart, int itemCount) {}
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void registerAdapterDataObserver(AdapterDataObserver observer) { mObservers.add(observer); }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) { mObservers.remove(observer); }

        public int getItemViewType(int position) { return 0; }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mBindingAdapter = this;
            onBindViewHolder(holder, position);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onChanged();
        }

        public final void notifyItemChanged(int position) { notifyItemRangeChanged(position, 1); }

        public final void notifyItemRangeChanged(int start, int count) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onItemRangeChanged(start, count);
        }

        public final void notifyItemInserted(int position) { notifyItemRangeInserted(position, 1); }

        public final void notifyItemRangeInserted(int start, int count) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onItemRangeInserted(start, count);
        }

        public final void notifyItemRemoved(int position) { notifyItemRangeRemoved(position, 1); }

        public final void notifyItemRangeRemoved(int start, int count) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onItemRangeRemoved(start, count);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        Adapter mBindingAdapter;
        RecyclerView mOwner;
        boolean mDirty = true;
        int mPass, mPlaced;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAbsoluteAdapterPosition() { return mOwner == null ? NO_POSITION : mPosition; }

        public final int getBindingAdapterPosition() {
            if (mOwner == null) return NO_POSITION;
            Adapter a = mOwner.getAdapter();
            if (a == mBindingAdapter) return mPosition;
            return a instanceof ConcatAdapter ? ((ConcatAdapter) a).localPosition(mBindingAdapter, mPosition) : NO_POSITION;
        }

        /** Deprecated in the library; the same as {@link #getBindingAdapterPosition()}. */
        public final int getAdapterPosition() { return getBindingAdapterPosition(); }

        /**
         * Positions here shift as soon as the adapter notifies, so this equals the adapter
         * position. In the library the layout position keeps the value from the last layout pass
         * until the next one.
         */
        public final int getLayoutPosition() { return mPosition; }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {}
    }

    /** Holders by view type, handed out again for other positions. */
    public static class RecycledViewPool {
        private final SparseArray<ArrayList<ViewHolder>> mScrap = new SparseArray<>();

        public void clear() { mScrap.clear(); }

        ViewHolder getRecycledView(int viewType) {
            ArrayList<ViewHolder> list = mScrap.get(viewType);
            return list == null || list.isEmpty() ? null : list.remove(list.size() - 1);
        }

        void putRecycledView(ViewHolder holder) {
            ArrayList<ViewHolder> list = mScrap.get(holder.mItemViewType);
            if (list == null) mScrap.put(holder.mItemViewType, list = new ArrayList<>());
            if (list.size() < 5) list.add(holder);
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) { super(c, attrs); }

        public LayoutParams(int width, int height) { super(width, height); }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
        }
    }

    /** Places the items: the library's LinearLayoutManager and GridLayoutManager extend it. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        static LayoutManager fromXml(Context context, AttributeSet attrs, String name) {
            String cls = name.startsWith(".") ? context.getPackageName() + name
                    : name.contains(".") ? name : "androidx.recyclerview.widget." + name;
            try {
                // Only the constructor taking a Context, an AttributeSet and two ints is tried,
                // and its absence throws. The library falls back to a no-argument constructor.
                return (LayoutManager) Class.forName(cls).getConstructor(Context.class, AttributeSet.class, int.class, int.class)
                        .newInstance(context, attrs, 0, 0);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to find LayoutManager " + cls, e);
            }
        }

        public abstract RecyclerView.LayoutParams generateDefaultLayoutParams();

        public boolean canScrollHorizontally() { return false; }

        public boolean canScrollVertically() { return false; }

        public void scrollToPosition(int position) {}

        abstract void reset();

        abstract boolean canScroll(int direction);

        /** Lays the items out after moving the content by delta; returns the move made. */
        abstract int layoutChildren(int delta);

        /** Main-axis and cross-axis size of the content, measured up to limit. */
        abstract long[] measureContent(int widthSpec, int heightSpec, int limit);

        abstract void onItemsShifted(int start, int count);
    }
}
