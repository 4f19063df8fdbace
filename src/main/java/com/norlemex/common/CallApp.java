/*
 * Opens the system dialer with the number already entered, using an ACTION_DIAL intent on a "tel:"
 * URI, so the user still has to place the call.
 */
package com.norlemex.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 调用系统应用
 */
public class CallApp {

    /**
     * 打开拨号界面并填好号码
     */
    public static void callPhone(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
