/*
 * Checks strings with regular expressions: whether one is a plain decimal number, holds only ASCII
 * letters, or contains a digit or a letter.
 */
package com.norlemex.estore.utils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringDetectionUtils {

    /**
     * 判断是否为数字加小数点
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
        String bigStr;
        try {
            // Parsing rejects non-numbers, and a null str also ends up in the catch. toString can
            // switch to exponent form, as "1E3" becomes "1E+3", which the pattern then rejects.
            bigStr = new BigDecimal(str).toString();
        } catch (Exception e) {
            return false;//异常 说明包含非数字。
        }
        Matcher isNum = pattern.matcher(bigStr);     // matcher是全匹配
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 匹配是否为英文
     */
    public static boolean isEnglish(String charaString){
        // The * also accepts zero characters, so an empty string returns true.
        return charaString.matches("^[a-zA-Z]*");
    }

    /**
     * 判断是否有数字
     */
    public static boolean  HasDigit(String str) {
        // Because . does not match line breaks, a digit that follows a newline, as in "a\n1",
        // makes this return false.
        Pattern pattern=Pattern.compile(".*\\d+.*");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     *  判断是否有字母
     */
    public static boolean judgeContainsStr(String str) {
        Pattern pattern = Pattern.compile(".*[a-zA-Z]+.*");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }
}
