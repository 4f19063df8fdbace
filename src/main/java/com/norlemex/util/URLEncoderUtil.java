package com.norlemex.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL 参数编码
 */
public class URLEncoderUtil {

	/**
	 * 按 UTF-8 编码成 URL 参数; null 为空
	 */
	public static String encodeToCharset(String value) {
		if (value == null) {
			return "";
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
}
