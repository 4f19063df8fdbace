/*
 * Callbacks for a download's current length, its success, or the exception that ended it.
 */
package com.norlemex.estore.listener;

public interface IDownloadProgressListener {
    public void onProgress(int currentLength);
    public void onSuccess();
    public void onError(Exception e);
}
