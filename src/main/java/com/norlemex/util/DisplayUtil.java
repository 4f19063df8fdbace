/*
 * Formats decimal strings for display by trimming trailing zeros.
 */
package com.norlemex.util;

/**
 * 显示工具类
 */
public class DisplayUtil {

	/**
	 * 去掉数字文字末尾多余的0和小数点, 如 "12.50" -> "12.5", "12.0" -> "12"
	 */
	public static String removeZeroAndDot(String number) {
		// Only text with a dot after the first character and no 'E' is trimmed, so "100" and
		// exponent forms keep their zeros.
		if (number != null && number.indexOf('.') > 0 && number.indexOf('E') < 0) {
			number = number.replaceAll("0+$", "");
			number = number.replaceAll("[.]$", "");
		}
		return number;
	}
}
