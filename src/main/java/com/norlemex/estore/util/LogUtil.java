/*
 * Writes a message to Logcat under Config.TAG at one of four levels. It then appends the same
 * message to a text file named after the current day inside the log directory, so each day's
 * messages collect in one file.
 */
package com.norlemex.estore.util;

import android.text.TextUtils;
import android.util.Log;

import com.norlemex.common.CheckSdcard;
import com.norlemex.estore.MyApplication;
import com.norlemex.util.DateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

public class LogUtil {

    public static void i(String value) {
        Log.i(Config.TAG, value);
        saveSdcard(value);
    }

    public static void d(String value) {
        Log.d(Config.TAG, value);
        saveSdcard(value);
    }

    public static void e(String value) {
        Log.e(Config.TAG, value);
        saveSdcard(value);
    }

    public static void v(String value) {
        Log.v(Config.TAG, value);
        saveSdcard(value);
    }

    public static void saveSdcard(String value) {

        // Null or empty text writes nothing to the file.
        if (TextUtils.isEmpty(value)) return;

        File file = new File(CheckSdcard.isExitsSdcard(MyApplication.instance,
                String.format("%s.txt", DateUtil.getCurrentDate(Config.DATEFORMAT1)),
                Config.LOG_DIRECTORY));

        PrintWriter out = null;

        try {
            if (!file.exists()) file.createNewFile();

            // Opened in append mode, so each entry goes after earlier ones of the same day; an
            // entry is a blank line, a star rule, a timestamp, the text and a closing rule.
            out = new PrintWriter(new FileOutputStream(file, true));

            out.println();
            out.println("**************************************************************************");
            out.println(DateUtil.getCurrentDate());
            out.println(value);
            out.println("**************************************************************************");
            out.close();
        } catch (Exception e) {

            e.printStackTrace();

        } finally {
            // Closes the writer when an exception skipped the close in the try block; closing an
            // already closed PrintWriter has no effect.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
