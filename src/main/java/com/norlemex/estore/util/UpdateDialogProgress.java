/*
 * Shows, updates and dismisses one download progress dialog held in a static field, so all three
 * calls act on the same dialog from anywhere in the app.
 */
package com.norlemex.estore.util;

import android.content.Context;
import android.content.DialogInterface;

import com.norlemex.dialog.DialogCallBack;
import com.norlemex.view.DialogDownProgress;

/**
 * Description: 更新的进度
 */
public class UpdateDialogProgress {

    private static DialogDownProgress progressDialog;

    /**
     * 显示水平进度框 - 显示大小
     *
     * @param context
     * @param dismissListener
     */
    public static void showProgressHorizontalDialog(Context context,
                                                    long fileSize, DialogCallBack cancelListener,
                                                    DialogInterface.OnDismissListener dismissListener) {

        // A new dialog is built only when none is showing; a call while one is up is ignored and
        // keeps the old file size and listeners. The back key does not dismiss it.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new DialogDownProgress(context);
            progressDialog.setFileSize(fileSize);
            progressDialog.setCancel(cancelListener);
            progressDialog.setOnDismissListener(dismissListener);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * 设置进度
     *
     * @param progress
     */
    public static void setProgressDialogProgress(int progress) {

        // Progress sent while no dialog is showing is dropped.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setProgress(progress);
        }
    }

    /**
     * 取消进度框
     */
    public static void cancelProgressDialog() {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();

            // Cleared so the dialog and its context are not kept after dismissal.
            progressDialog = null;
        }
    }
}
