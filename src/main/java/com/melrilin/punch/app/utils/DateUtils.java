package com.melrilin.punch.app.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {
    public static final SimpleDateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat DAY_FORMAT = DEFAULT_FORMAT;
    public static final SimpleDateFormat DISPLAY_FORMAT = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);

    public static String formatDate(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    public static String format(Date date, SimpleDateFormat format) {
        return formatDate(date, format);
    }

    public static String format(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    public static String formatTime(long millis, SimpleDateFormat format) {
        return format(millis, format);
    }

    /**
     * yyyy-MM-dd, the form FlowFragment parses back.
     */
    public static String formatDay(Date date) {
        return DAY_FORMAT.format(date);
    }

    public static Date now() {
        return new Date();
    }

    public static long toMillis(Date date) {
        return date.getTime();
    }

    /**
     * The first millisecond of the date's day when start is true, else its last millisecond.
     */
    public static Date getDayBoundary(Date date, boolean start) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, start ? 0 : 23);
        c.set(Calendar.MINUTE, start ? 0 : 59);
        c.set(Calendar.SECOND, start ? 0 : 59);
        c.set(Calendar.MILLISECOND, start ? 0 : 999);
        return c.getTime();
    }

    /**
     * The last count days as yyyy-MM-dd, oldest first, ending today.
     */
    public static List<String> getRecentDates(int count) {
        List<String> dates = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -count);
        for (int i = 0; i < count; i++) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            dates.add(formatDay(c.getTime()));
        }
        return dates;
    }
}
