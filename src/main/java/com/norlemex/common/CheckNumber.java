package com.norlemex.common;

/**
 * 号码校验
 */
public class CheckNumber {

    /**
     * 手机号: 11位, 以1开头, 第二位3-9
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
