/*
 * Pins the DateUtils and TimeUtils output shown on screens: short times and weekday labels from
 * server strings, strict parsing of a birth date from an ID number, the seven-day booking list,
 * count-down strings and post times relative to now.
 */
package com.fendaria.sport.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;

/** Dates and count-downs shown on the activity, booking, order and poll screens. */
public class DateRulesTest {

    @Test
    public void activityLineFromServerTimes() {
        assertEquals("09:30", DateUtils.toShortTime(DateUtils.getDate("2021-05-01 09:30:00")));
        assertEquals("18:05", DateUtils.toShortTime(DateUtils.getDate("18:05")));
        assertEquals("(周六)", DateUtils.toWeekday(DateUtils.getDate("2021-05-01 09:30:00")));
        assertEquals("2021年05月01日", DateUtils.getYMD("2021-05-01"));
        // An empty server time gives an empty string rather than an exception.
        assertEquals("", DateUtils.toShortTime(DateUtils.getDate("")));
    }

    @Test
    public void birthDateFromIdNumberParsesStrictly() {
        Calendar c = Calendar.getInstance();
        c.setTime(DateUtils.getStrToDate("19900307", "yyyyMMdd"));
        assertEquals(1990, c.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, c.get(Calendar.MONTH));
        assertEquals(7, c.get(Calendar.DAY_OF_MONTH));
        // Parsing is strict: the 30th of February gives null instead of rolling over into March.
        assertNull(DateUtils.getStrToDate("19900230", "yyyyMMdd"));
    }

    @Test
    public void bookingDayListGivesTodayAsRequestDate() {
        // The list holds seven days starting today. The part of the first entry before "/" is a
        // year-month-day label, which becomes yyyy-MM-dd by turning 年 and 月 into "-" and dropping
        // 日.
        List<String> days = DateUtils.getCurrentTime();
        assertEquals(7, days.size());
        // VenueBookActivity turns the first entry into the request date this way.
        String requestDate = days.get(0).split("/")[0].replace("年", "-").replace("月", "-").replace("日", "");
        assertEquals(DateUtils.getFormatPickerDate("yyyy-MM-dd", 0), requestDate);
        assertEquals("今天", DateUtils.getWeekDay(0));
    }

    @Test
    public void countDowns() {
        // Milliseconds become H:M:S. 3723000 ms is 3723 s, that is 1 h 2 min 3 s. 899999 ms
        // truncates to 899 s, giving 00:14:59. A negative value gives all zeros.
        assertEquals("01:02:03", DateUtils.generateTimeHMS(3723000L));
        assertEquals("00:14:59", DateUtils.generateTimeHMS(899999L));
        assertEquals("00:00:00", DateUtils.generateTimeHMS(-5L));
        // 90061000 ms is 90061 s, which is 86400 + 3600 + 60 + 1, giving "1,1,1,1".
        // getDistanceTimeFormat takes seconds: 3661 s is 0 days, 1 h, 1 min and 1 s.
        assertEquals("1,1,1,1", DateUtils.generateTimeDHMSformat(90061000L));
        assertEquals("0,1,1,1", DateUtils.getDistanceTimeFormat(3661));
    }

    @Test
    public void postTimeRelativeToNow() {
        // A fixed now keeps the results independent of the clock. 30 s earlier gives 刚刚, and
        // minutes and hours ago count within the day. The previous day shows 昨天 with the time, an
        // older date in the same year shows month-day and time, and an earlier year shows the full
        // date.
        long now = DateUtils.getDate("2021-05-03 12:00:00").getTime();
        assertEquals("刚刚", TimeUtils.showTime("2021-05-03 11:59:30", now));
        assertEquals("5分钟前", TimeUtils.showTime("2021-05-03 11:55:00", now));
        assertEquals("3小时前", TimeUtils.showTime("2021-05-03 08:30:00", now));
        assertEquals("昨天 08:00", TimeUtils.showTime("2021-05-02 08:00:00", now));
        assertEquals("04-30 10:00", TimeUtils.showTime("2021-04-30 10:00:00", now));
        assertEquals("2020-12-31", TimeUtils.showTime("2020-12-31 10:00:00", now));
    }
}
