/*
 * Receives push broadcasts from the JPush SDK and branches on the intent action. A registration ID
 * is handed to NotificationUtil, and a pushed message becomes a MessageEntity shown as a
 * notification. An opened notification is reported back to JPush, and the remaining handled
 * actions are only logged. NotificationUtil is initialised with the receiving context on every
 * broadcast, before any branch uses it.
 */
package com.norlemex.estore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.norlemex.estore.dao.PushDao;
import com.norlemex.estore.entity.MessageEntity;
import com.norlemex.estore.util.LogUtil;
import com.norlemex.estore.util.NotificationUtil;

/**
 * 自定义接收器
 */
public class JPushBroadcastReceiver extends BroadcastReceiver {

    private PushDao messageDao = new PushDao();

    /**
     * 系统通知栏管理
     */
    private NotificationUtil notificationUtil = NotificationUtil.newInstance();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Initialised first on every broadcast, since any branch below may call into it.
        notificationUtil.init(context);

        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            LogUtil.i("极光推送注册ID：" + regId);
            // Stores the registration ID as NotificationUtil's key.
            notificationUtil.setNotificationKey(regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // The pushed message's title and content are copied into a new MessageEntity, which
            // NotificationUtil then displays.
            MessageEntity message = new MessageEntity();
            String title = bundle.getString(JPushInterface.EXTRA_TITLE);
            message.setTitle(title);
            String content = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            message.setContent(content);
            /**
             * 发送通知
             */
            notificationUtil.showNotification(message);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            int notificationID = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            LogUtil.i("极光推送通知ID：" + notificationID);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            /**
             * 上报点击事件
             */
            String regId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
            // Reports the opening with the message ID read from EXTRA_MSG_ID, despite the
            // variable's name.
            JPushInterface.reportNotificationOpened(context, regId);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            String extraString = bundle.getString(JPushInterface.EXTRA_EXTRA);
            LogUtil.i("富媒体回调额外数据：....." + extraString);
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connect = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            LogUtil.i("极光推送状态改变:....." + connect);
        }
    }
}
