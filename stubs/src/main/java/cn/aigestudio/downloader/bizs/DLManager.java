package cn.aigestudio.downloader.bizs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.aigestudio.downloader.interfaces.DLTaskListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for MultiThreadDownloader's DLManager (not served): downloads a file over HTTP into a
 * folder, one thread per address, named after the address's last path segment, and tells the
 * listener (on the main thread) when it starts, its progress in percent, the finished file or the
 * error. A cancelled or failed download leaves no partial file.
 */
public class DLManager {
    private static DLManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    /** Running downloads by address: set to true to cancel. */
    private final Map<String, boolean[]> tasks = new HashMap<>();

    private DLManager() {
    }

    /**
     * The context is ignored in this stub, while the library's manager keeps it to reach its own
     * saved download records.
     */
    public static synchronized DLManager getInstance(Context context) {
        if (instance == null) {
            instance = new DLManager();
        }
        return instance;
    }

    /** Starts the download unless this address is being downloaded already. */
    public void dlStart(final String url, final String dirPath, final DLTaskListener listener) {
        final boolean[] cancelled = new boolean[1];
        synchronized (tasks) {
            if (tasks.containsKey(url)) {
                return;
            }
            tasks.put(url, cancelled);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, dirPath, listener, cancelled);
            }
        }, "DLManager").start();
    }

    /** Stops the download of this address; nothing happens when none runs. */
    public void dlCancel(String url) {
        synchronized (tasks) {
            boolean[] cancelled = tasks.remove(url);
            if (cancelled != null) {
                cancelled[0] = true;
            }
        }
    }

    private void download(String url, String dirPath, final DLTaskListener listener, boolean[] cancelled) {
        File file = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            final String realUrl = connection.getURL().toString();
            String path = connection.getURL().getPath();
            final String fileName = path.substring(path.lastIndexOf('/') + 1);
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, fileName);
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(fileName, realUrl);
                }
            });
            long length = connection.getContentLength();
            long done = 0;
            int percent = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (cancelled[0]) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    int now = length > 0 ? (int) (done * 100 / length) : 0;
                    if (now != percent) {
                        percent = now;
                        final int progress = now;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(progress);
                            }
                        });
                    }
                }
            }
            if (cancelled[0]) {
                file.delete();
                return;
            }
            if (length > 0 && done != length) {
                throw new IOException("got " + done + " of " + length + " bytes");
            }
            final File finished = file;
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish(finished);
                }
            });
        } catch (final IOException e) {
            if (file != null) {
                file.delete();
            }
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(String.valueOf(e.getMessage()));
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            synchronized (tasks) {
                if (tasks.get(url) == cancelled) {
                    tasks.remove(url);
                }
            }
        }
    }

    private void post(Runnable callback) {
        main.post(callback);
    }
}
