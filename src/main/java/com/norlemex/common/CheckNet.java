/*
 * Reports whether the device has an active, available network whose type is Wi-Fi or mobile; no
 * active network, an unavailable one, or any other type gives false.
 */
package com.norlemex.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckNet {
    public static boolean checkNetwork(Context context) {
        boolean result = false;
        ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();   
        if (info != null && info.isAvailable()) {   
            result = info.getType() == ConnectivityManager.TYPE_WIFI 
                    || info.getType() == ConnectivityManager.TYPE_MOBILE;
        } 
        return result;
    }
}
