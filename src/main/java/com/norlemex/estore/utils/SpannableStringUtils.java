/*
 * Builds styled text for a TextView. It can color two joined strings differently, color a chosen
 * range, or append star characters and replace each star with an image span whose drawable depends
 * on a level. The two coloring methods set the text on the view themselves and only print any
 * exception they catch. The star method returns the builder for the caller to use.
 */
package com.norlemex.estore.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.norlemex.estore.R;
import com.norlemex.estore.view.MyImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 可变字体颜色
 */
public class SpannableStringUtils {

    /**
     * 两段文字分别设置颜色
     */
    public static void setTvStringColor(TextView tv, String s1, String s2, int color1, int color2) {
        try {
            String checkText = s1 + s2;
            SpannableStringBuilder style = new SpannableStringBuilder(s1 + s2);
            // The first span covers 0 to s1.length() and the second runs from there to the end, so
            // s1 = "ab" and s2 = "cde" give colors over 0–2 and 2–5.
            style.setSpan(new ForegroundColorSpan(color1), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(color2), s1.length(), checkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(style);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置指定范围的颜色
     */
    public static void setTvSpan(TextView context, String s1, int start, int end, @ColorInt int color) {
        try {
            SpannableStringBuilder style = new SpannableStringBuilder(s1);
            // An out-of-range start or end makes setSpan throw. The catch only prints the error,
            // so setText is never reached and the view keeps its old text.
            style.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            context.setText(style);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在字符串后拼接指定多条星星字符，并更改成指定等级图片；等级为0时返回null
     */
    public static SpannableStringBuilder setSpanTaobaoLeve(Context context,String s,int level2,int level) {

        // Appends level2 copies of " ★", so level2 = 3 turns "Shop" into "Shop ★ ★ ★".
        for (int i = 0; i<level2; i++) {
            s = s + " ★";
        }

        // A level of 0 returns null whatever level2 is, so the stars built above are discarded.
        if (level==0){
            return null;
        }
        SpannableStringBuilder spanEx;
        spanEx = new SpannableStringBuilder(s);

        Pattern p = Pattern.compile("\u2605"); //正则表达式
        Matcher m = p.matcher(s);
        while (m.find()) {
            spanEx.setSpan(new MyImageSpan(context, getPro2(level)), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanEx;
    }

    /**
     * Levels 1 and 2 share one drawable, levels 3 and 4 each have their own, and any other level
     * gives 0.
     */
    private static int getPro2(int level) {
        switch (level) { //等级
            case 1:
                return R.drawable.tb_zuan;
            case 2:
                return R.drawable.tb_zuan;
            case 3:
                return R.drawable.tb_hg;
            case 4:
                return R.drawable.tb_jg;

            default:
                return 0;
        }
    }
}
