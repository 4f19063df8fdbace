/*
 * Checks that a string is an 11-digit mainland mobile number; a null string fails the check
 * without throwing.
 */
package com.norlemex.estore.utils;

import java.util.regex.Pattern;

public class PhoneFormatCheckUtils {
    /**
     * 大陆手机号：11 位数字，1 开头，第二位 3-9
     */
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && CHINA_PHONE.matcher(phone).matches();
    }
}
