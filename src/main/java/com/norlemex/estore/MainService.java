/*
 * Runs a repeating task on a Handler for as long as the service lives. The first pass is posted at
 * creation. Each pass loads data and, while NotificationUtil reports no success, uploads its key,
 * then reschedules itself 5 seconds later; onDestroy cancels the pending pass.
 */
package com.norlemex.estore;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.norlemex.estore.util.MainServiceUtil;
import com.norlemex.estore.util.NotificationUtil;

/**
 * 后台服务
 */
public class MainService extends Service {

    private MainServiceUtil mainServiceUtil = null;

    /**
     * 系统通知栏管理
     */
    private NotificationUtil notificationUtil = null;

    private Handler mHandler;

    private Runnable mRunnable;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        mainServiceUtil = MainServiceUtil.newInstance();
        mainServiceUtil.init(getApplicationContext());

        notificationUtil = NotificationUtil.newInstance();
        notificationUtil.init(getApplicationContext());

        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {

                mainServiceUtil.loadData();

                if (!notificationUtil.getNotificationSuccess()) {
                    mainServiceUtil.uploadJPushKey(notificationUtil.getNotificationKey());
                }

                // Re-posting this same Runnable keeps the loop going, with 5000 ms from the end of
                // one pass to the start of the next.
                mHandler.postDelayed(this, 5000L);
            }
        };
        mHandler.post(mRunnable);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind to this service.
        return null;
    }

    @Override
    public void onDestroy() {
        if (mHandler != null && mRunnable != null) {
            // Without this, the pending pass would keep running after the service is destroyed.
            mHandler.removeCallbacks(mRunnable);
        }

        super.onDestroy();
    }

}
