/*
 * Converts between dates, millisecond timestamps and formatted strings, and answers calendar
 * questions such as the weekday, whether a date is today or this year, and the length of a month.
 * Every method is static and builds a SimpleDateFormat on each call in the default locale;
 * DateToString and longToString store theirs in a shared static field. Each method handles a parse
 * failure its own way: some throw ParseException, and others return null, 0 or the current time.
 */
package com.norlemex.estore.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间的编码方法
 */
public class DateUtil {
    /**
     * These are public and not final, so any caller can reassign the pattern strings; getDayofWeek
     * parses with the short pattern.
     */
    public static String DATE_TO_STRING_SHORT_PATTERN = "yyyy-MM-dd";    //短日期形式
    public static String DATE_TO_STRING_PATTERN_TITLE = "yyyy年M月";    //通用形式
    public static String DATE_TO_STRING_PATTERN_TITLE_NEW = "yyyy年M";    //通用形式
    public static String DATE_TO_STRING_PATTERN_COUNTDOWN = "yyyy:MM:dd HH:mm:ss";    //通用形式
    public static String DATE_TO_STRING_PATTERN_COUNTDOWN_2 = "yyyy-MM-dd HH:mm:ss";    //通用形式

    /**
     * Overwritten by each call to DateToString and longToString and read right after within the
     * same call; the other methods use local formatters.
     */
    private static SimpleDateFormat simpleDateFormat;

    /**
     * 功能描述：日期转字符串
     *
     * @param date 日期
     * @return 字符串
     * @params date    输入日期
     */
    public static String DateToString(Date date, String timeFormat) {
        simpleDateFormat = new SimpleDateFormat(timeFormat);    //通用形式
        return simpleDateFormat.format(date);
    }

    public static String longToString(long lo, String timeFormat) {
        simpleDateFormat = new SimpleDateFormat(timeFormat);    //通用形式
        // format accepts a Long here and reads it as milliseconds since the epoch.
        return simpleDateFormat.format(lo);
    }

    /**
     * 将字符串日期转时间戳
     *
     * @param time
     * @param format
     * @return
     */
    public static String dateToStamp(String time, String format) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // Throws ParseException when the text does not match the format; the result is the
        // millisecond count as a decimal string.
        Date date = simpleDateFormat.parse(time);
        long ts = date.getTime();
        String res = String.valueOf(ts);
        return res;
    }

    /**
     * 将字符串转为日期
     *
     * @param user_time
     * @return
     */
    public static Date strToData(String user_time, String format) {
        Date d = null;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            // On a parse failure the stack trace is printed and null is returned, so callers must
            // check the result.
            d = sdf.parse(user_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 时间戳转换成字符窜
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The string must hold a decimal millisecond count; otherwise the Long constructor throws
        // NumberFormatException.
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 时间戳转换成年月日
     */
    public static String stampToYmd(String mills) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long lt = new Long(mills);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 时间戳转换成年月日
     */
    public static String stampdotYmd(String mills) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        long lt = new Long(mills);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * String类型换成long类型
     * strTime要转换的String类型的时间
     * formatType时间格式
     * @param strTime
     * @param formatType
     * @return
     */
    public static long StringToMills(String strTime, String formatType) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        try {
            // If parsing fails, cal keeps the current time from getInstance, so the method returns
            // now instead of signalling an error.
            cal.setTime(formatter.parse(strTime));
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return cal.getTimeInMillis();
    }

    /**
     * 获取星期几
     */
    public static String getDayofWeek(String str) {
        Date date = null;
        Calendar calendar = Calendar.getInstance();
        // A null str throws NullPointerException here, and an empty one means today. When parsing
        // fails, calendar still holds the current time, so today's weekday is returned.
        if (str.equals("")) {
            date = new Date(System.currentTimeMillis());
            calendar.setTime(date);
        } else {
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat(DATE_TO_STRING_SHORT_PATTERN, Locale.getDefault());
            try {
                date = simpleDateFormat.parse(str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                calendar.setTime(new Date(date.getTime()));
            }
        }
        String dayOfWeek = "";
        // Field 7 is Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday.
        int date_item = calendar.get(7);
        if (date_item == 1) {
            dayOfWeek = dayOfWeek + "星期日";
        }
        if (date_item == 2) {
            dayOfWeek = dayOfWeek + "星期一";
        }
        if (date_item == 3) {
            dayOfWeek = dayOfWeek + "星期二";
        }
        if (date_item == 4) {
            dayOfWeek = dayOfWeek + "星期三";
        }
        if (date_item == 5) {
            dayOfWeek = dayOfWeek + "星期四";
        }
        if (date_item == 6) {
            dayOfWeek = dayOfWeek + "星期五";
        }
        if (date_item == 7) {
            dayOfWeek = dayOfWeek + "星期六";
        }
        return dayOfWeek;
    }

    /**
     * 获取星期
     *
     * @param date
     * @return
     */
    public static String getWeek(Date date) {
        String[] weeks = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);
        // DAY_OF_WEEK minus one gives an index into weeks, from 0 for Sunday to 6 for Saturday.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (week < 0) {
            week = 0;
        }
        return weeks[week];
    }

    /**
     * 判断传入的时间是否为今天. 以便于格式化时间
     * [参数]
     * String date
     *
     * @return 是否为今天
     * @throws ParseException 解析失败的异常
     */
    public static boolean IsToday(String date) throws ParseException {
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(date));

        // Only the year and the day of the year are compared, so the time part of the input never
        // changes the answer, and the same day in another year is not today.
        return c.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && c.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) == 0;
    }

    /**
     * 判断是否为今年
     *
     * @param date
     * @return
     * @throws ParseException
     */
    public static boolean IsCurrentYear(String date) throws ParseException {
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(date));
        return c.get(Calendar.YEAR) == today.get(Calendar.YEAR);
    }

    /**
     * 获取当前日期（yyyy.MM.dd）
     *
     * @return
     */
    public static String getCurrentTime_ymd() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

    public static long dateToTimestamp(String firsttime) {
        if (TextUtils.isEmpty(firsttime)) return 0;
        // Midnight is appended to a date-only string so it parses with the full pattern. The
        // result is the local-midnight timestamp, or 0 when the input is empty or does not parse.
        String ftime = firsttime + " 00:00:00";
        long temp = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            temp = format.parse(ftime).getTime();
        } catch (ParseException e) {
            temp = 0;
        }
        return temp;
    }

    public static int getDaysByYearMonth(int year, int month) {

        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        // month is 1-based, while Calendar.MONTH is 0-based.
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        // roll changes the day without carrying into the month, so rolling day 1 back by one wraps
        // to the last day of the same month: for month 2 this gives 28, or 29 in a leap year.
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }
}
