/*
 * Returns a random UUID as its standard hyphenated string.
 */
package com.norlemex.util;

import java.util.UUID;

/**
 * UUID工具类
 */
public class UUIDUtil {

	/**
	 * 获取随机的UUID
	 * 
	 * @return
	 */
	public static String getUUID() {
		return UUID.randomUUID().toString();
	}
}
