/*
 * Shows incoming messages as system notifications and keeps push settings in the "Notification"
 * preferences. Those settings are a success flag, a registration key, the last notification id, an
 * on/off switch and a message count. One process-wide instance is used, and init must set its
 * context before any other method runs. showNotification posts the notification, advances the
 * stored id and broadcasts the message. cancelAll resets every stored value except the key and
 * removes all shown notifications.
 */
package com.norlemex.estore.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.norlemex.common.MIntent;
import com.norlemex.estore.R;
import com.norlemex.estore.entity.MessageEntity;
import com.norlemex.estore.main.MainActivity;

/**
 * 通知工具类
 */
public class NotificationUtil {

    private NotificationUtil() {/* 必须 确定是一个单例*/}

    private static NotificationUtil instance = null;

    public synchronized static NotificationUtil newInstance(){

        if (instance == null) instance = new NotificationUtil();

        return instance;
    }

    private Context context;

    public void init(Context context) {
        this.context = context;
    }

    /**
     * 发送广播
     */
    public void sendBroadcast(MessageEntity entity) {
        // Receivers of Config.ACTION_REFRESH_MESSAGE get the message in the "entity" extra;
        // putExtra accepts it because MessageEntity is Serializable or Parcelable.
        Intent intent = new Intent(Config.ACTION_REFRESH_MESSAGE);
        intent.putExtra("entity",entity);
        context.sendBroadcast(intent);
    }

    /**
     * 显示通知
     * @param entity
     */
    public void showNotification(MessageEntity entity) {

        // A null message shows and broadcasts nothing.
        if (entity == null) return;

        Intent intent =MIntent.newInstance().toActivity(context,MainActivity.class);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose extras are replaced by the newest intent; the title below falls
        // back to the app name when the message title is null or empty.
        PendingIntent contentItent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        //创建Notification
        NotificationCompat.Builder builder  = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(entity.getTitle() ==null || entity.getTitle().length() ==0 ?
                        context.getString(R.string.app_name):entity.getTitle())
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setContentText(entity.getContent())
                .setContentIntent(contentItent);

        Notification notification = builder.build();

        //设置默认声音和震动
        notification.defaults = Notification.DEFAULT_ALL;

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        // Each call uses the stored id plus one, so a new notification sits beside earlier ones
        // instead of replacing them; a stored 4 posts id 5 and saves 5, and from the default 0 the
        // first id is 1.
        int notificationId = getNotificationId();

        notificationId++;

        notificationManager.notify(notificationId, notification);

        setNotificationId(notificationId);

        sendBroadcast(entity);
    }

    /**
     * 移除所有通知
     */
    public void cancelAll() {
        // Puts id, success flag, switch and count back to the same defaults their getters return;
        // the stored key is left as it is.
        setNotificationId(0);
        setNotificationSuccess(false);
        setNotificationOpen(true);
        setNotificationCount(0);
        //取消所有的通知
        NotificationManager nm = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
    }

    /**
     * 推送通知成功（到服务器）
     * @param notificationSuccess
     */
    public void setNotificationSuccess(boolean notificationSuccess) {
        // Written by MainServiceUtil.uploadJPushKey: true when the server answered with status 0,
        // false on any other answer or a network error.
        SharedPreferences sp = context.getSharedPreferences(
                "Notification", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("notificationSuccess", notificationSuccess);
        edit.commit();
    }

    public boolean getNotificationSuccess() {
        SharedPreferences sp = context.getSharedPreferences(
                "Notification", Context.MODE_PRIVATE);
        return sp.getBoolean("notificationSuccess", false);
    }

    /**
     * 推送的Key
     * @param notificationKey
     */
    public void setNotificationKey(String notificationKey) {
        SharedPreferences sp = context.getSharedPreferences(
                "Notification", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("notificationKey", notificationKey);
        edit.commit();
    }

    public String getNotificationKey() {
        SharedPreferences sp = context.getSharedPreferences(
                "Notification", Context.MODE_PRIVATE);
        // "" when no key has been stored.
        return sp.getString("notificationKey", "");
    }

    /**
     * 推送通知的Id
     */
    public void setNotificationId(int notificationId) {
        SharedPreferences sp = context.getSharedPreferences(
                "Notification", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("notificationId", notificationId);
        edit.commit();
    }

    public int getNotificationId() {
        SharedPreferences sp = context.getSharedPreferences(
                "Notification", Context.MODE_PRIVATE);
        // 0 when never written, so the first notification shown gets id 1.
        return sp.getInt("notificationId", 0);
    }

    /**
     * 推送通知开关
     */
    public void setNotificationOpen(boolean notificationOpen) {
        SharedPreferences sp = context.getSharedPreferences(
                "Notification", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("notificationOpen", notificationOpen);
        edit.commit();
    }

    public boolean getNotificationOpen() {
        SharedPreferences sp = context.getSharedPreferences(
                "Notification", Context.MODE_PRIVATE);
        // Defaults to true, so notifications count as switched on until set otherwise.
        return sp.getBoolean("notificationOpen", true);
    }

    /**
     * 站内信总记录数
     */
    public void setNotificationCount(int notificationCount) {
        SharedPreferences sp = context.getSharedPreferences(
                "Notification", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("notificationCount", notificationCount);
        edit.commit();
    }

    public int getNotificationCount() {
        SharedPreferences sp = context.getSharedPreferences(
                "Notification", Context.MODE_PRIVATE);
        return sp.getInt("notificationCount", 0);
    }

}
