/*
 * Static date helpers built on SimpleDateFormat and Calendar, falling back to the yyyy-MM-dd
 * pattern where a format may be null.
 */
package com.telrevan.captain.utils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    private static final String DEFAULT_FORMAT = "yyyy-MM-dd";

    public static Date gainCurrentDate() {
        return new Date();
    }

    public static Date stringToDate(String date, String format) throws ParseException {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; text that does not
        // match throws ParseException.
        return new SimpleDateFormat(format).parse(date);
    }

    /**
     * 两个日期相差的天数 按日计 bdate 晚于 smdate 为正
     */
    public static int daysBetween(Date smdate, Date bdate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMAT);
        // Formatting to yyyy-MM-dd and parsing back cuts each date to local midnight, so 23:30 and
        // 00:10 the next morning count as one day apart.
        long start = sdf.parse(sdf.format(smdate)).getTime();
        long end = sdf.parse(sdf.format(bdate)).getTime();
        // Rounding absorbs daylight-saving days: a 23-hour day gives 0.958, which rounds to 1
        // where a cast would give 0.
        return (int) Math.round((end - start) / (1000d * 3600 * 24));
    }

    /**
     * 百分比 v1/v2*100 保留scale位小数
     */
    public static double div(double v1, double v2, int scale) {
        // Double.toString keeps the short decimal form, so 0.1 stays 0.1 rather than its binary
        // expansion; v1 1, v2 3, scale 2 gives 33.33, and v2 0 throws ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(100));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static Date getDateAfter(Date date, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, day);
        return calendar.getTime();
    }

    /**
     * format 为null时 yyyy-MM-dd
     */
    public static String getDateStr(Date date, String format) {
        return new SimpleDateFormat(format == null ? DEFAULT_FORMAT : format).format(date);
    }

    /**
     * format 为null时 yyyy-MM-dd
     */
    public static Date parseServerTime(String serverTime, String format) {
        try {
            return new SimpleDateFormat(format == null ? DEFAULT_FORMAT : format).parse(serverTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
