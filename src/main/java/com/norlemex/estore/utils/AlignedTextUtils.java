/*
 * Pads a short name to the visual width of six characters so that labels of different lengths line
 * up at both ends. formatStr inserts a filler between every pair of characters, and formatText
 * shrinks and hides each filler. formatText relies on the static n that formatStr sets, so
 * formatStr must run first.
 */
package com.norlemex.estore.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class AlignedTextUtils {
    private static SpannableString spannableString;
    private static double multiple;
    private static int n;

    public static String formatStr(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        n = name.length();//返回字符串长度
        if (n >= 6) {
            return name;
        }
        StringBuilder sb = new StringBuilder(name);
        //在每两个字之间插入"正"这个字
        for (int i = n - 1; i > 0; i--) {
            sb.insert(i, "正");
        }
        return sb.toString();
    }

    public static SpannableString formatText(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        //格式化后的字符串
        String FormatStr = formatStr(name);
        // Null for names of 1 character (formatted length 1) and for names of
        // exactly 6. Names of 2 to 5 characters become 3, 5, 7 or 9 characters.
        if (n < 2 || n == 6) {
            return null;
        }
        spannableString = new SpannableString(FormatStr);
        //设置关键字字体大小+颜色
        switch (n) {
            case 5:
                multiple = 0.25;
                break;
            case 4:
                multiple = 0.6666666666666666;
                break;
            case 3:
                multiple = 1.5;
                break;
            case 2:
                multiple = 4;
                break;
        }
        for (int i = 1; i < FormatStr.length(); i = i + 2) {
            //设置大小
            spannableString.setSpan(new RelativeSizeSpan((float) multiple), i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            //设置颜色为透明色，这样看起来才是两端对齐
            spannableString.setSpan(new ForegroundColorSpan(0), i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
