// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (not served): places children by their edge constraints.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each axis is solved on its own by following each child's edge constraints to the parent or to
 * siblings.
 */
public class ConstraintLayout extends ViewGroup {
    private int[] mStart = new int[0], mSize = new int[0], mState = new int[0], mX = new int[0], mY = new int[0];
    private int mAxis, mParentSize;
    private boolean mWrap;

    public ConstraintLayout(Context context) { super(context); }

    public ConstraintLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int n = getChildCount();
        mStart = new int[n];
        mSize = new int[n];
        mState = new int[n];
        int wMode = MeasureSpec.getMode(widthSpec), hMode = MeasureSpec.getMode(heightSpec);
        int wAvail = MeasureSpec.getSize(widthSpec), hAvail = MeasureSpec.getSize(heightSpec);
        if (wMode == MeasureSpec.UNSPECIFIED) wAvail = Integer.MAX_VALUE / 4;
        if (hMode == MeasureSpec.UNSPECIFIED) hAvail = Integer.MAX_VALUE / 4;
        for (int i = 0; i < n; i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            c.measure(spec(lp.width, wAvail - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin),
                    spec(lp.height, hAvail - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin));
        }
        int width = solve(0, wMode, wAvail);
        for (int i = 0; i < n; i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            int h = spec(lp.height, hAvail - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin);
            if (c.getMeasuredWidth() != mSize[i]) {
                c.measure(MeasureSpec.makeMeasureSpec(mSize[i], MeasureSpec.EXACTLY), h);
            }
        }
        int[] xs = mStart.clone(), ws = mSize.clone();
        int height = solve(1, hMode, hAvail);
        for (int i = 0; i < n; i++) {
            View c = getChildAt(i);
            if (c.getVisibility() != GONE && c.getMeasuredHeight() != mSize[i]) {
                c.measure(MeasureSpec.makeMeasureSpec(ws[i], MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mSize[i], MeasureSpec.EXACTLY));
            }
        }
        mX = xs;
        mY = mStart.clone();
        setMeasuredDimension(Math.max(width, getSuggestedMinimumWidth()), Math.max(height, getSuggestedMinimumHeight()));
    }

    private static int spec(int dim, int avail) {
        if (dim >= 0 && dim != LayoutParams.MATCH_CONSTRAINT) return MeasureSpec.makeMeasureSpec(dim, MeasureSpec.EXACTLY);
        // an unbounded side (a list's height): the child takes its own size, as the framework's layouts give it
        if (avail >= Integer.MAX_VALUE / 8) return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (dim == ViewGroup.LayoutParams.MATCH_PARENT) return MeasureSpec.makeMeasureSpec(Math.max(0, avail), MeasureSpec.EXACTLY);
        return MeasureSpec.makeMeasureSpec(Math.max(0, avail), MeasureSpec.AT_MOST);
    }

    /** Positions the children along one axis; returns this layout's size on it. */
    private int solve(int axis, int mode, int avail) {
        mAxis = axis;
        int padEnd = axis == 0 ? getPaddingRight() : getPaddingBottom();
        int size = avail;
        if (mode != MeasureSpec.EXACTLY) {
            mWrap = true;
            mParentSize = avail;
            run();
            int end = axis == 0 ? getPaddingLeft() : getPaddingTop();
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                if (c.getVisibility() == GONE) continue;
                LayoutParams lp = (LayoutParams) c.getLayoutParams();
                end = Math.max(end, mStart[i] + mSize[i] + (axis == 0 ? lp.rightMargin : lp.bottomMargin));
            }
            size = mode == MeasureSpec.AT_MOST ? Math.min(end + padEnd, avail) : end + padEnd;
        }
        mWrap = false;
        mParentSize = size;
        run();
        return size;
    }

    private void run() {
        java.util.Arrays.fill(mState, 0);
        for (int i = 0; i < getChildCount(); i++) resolve(i);
    }

    private void resolve(int i) {
        if (mState[i] != 0) return;
        mState[i] = 1;
        View c = getChildAt(i);
        LayoutParams lp = (LayoutParams) c.getLayoutParams();
        boolean h = mAxis == 0;
        int padStart = h ? getPaddingLeft() : getPaddingTop(), padEnd = h ? getPaddingRight() : getPaddingBottom();
        int mS = h ? lp.leftMargin : lp.topMargin, mE = h ? lp.rightMargin : lp.bottomMargin;
        int dim = h ? lp.width : lp.height;
        int size = h ? c.getMeasuredWidth() : c.getMeasuredHeight();
        if (c.getVisibility() == GONE) { mS = mE = size = 0; }
        Integer s, e;
        if (h) {
            // Start constraints are always read as left ones and end constraints as right ones,
            // whatever the layout direction, where ConstraintLayout swaps them in right-to-left
            // layouts.
            s = first(edge(pick(lp.startToStart, lp.leftToLeft), false), edge(pick(lp.startToEnd, lp.leftToRight), true));
            e = first(edge(pick(lp.endToEnd, lp.rightToRight), true), edge(pick(lp.endToStart, lp.rightToLeft), false));
        } else {
            s = first(edge(lp.topToTop, false), edge(lp.topToBottom, true));
            e = first(edge(lp.bottomToBottom, true), edge(lp.bottomToTop, false));
        }
        float bias = h ? lp.horizontalBias : lp.verticalBias;
        int pos;
        if (dim == ViewGroup.LayoutParams.MATCH_PARENT && !mWrap) {
            pos = padStart + mS;
            size = Math.max(0, mParentSize - padStart - padEnd - mS - mE);
        } else if (s != null && e != null) {
            if (dim == LayoutParams.MATCH_CONSTRAINT) {
                pos = s + mS;
                size = Math.max(0, e - s - mS - mE);
            } else {
                pos = s + mS + Math.round((e - s - mS - mE - size) * bias);
            }
        } else if (s != null) {
            pos = s + mS;
        } else if (e != null) {
            pos = e - mE - size;
        } else {
            pos = padStart + mS;
        }
        mStart[i] = pos;
        mSize[i] = size;
        mState[i] = 2;
    }

    private static int pick(int a, int b) { return a != LayoutParams.UNSET ? a : b; }

    private static Integer first(Integer a, Integer b) { return a != null ? a : b; }

    /** The coordinate of a target's start or end edge, or null if unknown (the parent's end while wrapping). */
    private Integer edge(int target, boolean end) {
        if (target == LayoutParams.UNSET) return null;
        if (target == LayoutParams.PARENT_ID || target == getId()) {
            if (!end) return mAxis == 0 ? getPaddingLeft() : getPaddingTop();
            return mWrap ? null : mParentSize - (mAxis == 0 ? getPaddingRight() : getPaddingBottom());
        }
        for (int j = 0; j < getChildCount(); j++) {
            if (getChildAt(j).getId() == target) {
                resolve(j);
                return end ? mStart[j] + mSize[j] : mStart[j];
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount() && i < mX.length; i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            c.layout(mX[i], mY[i], mX[i] + c.getMeasuredWidth(), mY[i] + c.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof LayoutParams; }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) { return new LayoutParams(getContext(), attrs); }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) { return new LayoutParams(p); }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;
        public static final int MATCH_CONSTRAINT = 0;
        public int leftToLeft = UNSET, leftToRight = UNSET, rightToLeft = UNSET, rightToRight = UNSET;
        public int startToStart = UNSET, startToEnd = UNSET, endToStart = UNSET, endToEnd = UNSET;
        public int topToTop = UNSET, topToBottom = UNSET, bottomToTop = UNSET, bottomToBottom = UNSET;
        public float horizontalBias = 0.5f, verticalBias = 0.5f;

        public LayoutParams(int width, int height) { super(width, height); }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            if (source instanceof LayoutParams) {
                LayoutParams s = (LayoutParams) source;
                leftToLeft = s.leftToLeft; leftToRight = s.leftToRight; rightToLeft = s.rightToLeft; rightToRight = s.rightToRight;
                startToStart = s.startToStart; startToEnd = s.startToEnd; endToStart = s.endToStart; endToEnd = s.endToEnd;
                topToTop = s.topToTop; topToBottom = s.topToBottom; bottomToTop = s.bottomToTop; bottomToBottom = s.bottomToBottom;
                horizontalBias = s.horizontalBias; verticalBias = s.verticalBias;
            }
        }

        /** Reads the app:layout_constraint* attributes by name; "parent" (or its value 0) is PARENT_ID. */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if (!name.startsWith("layout_constraint")) continue;
                if (name.endsWith("_bias")) {
                    float bias = Float.parseFloat(attrs.getAttributeValue(i));
                    if (name.contains("Horizontal")) horizontalBias = bias; else verticalBias = bias;
                    continue;
                }
                int ref = attrs.getAttributeResourceValue(i, UNSET);
                String v = attrs.getAttributeValue(i);
                int id = ref != UNSET && ref != 0 ? ref : "parent".equals(v) || "0".equals(v) ? PARENT_ID : UNSET;
                switch (name.substring("layout_constraint".length())) {
                    case "Left_toLeftOf": leftToLeft = id; break;
                    case "Left_toRightOf": leftToRight = id; break;
                    case "Right_toLeftOf": rightToLeft = id; break;
                    case "Right_toRightOf": rightToRight = id; break;
                    case "Start_toStartOf": startToStart = id; break;
                    case "Start_toEndOf": startToEnd = id; break;
                    case "End_toStartOf": endToStart = id; break;
                    case "End_toEndOf": endToEnd = id; break;
                    case "Top_toTopOf": topToTop = id; break;
                    case "Top_toBottomOf": topToBottom = id; break;
                    case "Bottom_toTopOf": bottomToTop = id; break;
                    case "Bottom_toBottomOf": bottomToBottom = id; break;
                    // Other layout_constraint attributes, such as baseline, dimension ratio, chain
                    // style, weight or percent sizes, are ignored here, and so are goneMargins,
                    // all of which ConstraintLayout applies.
                    default: break;
                }
            }
        }
    }
}
