/*
 * Formats doubles to a fixed number of decimals, or drops trailing zeros from a numeric string.
 * The String.format methods round and use the default locale's decimal separator.
 */
package com.norlemex.estore.utils;

import java.text.DecimalFormat;

/**
 * 用来保留两位小数点
 */
public class DotDoubleUtils {
    /**
     * 四舍五入保留小数点后两位
     */
    public static String saveDoubleTow(double num) {
        return String.format("%.2f", num);
    }   /**
     * 四舍五入保留小数点后三位
     */

    public static String saveDoubleThree(double num) {
        return String.format("%.3f", num);
    }

    /**
     * 四舍五入保留小数点后一位
     */
    public static String saveDoubleOne(double num) {
        DecimalFormat df = new DecimalFormat("#.0");
        return String.format("%.1f", num);
    }
    /**
     * 取整数部分
     */
    public static String saveDoubleZero(double num) {
        // The cast truncates toward zero: 2.9 gives "2" and -2.9 gives "-2".
        return "" + (int) num;
    }


    // 去掉多余的0
    public static String subZeroAndDot(String s){
        // Only strings with a '.' after the first character are trimmed: "12.500" becomes "12.5",
        // and "3.00" becomes "3." and then "3".
        if(s.indexOf(".") > 0){
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }
}
