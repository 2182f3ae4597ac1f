package com.fendaria.sport.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 圈子里发帖、评论时间的显示。
 */
public class TimeUtils {

    /** Formats date with the caller's format. */
    public static String dateToString(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    /**
     * Time of a post relative to now, from a server time "yyyy-MM-dd HH:mm:ss":
     * under a minute "刚刚", under an hour "N分钟前", under a day "N小时前", the day before
     * "昨天 HH:mm", earlier this year "MM-dd HH:mm", older "yyyy-MM-dd". A time that does not
     * parse is shown as it came; a time in the future counts as "刚刚".
     */
    public static String showTime(String time) {
        return showTime(time, System.currentTimeMillis());
    }

    static String showTime(String time, long now) {
        Date date = DateUtils.getDate(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        long diff = now - date.getTime();
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long startOfYesterday = today.getTimeInMillis() - 24 * 60 * 60 * 1000L;
        if (date.getTime() >= startOfYesterday) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        if (c.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
