/*
 * Stub application that configures the hot-patch SDK before the real application starts.
 * attachBaseContext calls initSophix, which passes the manager the context, app version, debug
 * flag and a patch-load listener. @SophixEntry on the nested class names AndroidApplication as the
 * real application.
 */
package com.norlemex.estore;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.annotation.Keep;

import com.norlemex.estore.utils.SpUtils;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * 热更新 Application
 */

public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called here so the patch manager is set up before the real application class runs.
        initSophix();
    }

    private void initSophix() {
        // Used as the version if the package lookup throws.
        String appVersion = "0.0.0";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(null, null, null)
                .setEnableDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // 1: patch loaded, 12: patch preloaded, needs restart
                        if (code == 1) {
                            Log.i(TAG, "sophix load patch success!");
                        } else if (code == 12) {
                            Log.i(TAG, "sophix preload patch success. restart app to make effect.");
                            // AndroidApplication.onCreate writes false to this same key.
                            SpUtils.getInstance().put("restart",true);
                        }
                    }
                })
                .initialize();
    }

    @Keep
    @SophixEntry(AndroidApplication.class)
    static class RealApplicationStub {
    }
}
