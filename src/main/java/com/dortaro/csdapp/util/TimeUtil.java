package com.dortaro.csdapp.util;

import com.dortaro.csdapp.bean.CalendarDaysBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TimeUtil {

    private static final String DAY = "yyyy-MM-dd";

    /**
     * Milliseconds to "yyyy-MM-dd".
     */
    public static String timeToFormatTime(long time) {
        return new SimpleDateFormat(DAY).format(new Date(time));
    }

    /**
     * Parses date with format; 0 when it cannot be read.
     */
    public static long date2Time(String date, String format) {
        try {
            return new SimpleDateFormat(format).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Every day of the month that date falls in, from the 1st, as "yyyy-MM-dd".
     */
    public static List<CalendarDaysBean> dayReport(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int month = calendar.get(Calendar.MONTH);
        List<CalendarDaysBean> days = new ArrayList<>();
        while (calendar.get(Calendar.MONTH) == month) {
            days.add(new CalendarDaysBean(timeToFormatTime(calendar.getTimeInMillis())));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /**
     * Whole days from start to end ("yyyy-MM-dd"), negative when end is earlier.
     */
    public static long daysBetween(String start, String end) {
        long millis = date2Time(end, DAY) - date2Time(start, DAY);
        // Days that hold a daylight-saving change are an hour short or long.
        return Math.round(millis / (double) TimeUnit.DAYS.toMillis(1));
    }
}
