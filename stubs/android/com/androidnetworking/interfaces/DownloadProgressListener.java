// Stand-in for com.androidnetworking.interfaces.DownloadProgressListener (Fast Android Networking, not served).
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {
    void onProgress(long bytesDownloaded, long totalBytes);
}
