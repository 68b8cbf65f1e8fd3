// Stand-in for com.bumptech.glide.load.resource.bitmap.TransformationUtils (Glide, not served): scale-and-crop drawing.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Output is always ARGB_8888, whereas Glide keeps the input's config; crop with a vertical bias
 * has no Glide counterpart.
 */
public final class TransformationUtils {

    /** Scales to cover width x height, then crops; verticalBias 0 keeps the top, 0.5 the centre. */
    public static Bitmap crop(Bitmap in, int width, int height, float verticalBias) {
        if (in.getWidth() == width && in.getHeight() == height) return in;
        float scale = Math.max((float) width / in.getWidth(), (float) height / in.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - in.getWidth() * scale) / 2f, (height - in.getHeight() * scale) * verticalBias);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(in, matrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    public static Bitmap centerCrop(Bitmap in, int width, int height) {
        return crop(in, width, height, 0.5f);
    }
}
