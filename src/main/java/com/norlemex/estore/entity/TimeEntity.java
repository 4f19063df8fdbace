/*
 * Keeps a year, month and day that start at today's local date, which restTime can restore; the
 * setters take any ints without checking ranges.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 日期选择的年月日
 */
public class TimeEntity implements Serializable {

    private int year;
    private int month;
    private int day;

    public TimeEntity() {
        restTime();
    }

    /**
     * 重置为当天
     */
    public void restTime() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the +1 stores January as 1 and December as 12; subtract
        // 1 before passing it back to Calendar.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
