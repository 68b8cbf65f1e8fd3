// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy (Glide, not served): whether fetched data is kept on disk.
package com.bumptech.glide.load.engine;

public abstract class DiskCacheStrategy {

    public static final DiskCacheStrategy ALL = new DiskCacheStrategy(true) { };
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy(false) { };
    public static final DiskCacheStrategy DATA = new DiskCacheStrategy(true) { };
    public static final DiskCacheStrategy RESOURCE = new DiskCacheStrategy(false) { };
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy(true) { };

    private final boolean cachesData;

    DiskCacheStrategy(boolean cachesData) {
        this.cachesData = cachesData;
    }

    /** True when the fetched (remote) data is written to and read from the disk cache. */
    public boolean isDataCacheable() {
        // Glide decides per DataSource; this stub cannot.
        return cachesData;
    }
}
