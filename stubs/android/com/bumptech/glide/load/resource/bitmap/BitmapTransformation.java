// Stand-in for com.bumptech.glide.load.resource.bitmap.BitmapTransformation (Glide, not served): a bitmap transformation at the target size.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.Target;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

    /**
     * Unlike Glide, sizes that are neither positive nor SIZE_ORIGINAL pass unchecked here, and no
     * bitmap pool is used.
     */
    @Override
    public final Bitmap transform(Context context, Bitmap resource, int outWidth, int outHeight) {
        return transform(resource, outWidth == Target.SIZE_ORIGINAL ? resource.getWidth() : outWidth,
                outHeight == Target.SIZE_ORIGINAL ? resource.getHeight() : outHeight);
    }

    protected abstract Bitmap transform(Bitmap toTransform, int outWidth, int outHeight);

    /** A paint that fills shapes with the bitmap. */
    static Paint shader(Bitmap bitmap) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        return paint;
    }
}
