// Stand-in for com.google.android.material.appbar.CollapsingToolbarLayout (not served): a frame that pins its toolbar and draws a title that shrinks as the bar collapses.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {
    private CharSequence mTitle;
    private int mCollapsedColor = Color.WHITE, mExpandedColor = Color.WHITE;
    private float mFraction;
    private int mRange;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CollapsingToolbarLayout(Context context) { this(context, null); }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
        invalidate();
    }

    public CharSequence getTitle() { return mTitle; }

    public void setCollapsedTitleTextColor(int color) {
        mCollapsedColor = color;
        invalidate();
    }

    public void setExpandedTitleColor(int color) {
        mExpandedColor = color;
        invalidate();
    }

    /** The pinned toolbar: a child whose class (or a superclass) is a Toolbar. */
    private View toolbar() {
        for (int i = 0; i < getChildCount(); i++) {
            for (Class<?> c = getChildAt(i).getClass(); c != null; c = c.getSuperclass()) {
                if (c.getSimpleName().equals("Toolbar")) return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        View t = toolbar();
        if (t != null) {
            MarginLayoutParams lp = (MarginLayoutParams) t.getLayoutParams();
            setMinimumHeight(t.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }

    /** Called by the AppBarLayout when it moves: keeps the toolbar in view and moves the title. */
    void onOffset(int offset, int range) {
        mRange = range;
        mFraction = range == 0 ? 0 : Math.min(1f, -offset / (float) range);
        View t = toolbar();
        // The toolbar is always pinned, whatever its layout_collapseMode; in the real class only
        // the pin collapse mode holds it in place.
        if (t != null) t.setTranslationY(-offset);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (mTitle == null || mTitle.toString().trim().isEmpty()) return;
        float dp = getResources().getDisplayMetrics().density, f = mFraction;
        mPaint.setTextSize((28 - 8 * f) * getResources().getDisplayMetrics().scaledDensity);
        // The color jumps from expanded to collapsed at half collapse, where the real class blends
        // the two over the whole collapse.
        mPaint.setColor(f >= 0.5f ? mCollapsedColor : mExpandedColor);
        float expandedY = getHeight() - 32 * dp;
        float collapsedY = mRange * f + getMinimumHeight() / 2f - (mPaint.ascent() + mPaint.descent()) / 2;
        canvas.drawText(mTitle.toString(), (32 + 40 * f) * dp, expandedY + (collapsedY - expandedY) * f, mPaint);
    }
}
