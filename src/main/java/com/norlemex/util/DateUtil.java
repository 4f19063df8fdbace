/*
 * Date helpers built on SimpleDateFormat in the default locale and time zone, with a new formatter
 * on each call. The millisecond value 0 doubles as the failure marker: getLongByTime returns it
 * for empty or unparsable text, and the converting getTimeByTime turns it into an empty string.
 */
package com.norlemex.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtil {

	/**
	 * 毫秒时间转成指定格式的文字; 0 或负数为空
	 */
	public static String getTimeByTime(String format, long time) {
		if (time <= 0) {
			return "";
		}
		return new SimpleDateFormat(format).format(new Date(time));
	}

	/**
	 * 把一种格式的日期文字转成另一种格式; 无法解析时为空
	 */
	public static String getTimeByTime(String fromFormat, String toFormat, String time) {
		long value = getLongByTime(fromFormat, time);
		return value == 0 ? "" : new SimpleDateFormat(toFormat).format(new Date(value));
	}

	/**
	 * 日期文字转成毫秒时间; 无法解析时为0
	 */
	public static long getLongByTime(String format, String time) {
		if (time == null || time.length() == 0) {
			return 0;
		}
		try {
			// SimpleDateFormat is lenient by default, so an out-of-range month or day is rolled
			// over rather than rejected, and parse ignores characters after a matching prefix.
			return new SimpleDateFormat(format).parse(time).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	/**
	 * 当前时间, 格式为 format
	 */
	public static String getCurrentDate(String format) {
		return new SimpleDateFormat(format).format(new Date());
	}

	/**
	 * 当前时间, 格式为 yyyy-MM-dd HH:mm:ss
	 */
	public static String getCurrentDate() {
		return getCurrentDate("yyyy-MM-dd HH:mm:ss");
	}

	public static int getCurrentYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/** 当前月份, 0-11 (DatePicker 的月份) */
	public static int getCurrentMonth() {
		return Calendar.getInstance().get(Calendar.MONTH);
	}

	public static int getCurrentDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}
}
