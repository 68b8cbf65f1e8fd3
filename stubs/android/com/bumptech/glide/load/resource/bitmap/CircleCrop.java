// Stand-in for com.bumptech.glide.load.resource.bitmap.CircleCrop (Glide, not served): centre square cut to a circle.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class CircleCrop extends BitmapTransformation {
    @Override
    protected Bitmap transform(Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(outWidth, outHeight);
        Bitmap square = TransformationUtils.centerCrop(toTransform, size, size);
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, shader(square));
        return out;
    }
}
