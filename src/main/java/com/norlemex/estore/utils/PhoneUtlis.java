/*
 * Opens the dialer with the number filled in and shows a toast when no app handles the dial
 * intent. NEW_TASK allows a context that is not an Activity.
 */
package com.norlemex.estore.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norlemex.estore.utils.toast.ToastUtils;

public class PhoneUtlis {
    /**
     * 打开拨号界面并填好号码（用户自己按拨打，不需要通话权限）
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("无法拨打电话");
        }
    }
}
