// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (not served): a vertical or horizontal list of items.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int mOrientation;
    /** First laid-out unit (a row of the grid, else one item) and the offset of its start. */
    private int mAnchor, mAnchorOffset, mPending = -1;
    private int mLastUnit = -1, mEndOffset;
    private boolean mAtEnd = true;
    private int mWSize, mWMode, mHSize, mHMode;

    public LinearLayoutManager(Context context) { this(context, VERTICAL, false); }

    /** reverseLayout is not supported: the app passes false. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) { mOrientation = orientation; }

    /**
     * The library also reads reverseLayout and stackFromEnd from the attributes; here only
     * orientation is read, and any value other than 0 or horizontal gives VERTICAL.
     */
    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        String o = RecyclerView.attr(attrs, "orientation");
        mOrientation = "0".equals(o) || "horizontal".equals(o) ? HORIZONTAL : VERTICAL;
    }

    int span() { return 1; }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() { return mOrientation == HORIZONTAL; }

    @Override
    public boolean canScrollVertically() { return mOrientation == VERTICAL; }

    @Override
    public void scrollToPosition(int position) {
        mPending = position;
        if (mRecyclerView != null) mRecyclerView.requestLayout();
    }

    public int findLastVisibleItemPosition() {
        if (mLastUnit < 0) return RecyclerView.NO_POSITION;
        return Math.min(mRecyclerView.itemCount(), (mLastUnit + 1) * span()) - 1;
    }

    @Override
    void reset() {
        mAnchor = mAnchorOffset = 0;
        mLastUnit = -1;
        mAtEnd = true;
    }

    @Override
    boolean canScroll(int direction) {
        if (direction < 0) return mAnchor > 0 || mAnchorOffset < 0;
        return !mAtEnd || mEndOffset > mainSpace();
    }

    private boolean vertical() { return mOrientation == VERTICAL; }

    private int units() { return (mRecyclerView.itemCount() + span() - 1) / span(); }

    private int mainSpace() {
        RecyclerView rv = mRecyclerView;
        return vertical() ? rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom()
                : rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight();
    }

    /** The library's rule for an item's measure spec; the scrolling axis lets items be larger. */
    private static int childSpec(int parentSize, int parentMode, int padding, int dim, boolean canScroll) {
        int size = Math.max(0, parentSize - padding);
        if (dim >= 0) return View.MeasureSpec.makeMeasureSpec(dim, View.MeasureSpec.EXACTLY);
        if (dim == ViewGroup.LayoutParams.MATCH_PARENT) {
            return parentMode == View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    : View.MeasureSpec.makeMeasureSpec(size, parentMode);
        }
        if (canScroll || parentMode == View.MeasureSpec.UNSPECIFIED) return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST);
    }

    /** The item's view, attached, bound and measured for this pass. */
    private View measured(int position) {
        RecyclerView rv = mRecyclerView;
        RecyclerView.ViewHolder vh = rv.obtain(position);
        View v = vh.itemView;
        if (vh.mPass != rv.pass()) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            int hPad = rv.getPaddingLeft() + rv.getPaddingRight() + lp.leftMargin + lp.rightMargin;
            int vPad = rv.getPaddingTop() + rv.getPaddingBottom() + lp.topMargin + lp.bottomMargin;
            int w = mWSize, h = mHSize;
            if (span() > 1) {
                if (vertical()) { w = (mWSize - rv.getPaddingLeft() - rv.getPaddingRight()) / span() + rv.getPaddingLeft() + rv.getPaddingRight(); }
                else { h = (mHSize - rv.getPaddingTop() - rv.getPaddingBottom()) / span() + rv.getPaddingTop() + rv.getPaddingBottom(); }
            }
            v.measure(childSpec(w, mWMode, hPad, lp.width, !vertical()), childSpec(h, mHMode, vPad, lp.height, vertical()));
            vh.mPass = rv.pass();
        }
        return v;
    }

    private int mainSize(View v) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        return vertical() ? v.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                : v.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private int crossSize(View v) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        return vertical() ? v.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                : v.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    private int unitSize(int unit) {
        int size = 0, n = mRecyclerView.itemCount();
        for (int p = unit * span(); p < Math.min(n, (unit + 1) * span()); p++) size = Math.max(size, mainSize(measured(p)));
        return size;
    }

    private void setParent(int widthSpec, int heightSpec) {
        mWSize = View.MeasureSpec.getSize(widthSpec);
        mWMode = View.MeasureSpec.getMode(widthSpec);
        mHSize = View.MeasureSpec.getSize(heightSpec);
        mHMode = View.MeasureSpec.getMode(heightSpec);
    }

    @Override
    long[] measureContent(int widthSpec, int heightSpec, int limit) {
        setParent(widthSpec, heightSpec);
        mRecyclerView.beginPass();
        long main = 0;
        int cross = 0, n = mRecyclerView.itemCount();
        for (int u = 0; u < units() && main < limit; u++) {
            main += unitSize(u);
            int c = 0;
            for (int p = u * span(); p < Math.min(n, (u + 1) * span()); p++) c += crossSize(measured(p));
            cross = Math.max(cross, c);
        }
        return new long[] {main, cross};
    }

    @Override
    int layoutChildren(int delta) {
        RecyclerView rv = mRecyclerView;
        setParent(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.beginPass();
        int units = units(), space = mainSpace();
        if (mPending >= 0) {
            // The library scrolls as little as needed, leaving a visible item where it is and
            // aligning an item past the visible ones to the end; this stub always puts the item's
            // row at the start.
            mAnchor = mPending / span();
            mAnchorOffset = 0;
            mPending = -1;
        }
        if (mAnchor >= units) {
            mAnchor = Math.max(0, units - 1);
            mAnchorOffset = 0;
        }
        int moved = 0;
        if (units > 0) {
            moved = move(delta, units);
            int end = place(units, space);
            if (end < space && (mAnchor > 0 || mAnchorOffset < 0)) {
                moved += move(end - space, units);
                place(units, space);
            }
        } else {
            reset();
        }
        rv.endPass();
        return moved;
    }

    /** Moves the anchor by delta (positive: towards the end), stopping at the start. */
    private int move(int delta, int units) {
        if (delta > 0) {
            mAnchorOffset -= delta;
            while (mAnchor < units - 1) {
                int s = unitSize(mAnchor);
                if (mAnchorOffset + s > 0) break;
                mAnchorOffset += s;
                mAnchor++;
            }
        } else if (delta < 0) {
            mAnchorOffset -= delta;
            while (mAnchorOffset > 0 && mAnchor > 0) mAnchorOffset -= unitSize(--mAnchor);
            if (mAnchorOffset > 0) {
                delta += mAnchorOffset;
                mAnchorOffset = 0;
            }
        }
        return delta;
    }

    /** Lays out the units from the anchor until the space is filled; returns the content end if it was reached. */
    private int place(int units, int space) {
        RecyclerView rv = mRecyclerView;
        int off = mAnchorOffset, u = mAnchor, n = rv.itemCount();
        int cross = vertical() ? rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight()
                : rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom();
        // The library spreads the remainder of this division over the cells so they fill the cross
        // space; here each cell is cross / span wide and the leftover pixels stay empty at the
        // end.
        int cell = cross / span();
        for (; u < units && off < space; u++) {
            int size = 0;
            for (int p = u * span(), i = 0; p < Math.min(n, (u + 1) * span()); p++, i++) {
                View v = measured(p);
                rv.obtain(p).mPlaced = rv.pass();
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                int l, t;
                if (vertical()) {
                    l = rv.getPaddingLeft() + i * cell + lp.leftMargin;
                    t = rv.getPaddingTop() + off + lp.topMargin;
                } else {
                    l = rv.getPaddingLeft() + off + lp.leftMargin;
                    t = rv.getPaddingTop() + i * cell + lp.topMargin;
                }
                v.layout(l, t, l + v.getMeasuredWidth(), t + v.getMeasuredHeight());
                size = Math.max(size, mainSize(v));
            }
            off += size;
        }
        mLastUnit = u - 1;
        mEndOffset = off;
        mAtEnd = u >= units;
        return mAtEnd ? off : space;
    }

    @Override
    void onItemsShifted(int start, int count) {
        // Grids skip this, so the anchor row index stays fixed when items are inserted or removed
        // above it, while the library keeps the anchor item in place for grids as well.
        if (span() != 1 || mRecyclerView.mHolders.isEmpty()) return;
        if (count > 0 && start <= mAnchor && (mAnchor > 0 || mAnchorOffset < 0 || start < mAnchor)) mAnchor += count;
        else if (count < 0 && start < mAnchor) mAnchor = Math.max(start, mAnchor + count);
    }
}
