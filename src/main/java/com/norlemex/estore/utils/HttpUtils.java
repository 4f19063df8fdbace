/*
 * Downloads a URL into a file through one shared OkHttp client, copying the body in 8 KB chunks on
 * the caller's thread. A listener hears each new percentage as it changes, then onSuccess, or
 * onError if any step throws.
 */
package com.norlemex.estore.utils;

import com.norlemex.estore.listener.IDownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpUtils {
    /**
     * One client serves every download, so connections are pooled. A connect that stalls past 15
     * s, or a gap between reads longer than 30 s, fails the call.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * 下载文件到 destFile。Runs on the calling thread (callers use an io thread); the listener
     * gets the percentage done (0-100) each time it grows, then onSuccess, or onError on any
     * failure (a non-2xx reply included).
     */
    public static void download(String url, File destFile, IDownloadProgressListener listener) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            // contentLength is -1 when the server sends no length. In that case no percentages are
            // reported during the copy, only the closing 100.
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(destFile)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // Multiplying before dividing keeps long arithmetic exact: 4096 of 8192
                        // bytes gives 409600 / 8192 = 50. Chunks that land on the same percentage
                        // report it only once.
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            listener.onProgress(percent);
                        }
                    }
                }
                out.flush();
            }
            // Sends a closing 100 when the length was unknown or the last chunk's percentage fell
            // short of it.
            if (lastPercent != 100) {
                listener.onProgress(100);
            }
            listener.onSuccess();
        } catch (Exception e) {
            listener.onError(e);
        }
    }
}
