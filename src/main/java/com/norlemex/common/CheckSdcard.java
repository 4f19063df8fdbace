/*
 * Builds file-system paths for app data: the app's internal files directory when external storage
 * is not mounted, otherwise the external storage root joined with fileDir. The three-argument
 * variant also appends fileName and creates the directory on external storage.
 */
package com.norlemex.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CheckSdcard {

    public static String isExitsSdcard(Context context, String fileDir) {
        String result = "";
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            result = context.getFilesDir().getPath();
        } else {
            // When storage is mounted but fileDir is null or empty, an empty string comes back
            // rather than the internal path.
            if (fileDir != null && fileDir.length() > 0) {
                result = String.format("%s/%s", Environment.getExternalStorageDirectory(), fileDir);
            }
        }
        return result;
    }

    public static String isExitsSdcard(Context context, String fileName, String fileDir) {
        String result = "";
        // The internal fallback ignores fileDir, so fileName sits directly under the files
        // directory.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            result = context.getFilesDir().getPath();
            if (fileName != null && fileName.length() > 0) {
                result = String.format("%s/%s", result, fileName);
            }
        } else {
            if (fileDir != null && fileDir.length() > 0) {
                String tempPath = String.format("%s/%s", Environment.getExternalStorageDirectory(), fileDir);
                result = tempPath;
                if (fileName != null && fileName.length() > 0) {
                    // Example: fileDir "data/img" and fileName "a.jpg" give "<external
                    // root>/data/img/a.jpg", while only "<external root>/data/img" is created.
                    result = String.format("%s/%s", tempPath, fileName);
                }
                // only the directory is created, not the file itself
                File myDir = new File(tempPath);
                if (!myDir.exists()) {
                    myDir.mkdirs();
                }
            }
        }
        return result;
    }
}
