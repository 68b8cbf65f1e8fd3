// Stand-in for com.bumptech.glide.Glide (not served): image loads off the main thread, results on it.
package com.bumptech.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.request.target.Target;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class Glide {

    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "glide-source");
        thread.setDaemon(true);
        return thread;
    });
    static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The running request of each target (of each view, for view targets). */
    private static final Map<Object, RequestBuilder.Load> REQUESTS = new WeakHashMap<>();

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    /**
     * Loads here outlive the view's screen; Glide ties them to its activity's or fragment's
     * lifecycle.
     */
    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }

    /** Registers a request for a target, cancelling the one it replaces. */
    static synchronized void track(Object key, RequestBuilder.Load request) {
        RequestBuilder.Load previous = REQUESTS.put(key, request);
        if (previous != null) previous.cancelled = true;
    }

    static synchronized void clear(Target<?> target) {
        RequestBuilder.Load previous = REQUESTS.remove(RequestBuilder.keyOf(target));
        if (previous != null) previous.cancelled = true;
        if (target instanceof Future) ((Future<?>) target).cancel(false);
        target.onLoadCleared(null);
    }
}
