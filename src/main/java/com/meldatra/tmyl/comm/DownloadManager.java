/*
 * Each download runs on a new thread with a blocking OkHttp call and streams the body to the
 * destination file. Every callback is posted to one main-thread handler, so onStart, progress, and
 * then finish or error arrive in that order on the main thread. Any exception deletes the partial
 * file and ends in onError, which the interface's defaults pass along a chain of alternative
 * names.
 */
package com.meldatra.tmyl.comm;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file to a local path on a background thread; progress and the outcome are reported
 * on the main thread.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(String url, File dest, DownloadCallback callback) {
        // Posted before the thread starts, so onStart is queued ahead of any progress post on the
        // same handler.
        mainHandler.post(callback::onStart);
        new Thread(() -> {
            try {
                Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                ResponseBody body = response.body();
                // A non-success status or missing body becomes an IOException, so it takes the
                // same delete-and-report path as a network failure.
                if (!response.isSuccessful() || body == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                File parent = dest.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // contentLength is -1 when the server sends no length. Percent then stays 0, so
                // only one progress post is made.
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(dest)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // The multiplication is done in long before the cast: 5,000,000 of
                        // 10,000,000 bytes gives 500,000,000 / 10,000,000 = 50. Posting only on a
                        // change caps a known-length download at 101 progress posts.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            // A copy is needed because the lambda can capture only an effectively
                            // final value.
                            final long current = done;
                            mainHandler.post(() -> callback.onProgress(current, percent));
                        }
                    }
                }
                mainHandler.post(() -> callback.onFinish(dest.getAbsolutePath()));
            } catch (Exception e) {
                Logger.e("DownloadManager: " + url + " failed, " + e.getMessage());
                dest.delete();
                mainHandler.post(callback::onError);
            }
        }, "download").start();
    }

    /**
     * Download progress. onError hands on to onDownloadError, onFailed and onFailure in turn, so
     * a listener may implement any one of those names.
     */
    public interface DownloadCallback {
        default void onStart() {
        }

        default void onProgress(long current, int percent) {
        }

        void onFinish(String path);

        /**
         * A listener that implements only onFailure still hears of errors. Overriding an earlier
         * name in the chain stops the hand-off there.
         */
        default void onError() {
            onDownloadError();
        }

        default void onDownloadError() {
            onFailed();
        }

        default void onFailed() {
            onFailure();
        }

        default void onFailure() {
        }
    }
}
