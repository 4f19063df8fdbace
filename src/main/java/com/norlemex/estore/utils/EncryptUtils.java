package com.norlemex.estore.utils;

public class EncryptUtils {
    /**
     * MD5 of the UTF-8 bytes as 32 upper-case hex digits.
     */
    public static String encryptMD5ToString(String data) {
        return Md5Util.getMD5(data, true);
    }
}
