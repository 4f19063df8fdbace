/*
 * Passes toast requests on to ToastUtils. The background variants make exactly the same calls as
 * the plain ones and differ only in name.
 */
package com.norlemex.estore.utils;

import android.view.View;

import androidx.annotation.StringRes;

import com.norlemex.estore.utils.toast.ToastUtils;

public class ToastUtil {

    /**
     * 吐司提示字符串
     */
    public static void toast(String info) {
        ToastUtils.show(info);
    }

    /**
     * 吐司提示资源文件
     */
    public static void toast(@StringRes int id) {
        ToastUtils.show(id);
    }

    /**
     * 子线程吐司提示字符串
     */
    public static void toastBackgoround(String info) {
        ToastUtils.show(info);
    }

    /**
     * 子线程吐司提示资源文件
     */
    public static void toastBackgoround(@StringRes int id) {
        ToastUtils.show(id);
    }

    /**
     * 吐司提示自定义view
     */
    public static void toastCustomView(View viewRoot) {
        // The view is set on ToastUtils first, and then show() is called with no text argument.
        ToastUtils.setView(viewRoot);
        ToastUtils.show();
    }
}
