/*
 * Converts dp to px with the system display density, adding 0.5 to round: 10 dp at density 2.75
 * gives 28 px.
 */
package com.norlemex.estore.utils;

import android.content.res.Resources;

public class SizeUtils {
    /**
     * dp 转 px，按屏幕密度换算，四舍五入
     */
    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
