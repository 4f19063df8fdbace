package cn.aigestudio.downloader.interfaces;

import java.io.File;

/**
 * Stand-in for MultiThreadDownloader's DLTaskListener (not served): what a download tells its
 * caller, on the main thread. A class, so that the caller overrides only what it needs.
 */
public class DLTaskListener {

    /** The download has started: the file's name and the address it is read from. */
    public void onStart(String fileName, String realUrl) {
    }

    /** Percent done, 0 to 100. */
    public void onProgress(int progress) {
    }

    /** The whole file is written. */
    public void onFinish(File file) {
    }

    /** The download failed; the partial file is gone. */
    public void onError(String msg) {
    }
}
