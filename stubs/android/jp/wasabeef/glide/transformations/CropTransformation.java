// Stand-in for jp.wasabeef.glide.transformations.CropTransformation (glide-transformations, not served): crop to a size at top, centre or bottom.
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class CropTransformation extends BitmapTransformation {

    public enum CropType {
        TOP, CENTER, BOTTOM
    }

    private final int width;
    private final int height;
    private final CropType cropType;

    /** A width or height of 0 keeps that side of the image. */
    public CropTransformation(int width, int height, CropType cropType) {
        this.width = width;
        this.height = height;
        this.cropType = cropType;
    }

    @Override
    protected Bitmap transform(Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.crop(toTransform, width == 0 ? toTransform.getWidth() : width,
                height == 0 ? toTransform.getHeight() : height,
                cropType == CropType.TOP ? 0f : cropType == CropType.CENTER ? 0.5f : 1f);
    }
}
