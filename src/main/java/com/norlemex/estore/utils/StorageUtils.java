/*
 * Returns the app's external Downloads directory, or files/download in internal storage when no
 * external storage is available, and creates the folder if it is missing.
 */
package com.norlemex.estore.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {
    /**
     * 下载目录：应用的外部下载目录，没有外部存储时用内部 files/download
     */
    public static String getFileDirPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
