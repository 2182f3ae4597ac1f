package com.fendaria.sport.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具类：服务器时间串的解析、选择器里的日期、倒计时文字。
 * <p>
 * Server times come as "yyyy-MM-dd HH:mm:ss" (shorter forms are accepted too, see getDate).
 * Day offsets count from today: 0 is today, 1 tomorrow and so on.
 */
public class DateUtils {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** Forms getDate tries in turn: full date-time first, then date only, then time only. */
    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "HH:mm:ss", "HH:mm"};

    /**
     * Parses a server time string, e.g. "2021-05-01 09:30:00" or "09:30". Returns null for an
     * empty or unreadable value; toShortTime and toWeekday then give "".
     */
    public static Date getDate(String time) {
        if (time == null || time.trim().length() == 0) {
            return null;
        }
        String s = time.trim();
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                // The whole string must match, so "2021-05-01 09:30:00" is not read as a date only.
                java.text.ParsePosition pos = new java.text.ParsePosition(0);
                Date date = format.parse(s, pos);
                if (date != null && pos.getIndex() == s.length()) {
                    return date;
                }
            } catch (RuntimeException ignored) {
            }
        }
        return null;
    }

    /** "HH:mm" of the date, e.g. 09:30; "" for null. */
    public static String toShortTime(Date date) {
        return date == null ? "" : new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }

    /** Weekday in brackets, e.g. "(周六)"; "" for null. */
    public static String toWeekday(Date date) {
        if (date == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return "(" + WEEK[c.get(Calendar.DAY_OF_WEEK) - 1] + ")";
    }

    /**
     * Activity date "yyyy-MM-dd" (a time part may follow) as "yyyy年MM月dd日". A value that does not
     * parse is returned unchanged.
     */
    public static String getYMD(String date) {
        Date d = getDate(date);
        if (d == null) {
            return date == null ? "" : date;
        }
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(d);
    }

    /** Formats date with pattern, e.g. getStringDate("yyyy-MM-dd", date). */
    public static String getStringDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Formats a time in milliseconds with pattern, e.g. getDateToStr(ms, "yyyy.MM.dd"). */
    public static String getDateToStr(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Parses text with pattern, e.g. ("19900307", "yyyyMMdd"). Returns null when it does not
     * parse.
     */
    public static Date getStrToDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Calendar set to today plus offset days. */
    private static Calendar dayFromToday(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c;
    }

    /** Today plus offset days in pattern, e.g. ("yyyy-MM-dd", 1) gives tomorrow's date. */
    public static String getFormatPickerDate(String pattern, int offset) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(dayFromToday(offset).getTime());
    }

    /**
     * Day label for the date cells: "今天" for offset 0, "明天" for 1, then the weekday ("周三").
     */
    public static String getWeekDay(int offset) {
        if (offset == 0) {
            return "今天";
        }
        if (offset == 1) {
            return "明天";
        }
        return WEEK[dayFromToday(offset).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Entry of the date picker: "MM月dd日 " plus "今天"/"明天"/weekday, e.g. "05月01日 今天".
     * The list index is the offset, so getFormatPickerDate(pattern, index) gives the same day.
     */
    public static String getPickerData(int offset) {
        return getFormatPickerDate("MM月dd日", offset) + " " + getWeekDay(offset);
    }

    /** Booking day text, e.g. "2021年05月01日 周六". */
    public static String getYMDWData(int offset) {
        Calendar c = dayFromToday(offset);
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(c.getTime())
                + " " + WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * The seven bookable days from today, each "yyyy年MM月dd日/周X". The part before "/" turns into
     * "yyyy-MM-dd" when 年 and 月 become "-" and 日 is dropped.
     */
    public static List<String> getCurrentTime() {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Calendar c = dayFromToday(i);
            days.add(new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(c.getTime())
                    + "/" + WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]);
        }
        return days;
    }

    /**
     * Default start and end positions in the hourly lists "00:00".."23:00": the start is the
     * current hour, the end the last hour (23), e.g. at 14:20 it gives {14, 23}.
     */
    public static int[] getStartEndHourPos() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return new int[]{hour, 23};
    }

    /** Two digits for values below 10, e.g. 5 gives "05". */
    private static String two(long v) {
        return v < 10 ? "0" + v : String.valueOf(v);
    }

    /**
     * Running time of a workout, "HH:mm:ss" from the seconds the run screens count, e.g. 3723 gives
     * "01:02:03".
     */
    public static String formatDate2HMS(long seconds) {
        return generateTimeHMS(seconds * 1000);
    }

    /**
     * Count-down text "HH:mm:ss" from milliseconds left; the hours are not capped at 24, so
     * 90000000 gives "25:00:00". Negative values count as 0.
     */
    public static String generateTimeHMS(long millis) {
        long total = Math.max(0, millis) / 1000;
        return two(total / 3600) + ":" + two(total % 3600 / 60) + ":" + two(total % 60);
    }

    /**
     * Count-down parts "d,h,m,s" from milliseconds left, unpadded, e.g. 90061000 gives "1,1,1,1".
     */
    public static String generateTimeDHMSformat(long millis) {
        return getDistanceTimeFormat((int) (Math.max(0, millis) / 1000));
    }

    /** Count-down parts "d,h,m,s" from seconds left, e.g. 3661 gives "0,1,1,1". Null gives "". */
    public static String getDistanceTimeFormat(Integer seconds) {
        if (seconds == null) {
            return "";
        }
        long s = Math.max(0, seconds);
        return s / 86400 + "," + s % 86400 / 3600 + "," + s % 3600 / 60 + "," + s % 60;
    }
}
