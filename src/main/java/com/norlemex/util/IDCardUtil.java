/*
 * Validates an 18-character identity number by its format, its embedded birth date and a weighted
 * check character.
 */
package com.norlemex.util;

/**
 * 身份证号校验
 */
public class IDCardUtil {

	private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

	/**
	 * 18位身份证号: 17位数字, 出生日期有效, 最后一位校验码正确 (x 大小写均可)
	 */
	public static boolean isIDCard(String idCard) {
		if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
			return false;
		}
		// Characters 6 to 13 must parse as yyyyMMdd and format back identically, which rejects
		// values the lenient parser would roll over.
		if (DateUtil.getLongByTime("yyyyMMdd", idCard.substring(6, 14)) == 0
				|| !DateUtil.getTimeByTime("yyyyMMdd", "yyyyMMdd", idCard.substring(6, 14)).equals(idCard.substring(6, 14))) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
		}
		// The sum modulo 11 indexes CHECK_CODES; a remainder of 2, for example, requires X or x.
		return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES[sum % 11];
	}
}
