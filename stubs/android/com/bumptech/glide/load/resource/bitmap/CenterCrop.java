// Stand-in for com.bumptech.glide.load.resource.bitmap.CenterCrop (Glide, not served).
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public class CenterCrop extends BitmapTransformation {
    @Override
    protected Bitmap transform(Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(toTransform, outWidth, outHeight);
    }
}
