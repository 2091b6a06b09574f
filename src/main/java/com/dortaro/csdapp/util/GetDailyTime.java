/*
 * Builds HH:mm time slots for today and yyyy-MM-dd strings for a date range. minuteList gets Date
 * slots from daySlots, which steps in quarter hours from 09:00 up to but not including 21:00 using
 * dayStartDate, dayEndDate and addMinutes. For type 0, daySlots first skips slots already past by
 * rounding the present time up with setStartTime. Every Calendar uses the default time zone, and
 * no state is shared between calls.
 */
package com.dortaro.csdapp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GetDailyTime {
    //获取时间
    public static List<String> minuteList(int type) {
        Date now = new Date();
        List<Date> d = daySlots(now, type);
        List<String> dateStrs = new ArrayList<String>();
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        // daySlots gives null only for type 0 after 21:00, and callers then get an empty list
        // rather than null.
        if (d == null) {
            return dateStrs;
        }
        for (Date dL : d) {
            dateStrs.add(df.format(dL));
        }
        return dateStrs;
    }

    //获取日期
    public static List<String> findDates(String dBegin, String dEnd) throws ParseException {
        List<String> dateStrs = new ArrayList<String>();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dBeginE = df.parse(dBegin);
        Date dEndE = df.parse(dEnd);
        // The first date is added before the loop, so a range whose end is on or before its start
        // yields just that one string.
        dateStrs.add(df.format(dBeginE));
        Calendar calBegin = Calendar.getInstance();
        // 使用给定的 Date 设置此 Calendar 的时间
        calBegin.setTime(dBeginE);
        Calendar calEnd = Calendar.getInstance();
        // 使用给定的 Date 设置此 Calendar 的时间
        calEnd.setTime(dEndE);
        // 测试此日期是否在指定日期之后
        while (dEndE.after(calBegin.getTime())) {
            // 根据日历的规则，为给定的日历字段添加或减去指定的时间量
            calBegin.add(Calendar.DAY_OF_MONTH, 1);
            dateStrs.add(df.format(calBegin.getTime()));
        }
        return dateStrs;
    }

    static List<Date> daySlots(Date date, int type) {
        Date dayStart = dayStartDate(date);
        Date dayEnd = dayEndDate(dayStart);
        // Any nonzero type lists the whole day, and slots stop before dayEnd, so there are (21 -
        // 9) * 4 = 48 slots, the last at 20:45.
        if (type != 0) {
            List<Date> dates = new ArrayList<>();
            while (dayStart.compareTo(dayEnd) < 0) {
                dates.add(dayStart);
                dayStart = addMinutes(dayStart, 15);
            }
            return dates;
        } else {
            Date now = new Date();
            // After 21:00 no slot is left for today, so null is returned instead of a list.
            if (now.compareTo(dayEnd) > 0) {
                return null;
            }
            // Once 09:00 has passed, the first slot becomes the next quarter mark after now: at
            // 14:07 it is 14:15, which leaves 27 slots through 20:45.
            if (now.compareTo(dayStart) > 0 && type == 0) {
                dayStart = setStartTime(now);
            }

            List<Date> dates = new ArrayList<>();
            // From 20:45 on, rounding lands on 21:00 or later, so this loop adds nothing and an
            // empty list comes back.
            while (dayStart.compareTo(dayEnd) < 0) {
                dates.add(dayStart);
                dayStart = addMinutes(dayStart, 15);
            }
            return dates;
        }
    }

    /**
     * Moves the minute to the next quarter mark, e.g. :00 and :07 to :15, :15 and :22 to :30, :40
     * to :45 and :45 and :50 to the next hour's :00.
     */
    private static Date setStartTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int min = calendar.get(Calendar.MINUTE);
        if (min >= 0 && min < 15) {
            calendar.set(Calendar.MINUTE, 15);
        } else if (min >= 15 && min < 30) {
            calendar.set(Calendar.MINUTE, 30);
        } else if (min >= 30 && min < 45) {
            calendar.set(Calendar.MINUTE, 45);
        } else {
            calendar.set(Calendar.MINUTE, 0);
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        }

        return calendar.getTime();
    }

    private static Date addMinutes(Date date, int min) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, min);
        return calendar.getTime();
    }

    private static Date dayEndDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 21);//小时
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static Date dayStartDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 9);//小时
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static String getMinute(int time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        // Adds time quarter hours to the present moment and formats the result with seconds: time
        // 2 at 10:05:30 gives 10:35:30, and a negative time goes back.
        calendar.add(Calendar.MINUTE, time * 15);
        return simpleDateFormat.format(calendar.getTime());
    }
}
