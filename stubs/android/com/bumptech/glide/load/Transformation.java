// Stand-in for com.bumptech.glide.load.Transformation (Glide, not served): turns a resource into another of the asked size.
package com.bumptech.glide.load;

import android.content.Context;

public interface Transformation<T> {
    T transform(Context context, T resource, int outWidth, int outHeight);
}
