/*
 * Converts a trimmed string to lower-case, toneless pinyin with pinyin4j, one character at a time.
 * Characters that are not Chinese are kept unchanged.
 */
package com.norlemex.estore.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
    /**
     * 汉字转全拼（小写、不带声调），例如 "招商银行" 得 "zhaoshangyinxing"；a polyphonic character
     * takes its first reading, and other characters are kept as they are.
     */
    public static String getPingYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder output = new StringBuilder();
        // A null inputString throws NullPointerException here. Leading and trailing whitespace is
        // dropped before conversion.
        for (char c : inputString.trim().toCharArray()) {
            String[] pinyins = null;
            // Only the basic CJK range U+4E00-U+9FA5 is looked up. Letters, digits and other
            // characters skip the library.
            if (Character.toString(c).matches("[\\u4E00-\\u9FA5]")) {
                try {
                    pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            }
            // A null or empty array, as for an unknown character or a format error, falls back to
            // the original character.
            if (pinyins != null && pinyins.length > 0) {
                output.append(pinyins[0]);
            } else {
                output.append(c);
            }
        }
        return output.toString();
    }
}
