/*
 * Validates Chinese resident ID numbers by format and by a non-lenient parse of the birth date.
 * For 18-digit numbers it also checks a weighted mod-11 check character.
 */
package com.norlemex.estore.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class InputValidityJudgeUtils {
    /**
     * These are the weights for the first 17 digits; CHECK_CODES is indexed by the weighted sum
     * mod 11.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 身份证号校验：18 位（出生日期有效、末位校验码正确，x 大小写均可）或 15 位旧号（出生日期有效）
     */
    public static boolean isIDNumber(String idNumber) {
        if (idNumber == null) {
            return false;
        }
        // Upper-casing lets a trailing lower-case x match the X in both the pattern and
        // CHECK_CODES.
        String id = idNumber.trim().toUpperCase(Locale.ROOT);
        if (id.matches("[1-9]\\d{16}[0-9X]")) {
            // Characters 6-13 hold yyyyMMdd; non-lenient parsing rejects impossible dates such as
            // 19990230.
            if (!isDate(id.substring(6, 14), "yyyyMMdd")) {
                return false;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            return CHECK_CODES[sum % 11] == id.charAt(17);
        }
        if (id.matches("[1-9]\\d{14}")) {
            // 15-digit numbers hold yyMMdd at characters 6-11, which are read as 19yy.
            return isDate("19" + id.substring(6, 12), "yyyyMMdd");
        }
        return false;
    }

    private static boolean isDate(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setLenient(false);
        try {
            format.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
