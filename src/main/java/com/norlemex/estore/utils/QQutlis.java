/*
 * Opens a QQ temporary chat with the given number through the mqqwpa URI scheme. If no installed
 * app handles the intent, a toast asks the user to install QQ.
 */
package com.norlemex.estore.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norlemex.estore.utils.toast.ToastUtils;

public class QQutlis {
    /**
     * 打开 QQ 与该号码的临时会话；没装 QQ 时提示
     */
    public static void joinQQ(Context context, String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("请先安装QQ");
        }
    }
}
