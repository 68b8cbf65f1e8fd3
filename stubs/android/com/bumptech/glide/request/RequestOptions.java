// Stand-in for com.bumptech.glide.request.RequestOptions (Glide, not served): transformations, placeholders, cache settings.
package com.bumptech.glide.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RequestOptions {

    private List<Transformation<Bitmap>> transformations;
    private Drawable placeholderDrawable;
    private int placeholderId;
    private Drawable errorDrawable;
    private int errorId;
    private DiskCacheStrategy diskCacheStrategy;
    private Boolean skipMemoryCache;

    public RequestOptions transform(Transformation<Bitmap> transformation) {
        return transforms(transformation);
    }

    /** Applied in order; null entries are left out. */
    @SafeVarargs
    public final RequestOptions transforms(Transformation<Bitmap>... transformations) {
        this.transformations = new ArrayList<>(Arrays.asList(transformations));
        this.transformations.removeIf(t -> t == null);
        return this;
    }

    public RequestOptions placeholder(Drawable drawable) {
        placeholderDrawable = drawable;
        placeholderId = 0;
        return this;
    }

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        placeholderDrawable = null;
        return this;
    }

    public RequestOptions error(Drawable drawable) {
        errorDrawable = drawable;
        errorId = 0;
        return this;
    }

    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        errorDrawable = null;
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    /** There is no memory cache here, so every load reads the source (or the disk cache). */
    public RequestOptions skipMemoryCache(boolean skip) {
        skipMemoryCache = skip;
        return this;
    }

    /** Takes over every option set on other. */
    public RequestOptions apply(RequestOptions other) {
        if (other.transformations != null) transformations = other.transformations;
        if (other.placeholderDrawable != null || other.placeholderId != 0) {
            placeholderDrawable = other.placeholderDrawable;
            placeholderId = other.placeholderId;
        }
        if (other.errorDrawable != null || other.errorId != 0) {
            errorDrawable = other.errorDrawable;
            errorId = other.errorId;
        }
        if (other.diskCacheStrategy != null) diskCacheStrategy = other.diskCacheStrategy;
        if (other.skipMemoryCache != null) skipMemoryCache = other.skipMemoryCache;
        return this;
    }

    public List<Transformation<Bitmap>> getTransformations() {
        return transformations == null ? new ArrayList<>() : transformations;
    }

    public Drawable getPlaceholderDrawable(Context context) {
        return placeholderId != 0 ? context.getDrawable(placeholderId) : placeholderDrawable;
    }

    /**
     * Unlike Glide's getter, which returns just the error drawable, this falls back to the
     * placeholder, as Glide's request does when it shows an error.
     */
    public Drawable getErrorDrawable(Context context) {
        return errorId != 0 ? context.getDrawable(errorId)
                : errorDrawable != null ? errorDrawable : getPlaceholderDrawable(context);
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy == null ? DiskCacheStrategy.AUTOMATIC : diskCacheStrategy;
    }
}
