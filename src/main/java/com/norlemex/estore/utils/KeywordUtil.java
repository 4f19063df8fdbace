/*
 * Builds a SpannableString with a foreground colour span over each case-insensitive match of a
 * keyword.
 */
package com.norlemex.estore.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KeywordUtil {
    /**
     * 关键字高亮：every occurrence of keyword in text (ignoring case) is coloured with color.
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        // A null text becomes an empty string and an empty keyword colours nothing, so the result
        // is never null.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(text)) {
            return s;
        }
        // Pattern.quote makes characters such as . or ( match literally. Matches never overlap, so
        // "aa" inside "aaa" is coloured once.
        Matcher m = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(s);
        while (m.find()) {
            s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
