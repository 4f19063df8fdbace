/*
 * Builds navigation Intents and keeps a static stack of activities so they can be finished singly,
 * by class, or all at once on exit. Each toActivity overload whose first parameter is an Activity
 * pushes that activity before building the Intent. The Context overloads push nothing, and no
 * overload starts the Intent, which the caller must do. The stack is static, so every MIntent
 * instance shares it.
 */
package com.norlemex.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Stack;

/**
 * Intent工具类
 */
public class MIntent {
    private static MIntent instance;
    /**
     * An activity is pushed again each time it navigates, so it may appear more than once.
     */
    private static Stack<Activity> activityStack = new Stack<Activity>();

    private MIntent() {
    }

    public static synchronized MIntent newInstance() {
        if (instance == null) {
            instance = new MIntent();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    private void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity currentActivity() {
        // Returns the last activity that called a recording toActivity, which is the screen
        // navigated from, not the new one; throws NoSuchElementException when the stack is empty.
        Activity activity = activityStack.lastElement();
        return activity;
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Stack.remove drops only the first occurrence, so an activity pushed twice stays
            // listed once more.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // iterate over a copy, finishActivity removes from the stack
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            // Exact class match, so subclasses of cls keep running. An activity pushed twice
            // matches twice: each pass removes one entry, and the isFinishing check keeps finish
            // from being called again.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有Activity
     */
    private void finishAllActivity() {
        if (activityStack != null && activityStack.size() > 0) {
            int activityCount = activityStack.size();
            // The loop removes nothing; the stack is cleared in one step after every activity has
            // been asked to finish.
            for (int i = 0; i < activityCount; i++) {
                Activity activity = activityStack.get(i);
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
            activityStack.clear();
        }
    }
    
    /**
     * 退出应用程序
     */
    public void appExit(boolean isExitApp) {
        try {
            VolleyHelp.newInstance().cancel(null);
            // Activities are finished before any process kill; with isExitApp false the process
            // keeps running with an empty stack.
            finishAllActivity();

            if (isExitApp) {
                // killProcess ends the process, so no code after it runs.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用Intent跳转
     * @param activity
     * @param activityClass
     * @return
     */
    public Intent toActivity(Activity activity, Class activityClass) {
        // The caller is recorded before the Intent exists, so it stays on the stack even if the
        // Intent is never started.
        addActivity(activity);
        Intent intent = new Intent(activity, activityClass);
        return intent;
    }

    /**
     * 用Intent跳转
     * @param activity
     * @param activityClass
     * @return
     */
    public Intent toActivity(Context activity, Class activityClass) {
        // Overloads are chosen by static type: an Activity passed as a Context lands here and is
        // not recorded.
        Intent intent = new Intent(activity, activityClass);
        return intent;
    }


    public Intent toActivity(Activity activity, Class activityClass, String key, Serializable value) {
        addActivity(activity);
        Intent intent = new Intent(activity, activityClass);
        // value is stored as a Serializable extra, so the target reads it with
        // getSerializableExtra.
        intent.putExtra (key, value);
        return intent;
    }

    /**
     * 用Intent跳转
     * @param activity
     * @param activityClass 跳转类
     * @param key
     * @param value
     * @return
     */
    public Intent toActivity(Activity activity, Class activityClass, String[] key, Serializable[] value) {
        addActivity(activity);
        Intent intent = new Intent(activity, activityClass);
        int keyLength = key.length;
        for (int i = 0; i < keyLength; i++) {
            // Keys and values pair by index up to key.length: a shorter value array throws
            // ArrayIndexOutOfBoundsException, extra values are ignored, and a repeated key keeps
            // its last value.
            intent.putExtra(key[i], value[i]);
        }
        return intent;
    }

    /**
     * 用Intent跳转
     * @param context
     * @return
     */
    public Intent toActivity(Context context, Class activityClass, String[] key, Serializable[] value) {
        Intent intent = new Intent(context, activityClass);
        int keyLength = key.length;
        for (int i = 0; i < keyLength; i++) {
            intent.putExtra(key[i], value[i]);
        }
        return intent;
    }

    public Intent toActivity(Activity activity, Class activityClass, String key, String value) {
        addActivity(activity);
        Intent intent = new Intent(activity, activityClass);
        // Stored as a String extra, read by the target with getStringExtra.
        intent.putExtra (key, value);
        return intent;
    }

    /**
     * 用Intent跳转
     * @param context
     * @param activityClass
     * @return
     */
    public Intent toActivity(Context context, Class activityClass, String key, String value) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra (key, value);
        return intent;
    }

    /**
     * 用Intent跳转
     * @param activity
     * @param activityClass 跳转类
     * @param key
     * @param value
     * @return
     */
    public Intent toActivity(Activity activity, Class activityClass, String[] key, String[] value) {
        addActivity(activity);
        Intent intent = new Intent(activity, activityClass);
        int keyLength = key.length;
        for (int i = 0; i < keyLength; i++) {
            intent.putExtra(key[i], value[i]);
        }
        return intent;
    }

    /**
     * 用Intent跳转
     * @param context
     * @return
     */
    public Intent toActivity(Context context, Class activityClass, String[] key, String[] value) {
        Intent intent = new Intent(context, activityClass);
        int keyLength = key.length;
        for (int i = 0; i < keyLength; i++) {
            // The same index pairing applies: value must be at least as long as key.
            intent.putExtra(key[i], value[i]);
        }
        return intent;
    }

    /**
     * 用Intent跳转
     * @param activity
     * @param activityClass 跳转类
     * @param arrayListKey
     * @param arrayListValue
     * @param key
     * @param value
     * @return
     */
    public Intent toActivity(Activity activity, Class activityClass, String arrayListKey, ArrayList<? extends Parcelable> arrayListValue, 
            String key, Serializable value) {
        addActivity(activity);
        Intent intent = new Intent(activity, activityClass);
        intent.putParcelableArrayListExtra(arrayListKey, arrayListValue);
        // If key equals arrayListKey, this put replaces the list stored just before.
        intent.putExtra(key, value);
        return intent;
    }

    /**
     * 用Intent跳转
     * @param context
     * @param activityClass 跳转类
     * @param arrayListKey
     * @param arrayListValue
     * @param key
     * @param value
     * @return
     */
    public Intent toActivity(Context context, Class activityClass, String arrayListKey, ArrayList<? extends Parcelable> arrayListValue, 
            String key, Serializable value) {
        Intent intent = new Intent(context, activityClass);
        intent.putParcelableArrayListExtra(arrayListKey, arrayListValue);
        intent.putExtra(key, value);
        return intent;
    }

    /**
     * 用Intent跳转
     * @param activity
     * @param activityClass 跳转类
     * @param arrayListKey
     * @param arrayListValue
     * @return
     */
    public Intent toActivity(Activity activity, Class activityClass, String arrayListKey, ArrayList<? extends Parcelable> arrayListValue) {
        addActivity(activity);
        Intent intent = new Intent(activity, activityClass);
        intent.putParcelableArrayListExtra(arrayListKey, arrayListValue);
        return intent;
    }
}
