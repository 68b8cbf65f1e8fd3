// Stand-in for com.bumptech.glide.RequestManager (Glide, not served): starts requests for one context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

/**
 * Makes request builders for one context; unlike Glide, it follows no activity or fragment
 * lifecycle.
 */
public class RequestManager {

    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> load(String string) {
        return new RequestBuilder<Drawable>(context, false).load(string);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context, true);
    }

    public void clear(Target<?> target) {
        Glide.clear(target);
    }
}
