package com.quadetix.xj.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * 日期字符串转毫秒时间戳，如 "2030-12-31 23:59:59"（本地时区）。Empty or unreadable text gives 0,
     * which callers see as a date already past.
     */
    public static long dateToLong(String date) {
        if (StringUtils.isStrEmpty(date)) return 0;
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date.trim()).getTime();
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return 0;
    }
}
