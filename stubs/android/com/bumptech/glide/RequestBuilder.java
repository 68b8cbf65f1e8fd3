// Stand-in for com.bumptech.glide.RequestBuilder (Glide, not served): fetches (OkHttp) or reads (BitmapFactory) off the main thread, transforms, delivers on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.androidnetworking.internal.InternalNetworking;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okhttp3.Response;

public class RequestBuilder<TranscodeType> {

    private final Context context;
    private final boolean asBitmap;
    private final RequestOptions options = new RequestOptions();
    private String model;
    private Transition<?> transition;

    RequestBuilder(Context context, boolean asBitmap) {
        this.context = context;
        this.asBitmap = asBitmap;
    }

    public RequestBuilder<TranscodeType> load(String string) {
        model = string;
        return this;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
        options.apply(requestOptions);
        return this;
    }

    public RequestBuilder<TranscodeType> transition(TransitionOptions transitionOptions) {
        transition = transitionOptions.transition;
        return this;
    }

    public RequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        options.diskCacheStrategy(strategy);
        return this;
    }

    public RequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        options.skipMemoryCache(skip);
        return this;
    }

    /**
     * Glide's into(ImageView) also requires the main thread and adds a crop or fit chosen from the
     * view's scale type when no transformation is set; this overload does neither.
     */
    public ViewTarget<ImageView, TranscodeType> into(ImageView view) {
        return into(new ViewTarget<>(view));
    }

    @SuppressWarnings("unchecked")
    public <Y extends Target<TranscodeType>> Y into(Y target) {
        Load request = new Load();
        Glide.track(keyOf(target), request);
        // a future is completed on the loading thread (its get() may wait off the main thread)
        Executor deliver = target instanceof FutureTarget ? Runnable::run : Glide::postToMain;
        target.onLoadStarted(options.getPlaceholderDrawable(context));
        target.getSize((width, height) -> Glide.EXECUTOR.execute(() -> {
            if (request.cancelled) return;
            TranscodeType resource;
            try {
                Bitmap bitmap = decode(width, height);
                resource = (TranscodeType) (asBitmap ? bitmap : new BitmapDrawable(context.getResources(), bitmap));
            } catch (Exception e) {
                deliver.execute(() -> {
                    if (!request.cancelled) target.onLoadFailed(options.getErrorDrawable(context));
                });
                return;
            }
            deliver.execute(() -> {
                if (!request.cancelled) target.onResourceReady(resource, (Transition<? super TranscodeType>) transition);
            });
        }));
        return target;
    }

    /** The target's get() blocks until the load ends, so call it off the main thread. */
    public FutureTarget<TranscodeType> submit() {
        return into(new RequestFutureTarget<>());
    }

    static Object keyOf(Target<?> target) {
        return target instanceof ViewTarget ? ((ViewTarget<?, ?>) target).getView() : target;
    }

    private Bitmap decode(int width, int height) throws Exception {
        if (model == null || model.isEmpty()) throw new IOException("no model");
        byte[] data = model.startsWith("http://") || model.startsWith("https://") ? fetch() : read();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (width > 0 && height > 0 && bounds.outWidth / (decode.inSampleSize * 2) >= width
                && bounds.outHeight / (decode.inSampleSize * 2) >= height) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decode);
        if (bitmap == null) throw new IOException("cannot decode " + model);
        for (Transformation<Bitmap> transformation : options.getTransformations()) {
            bitmap = transformation.transform(context, bitmap, width, height);
        }
        return bitmap;
    }

    private byte[] fetch() throws Exception {
        // Only fetched remote bytes go to disk, in files that are never evicted, and transformed
        // results are never cached, so RESOURCE caches nothing here, unlike Glide, which caches
        // the transformed resource under it.
        boolean cache = options.getDiskCacheStrategy().isDataCacheable();
        File file = new File(new File(context.getCacheDir(), "image_manager_disk_cache"), String.format("%064x",
                new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(model.getBytes("UTF-8")))));
        if (cache && file.isFile()) return Files.readAllBytes(file.toPath());
        Request request = new Request.Builder().url(model).build();
        try (Response response = InternalNetworking.getClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) throw new IOException("HTTP " + response.code());
            byte[] data = response.body().bytes();
            if (cache && (file.getParentFile().isDirectory() || file.getParentFile().mkdirs())) {
                Files.write(file.toPath(), data);
            }
            return data;
        }
    }

    private byte[] read() throws IOException {
        Uri uri = Uri.parse(model);
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return Files.readAllBytes(new File(uri.getScheme() == null ? model : uri.getPath()).toPath());
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("cannot open " + model);
            return in.readAllBytes();
        }
    }

    static final class Load {
        volatile boolean cancelled;
    }

    /**
     * Unlike Glide's future, get() here does not throw when called on the main thread, and on
     * failure its cause is a plain IOException rather than the load's own error.
     */
    private static final class RequestFutureTarget<R> extends CompletableFuture<R> implements FutureTarget<R> {
        @Override
        public void onLoadStarted(Drawable placeholder) {
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            completeExceptionally(new IOException("load failed"));
        }

        @Override
        public void onResourceReady(R resource, Transition<? super R> transition) {
            complete(resource);
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
        }

        @Override
        public void getSize(SizeReadyCallback cb) {
            cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
        }
    }
}
