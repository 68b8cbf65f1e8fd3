// Stand-in for com.bumptech.glide.request.target.SizeReadyCallback (Glide, not served).
package com.bumptech.glide.request.target;

public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
