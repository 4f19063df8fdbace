package com.norlemex.estore.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 防抖：同一个 View 在间隔内的重复点击视为无效
 */
public class AntiShakeUtils {
    private static final long INTERNAL_TIME = 1000;
    private static final Map<View, Long> LAST_CLICK = new WeakHashMap<>();

    /**
     * True when the previous valid click on this view was less than a second ago; such a click is
     * dropped and does not restart the window.
     */
    public static boolean isInvalidClick(View target) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CLICK.get(target);
        if (last != null && now - last < INTERNAL_TIME) {
            return true;
        }
        LAST_CLICK.put(target, now);
        return false;
    }
}
