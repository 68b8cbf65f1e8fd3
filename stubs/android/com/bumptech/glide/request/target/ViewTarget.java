// Stand-in for com.bumptech.glide.request.target.ViewTarget (Glide, not served): loads into an ImageView at the view's size.
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;

public class ViewTarget<T extends View, Z> implements Target<Z>, Transition.ViewAdapter {

    protected final T view;

    public ViewTarget(T view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }

    /** Called once the view is laid out (at once if it is); a side still 0 then means original size. */
    @Override
    public void getSize(SizeReadyCallback cb) {
        if (view.isLaidOut() || fixed(view.getLayoutParams())) {
            deliver(cb);
            return;
        }
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewTreeObserver observer = view.getViewTreeObserver();
                if (observer.isAlive()) observer.removeOnPreDrawListener(this);
                deliver(cb);
                return true;
            }
        });
    }

    private static boolean fixed(ViewGroup.LayoutParams params) {
        return params != null && params.width > 0 && params.height > 0;
    }

    private void deliver(SizeReadyCallback cb) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        // Before layout, the raw layout size is used with padding included, whereas Glide
        // subtracts the padding there too.
        if (width <= 0 && params != null && params.width > 0) width = params.width;
        if (height <= 0 && params != null && params.height > 0) height = params.height;
        cb.onSizeReady(width > 0 ? width : SIZE_ORIGINAL, height > 0 ? height : SIZE_ORIGINAL);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        setDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        setDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        setDrawable(placeholder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        if (transition != null && ((Transition<Z>) transition).transition(resource, this)) return;
        if (resource instanceof Bitmap) ((ImageView) view).setImageBitmap((Bitmap) resource);
        else setDrawable((Drawable) resource);
    }

    @Override
    public Drawable getCurrentDrawable() {
        return ((ImageView) view).getDrawable();
    }

    @Override
    public void setDrawable(Drawable drawable) {
        ((ImageView) view).setImageDrawable(drawable);
    }
}
