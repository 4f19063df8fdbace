/*
 * Static helpers that hide or show the soft keyboard through InputMethodManager; each catches any
 * exception and only prints it, so a failure leaves the keyboard as it was.
 */
package com.norlemex.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethod {
    /**
     * 用于隐藏软键盘（在需要隐藏软件盘的Activity执行）
     */
    public static void closeInputMethod(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // With no focused view, getCurrentFocus returns null; the resulting exception is
            // caught and the keyboard stays open.
            if (imm.isActive()) {
                // HIDE_NOT_ALWAYS leaves up a keyboard opened with SHOW_FORCED; the two-argument
                // variant passes 0 and hides it anyway.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用于隐藏软键盘（在需要隐藏软件盘的Activity执行）
     */
    public static void closeInputMethod(Activity activity, View myView) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(myView.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 主动显示软键盘
     */
    public static void showInputMethod(Activity activity, View myView) {
        try {
            InputMethodManager imm =(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard up until it is explicitly hidden.
            imm.showSoftInput(myView, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
