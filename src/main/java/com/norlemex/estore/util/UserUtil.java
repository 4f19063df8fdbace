/*
 * Static helpers that keep a guide flag and the logged-in user's JSON in two private
 * SharedPreferences files and announce login changes by broadcast.
 */
package com.norlemex.estore.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.norlemex.estore.dao.MyDao;
import com.norlemex.estore.entity.User;

public class UserUtil {

	/**
	 * 记录Guide
	 * 
	 * @param isGuide
	 */
	public static void setIsGuide(Context context, boolean isGuide) {
		SharedPreferences pref = context.getSharedPreferences("Guide", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("isGuide", isGuide);
		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	/**
	 * 获取Guide
	 * 
	 * @return
	 */
	public static boolean getIsGuide(Context context) {
		SharedPreferences pref = context.getSharedPreferences("Guide", Context.MODE_PRIVATE);
		// Returns false when the flag was never stored.
		return pref.getBoolean("isGuide", false);
	}

	/**
	 * 记录user
	 * 
	 * @param json
	 */
	public static void setUser(Context context, String json) {
		SharedPreferences pref = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("user", json);
		editor.commit();
	}

	/**
	 * 获取user
	 * 
	 * @return
	 */
	public static User getUser(Context context) {
		MyDao myDao = new MyDao();
		SharedPreferences pref = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
		// Hands MyDao the stored JSON, or an empty string when no user was saved.
		return myDao.parseUser(pref.getString("user", ""));
	}

	/**
	 * 发送刷新登录状态的广播
	 */
	public static void sendRefreshLoginBroadcast(Context context) {
		Intent intent = new Intent("com.norlemex.estore.REFRESH_LOGIN");
		// Sent through the application context; receivers must register for this exact action
		// string.
		context.getApplicationContext().sendBroadcast(intent);
	}
}
