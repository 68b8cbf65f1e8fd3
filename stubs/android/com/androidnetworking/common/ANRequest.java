// Stand-in for com.androidnetworking.common.ANRequest (Fast Android Networking, not served): one request on OkHttp; asynchronous calls answer on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.internal.InternalNetworking;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest<T extends ANRequest> {

    /**
     * Requests start at once on an unbounded cached pool; the library runs them on a bounded pool
     * ordered by Priority, which this stub stores but never reads.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "AndroidNetworking");
        thread.setDaemon(true);
        return thread;
    });

    private final Builder builder;
    private DownloadProgressListener mDownloadProgressListener;

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private ANRequest(Builder builder) {
        this.builder = builder;
    }

    public Object getTag() {
        return builder.tag;
    }

    @SuppressWarnings("unchecked")
    public T setDownloadProgressListener(DownloadProgressListener listener) {
        mDownloadProgressListener = listener;
        return (T) this;
    }

    /**
     * Only JSON object responses are offered; the library also parses strings, JSON arrays and
     * typed objects.
     */
    public void getAsJSONObject(JSONObjectRequestListener listener) {
        EXECUTOR.execute(() -> {
            ANResponse<JSONObject> response = executeForJSONObject();
            main().post(() -> {
                if (response.isSuccess()) listener.onResponse(response.getResult());
                else listener.onError(response.getError());
            });
        });
    }

    public void startDownload(DownloadListener listener) {
        EXECUTOR.execute(() -> {
            ANResponse<String> response = download(true);
            main().post(() -> {
                if (response.isSuccess()) listener.onDownloadComplete();
                else listener.onError(response.getError());
            });
        });
    }

    /** Runs on the calling thread; the answer parsed as a JSON object. */
    public ANResponse<JSONObject> executeForJSONObject() {
        try (Response response = InternalNetworking.getClient().newCall(okHttpRequest()).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) return new ANResponse<>(new ANError(response.code(), body));
            return new ANResponse<>(new JSONObject(body));
        } catch (Exception e) {
            // A body that is not a JSON object also lands here, as connectionError with code 0,
            // where the library reports parseError.
            return new ANResponse<>(new ANError(e));
        }
    }

    /** Runs on the calling thread; writes the file, reporting progress on this thread. */
    public ANResponse<String> executeForDownload() {
        return download(false);
    }

    private ANResponse<String> download(boolean progressOnMain) {
        File file = new File(builder.dirPath, builder.fileName);
        try (Response response = InternalNetworking.getClient().newCall(okHttpRequest()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful()) {
                return new ANResponse<>(new ANError(response.code(), body == null ? "" : body.string()));
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            long total = body == null ? 0 : body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body == null ? InputStream.nullInputStream() : body.byteStream();
                 OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    DownloadProgressListener listener = mDownloadProgressListener;
                    if (listener != null) {
                        long soFar = done;
                        if (progressOnMain) main().post(() -> listener.onProgress(soFar, total));
                        else listener.onProgress(soFar, total);
                    }
                }
            }
            return new ANResponse<>(file.getPath());
        } catch (Exception e) {
            file.delete();
            return new ANResponse<>(new ANError(e));
        }
    }

    private Request okHttpRequest() {
        String url = builder.url;
        for (Map.Entry<String, String> e : builder.pathParameters.entrySet()) {
            url = url.replace("{" + e.getKey() + "}", e.getValue());
        }
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : builder.queryParameters.entrySet()) {
            urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build());
        for (Map.Entry<String, String> e : builder.headers.entrySet()) {
            if (e.getValue() != null) request.addHeader(e.getKey(), e.getValue());
        }
        // The tag only rides along on the OkHttp request; no call here cancels requests by tag,
        // which the library's AndroidNetworking.cancel does.
        if (builder.tag != null) request.tag(Object.class, builder.tag);
        RequestBody body = null;
        if (builder.multipart) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : builder.bodyParameters.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : builder.multipartFiles.entrySet()) {
                File file = e.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(file,
                        MediaType.parse(type == null ? "application/octet-stream" : type)));
            }
            body = multipart.build();
        } else if (!builder.method.equals("GET")) {
            // Non-GET bodies are always form-encoded here; the library's builders can also send
            // JSON, string or file bodies, which these builders lack.
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : builder.bodyParameters.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        return request.method(builder.method, body).build();
    }

    /** What every builder collects. */
    static class Builder {
        final String method;
        final String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> queryParameters = new LinkedHashMap<>();
        final Map<String, String> pathParameters = new LinkedHashMap<>();
        final Map<String, String> bodyParameters = new LinkedHashMap<>();
        final Map<String, File> multipartFiles = new LinkedHashMap<>();
        boolean multipart;
        Object tag;
        Priority priority = Priority.MEDIUM;
        String dirPath;
        String fileName;

        Builder(String method, String url) {
            this.method = method;
            this.url = url;
        }
    }

    public static class GetRequestBuilder {
        final Builder b;

        public GetRequestBuilder(String url) {
            this(new Builder("GET", url));
        }

        GetRequestBuilder(Builder b) {
            this.b = b;
        }

        public GetRequestBuilder addHeaders(String key, String value) {
            b.headers.put(key, value);
            return this;
        }

        public GetRequestBuilder addHeaders(Map<String, String> headerMap) {
            if (headerMap != null) b.headers.putAll(headerMap);
            return this;
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            b.queryParameters.put(key, value);
            return this;
        }

        public GetRequestBuilder addQueryParameter(Map<String, String> queryParameterMap) {
            if (queryParameterMap != null) b.queryParameters.putAll(queryParameterMap);
            return this;
        }

        public GetRequestBuilder addPathParameter(String key, String value) {
            b.pathParameters.put(key, value);
            return this;
        }

        public GetRequestBuilder setTag(Object tag) {
            b.tag = tag;
            return this;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            b.priority = priority;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(b);
        }
    }

    public static class PostRequestBuilder extends GetRequestBuilder {

        public PostRequestBuilder(String url, String method) {
            super(new Builder(method, url));
        }

        @Override public PostRequestBuilder addHeaders(String key, String value) { super.addHeaders(key, value); return this; }
        @Override public PostRequestBuilder addHeaders(Map<String, String> headerMap) { super.addHeaders(headerMap); return this; }
        @Override public PostRequestBuilder addQueryParameter(String key, String value) { super.addQueryParameter(key, value); return this; }
        @Override public PostRequestBuilder addQueryParameter(Map<String, String> map) { super.addQueryParameter(map); return this; }
        @Override public PostRequestBuilder addPathParameter(String key, String value) { super.addPathParameter(key, value); return this; }
        @Override public PostRequestBuilder setTag(Object tag) { super.setTag(tag); return this; }
        @Override public PostRequestBuilder setPriority(Priority priority) { super.setPriority(priority); return this; }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            b.bodyParameters.put(key, value);
            return this;
        }

        public PostRequestBuilder addBodyParameter(Map<String, String> bodyParameterMap) {
            if (bodyParameterMap != null) b.bodyParameters.putAll(bodyParameterMap);
            return this;
        }
    }

    public static class PutRequestBuilder extends PostRequestBuilder {
        public PutRequestBuilder(String url) {
            super(url, "PUT");
        }
    }

    public static class DeleteRequestBuilder extends PostRequestBuilder {
        public DeleteRequestBuilder(String url) {
            super(url, "DELETE");
        }
    }

    public static class MultiPartBuilder extends GetRequestBuilder {

        public MultiPartBuilder(String url) {
            super(new Builder("POST", url));
            b.multipart = true;
        }

        @Override public MultiPartBuilder addHeaders(String key, String value) { super.addHeaders(key, value); return this; }
        @Override public MultiPartBuilder addHeaders(Map<String, String> headerMap) { super.addHeaders(headerMap); return this; }
        @Override public MultiPartBuilder addQueryParameter(String key, String value) { super.addQueryParameter(key, value); return this; }
        @Override public MultiPartBuilder addQueryParameter(Map<String, String> map) { super.addQueryParameter(map); return this; }
        @Override public MultiPartBuilder addPathParameter(String key, String value) { super.addPathParameter(key, value); return this; }
        @Override public MultiPartBuilder setTag(Object tag) { super.setTag(tag); return this; }
        @Override public MultiPartBuilder setPriority(Priority priority) { super.setPriority(priority); return this; }

        public MultiPartBuilder addMultipartParameter(String key, String value) {
            b.bodyParameters.put(key, value);
            return this;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            b.multipartFiles.put(key, file);
            return this;
        }
    }

    public static class DownloadBuilder extends GetRequestBuilder {

        public DownloadBuilder(String url, String dirPath, String fileName) {
            super(new Builder("GET", url));
            b.dirPath = dirPath;
            b.fileName = fileName;
        }

        @Override public DownloadBuilder addHeaders(String key, String value) { super.addHeaders(key, value); return this; }
        @Override public DownloadBuilder addHeaders(Map<String, String> headerMap) { super.addHeaders(headerMap); return this; }
        @Override public DownloadBuilder addQueryParameter(String key, String value) { super.addQueryParameter(key, value); return this; }
        @Override public DownloadBuilder addQueryParameter(Map<String, String> map) { super.addQueryParameter(map); return this; }
        @Override public DownloadBuilder addPathParameter(String key, String value) { super.addPathParameter(key, value); return this; }
        @Override public DownloadBuilder setTag(Object tag) { super.setTag(tag); return this; }
        @Override public DownloadBuilder setPriority(Priority priority) { super.setPriority(priority); return this; }
    }
}
