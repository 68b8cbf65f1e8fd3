// Stand-in for com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners (Glide, not served): each corner its own radius.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

public final class GranularRoundedCorners extends BitmapTransformation {

    private final float topLeft;
    private final float topRight;
    private final float bottomRight;
    private final float bottomLeft;

    public GranularRoundedCorners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    protected Bitmap transform(Bitmap toTransform, int outWidth, int outHeight) {
        return round(toTransform, topLeft, topRight, bottomRight, bottomLeft);
    }

    static Bitmap round(Bitmap in, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        Bitmap out = Bitmap.createBitmap(in.getWidth(), in.getHeight(), Bitmap.Config.ARGB_8888);
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, in.getWidth(), in.getHeight()), new float[] {
                topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft},
                Path.Direction.CW);
        new Canvas(out).drawPath(path, shader(in));
        return out;
    }
}
