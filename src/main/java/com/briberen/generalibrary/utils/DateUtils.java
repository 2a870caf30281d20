/*
 * Reads an item's date text in the pattern "yyyy-MM-dd HH:mm:ss". It formats dates with
 * Locale.CHINA symbols in the device's time zone, and writes elapsed time in Chinese units down to
 * days, falling back to a plain day after a week.
 */
package com.briberen.generalibrary.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of items: read from their text, written in a pattern (default "yyyy-MM-dd HH:mm") or as the time gone by.
 */
public class DateUtils {
    /**
     * The pattern the item's date text must follow.
     */
    private static final String DATA_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * The item's date (to the second), or null when it has none or it cannot be read.
     */
    public static java.sql.Date getDataDate(IDataDate item) {
        if (item == null || TextUtils.isEmpty(item.getDateString())) return null;
        try {
            // SimpleDateFormat parses from the start of the text and may ignore trailing
            // characters. Text that cannot be parsed gives null.
            return new java.sql.Date(new SimpleDateFormat(DATA_PATTERN, Locale.CHINA).parse(item.getDateString()).getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(Date date, String pattern) {
        if (date == null) return "";
        // An empty or null pattern falls back to minutes precision.
        return new SimpleDateFormat(TextUtils.isEmpty(pattern) ? "yyyy-MM-dd HH:mm" : pattern, Locale.CHINA).format(date);
    }

    public static String timeAgo(Date date) {
        if (date == null) return "";
        // Integer division floors the value. A date in the future gives negative minutes and so
        // reads "刚刚".
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        // Example: 150 minutes gives 150 / 60 = 2 hours, and 3000 minutes gives 3000 / 1440 = 2
        // days.
        if (minutes < 24 * 60) return minutes / 60 + "小时前";
        if (minutes < 7 * 24 * 60) return minutes / (24 * 60) + "天前";
        return formatDate(date, "yyyy-MM-dd");
    }
}
