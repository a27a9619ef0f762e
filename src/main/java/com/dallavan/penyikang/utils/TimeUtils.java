/*
 * Formats times for display. getTimeDifference turns a "yyyy-MM-dd HH:mm:ss" send time into a
 * short label relative to now: a Chinese date for another year, the clock time for today, a word
 * for yesterday or the day before, and month-day otherwise. getGapTime renders a millisecond count
 * as minutes and seconds.
 */
package com.dallavan.penyikang.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {
    public static String getTimeDifference(String sendTime) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        Date dateNow = calendar.getTime();
        String s = "";
        Date now;
        Date date;
        try {
            // The format-then-parse round trip drops milliseconds, so that now has the same
            // precision as the parsed send time.
            now = df.parse(df.format(dateNow));
            date = df.parse(sendTime);
            long l = now.getTime() - date.getTime();
            long day = l / (24 * 60 * 60 * 1000);

            long hour = (l / (60 * 60 * 1000) - day * 24);

            long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);

            long sss = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);


            int yearNow = calendar.get(Calendar.YEAR);
            // The year is read from the first four characters of the send time, so the input must
            // start with a four-digit year.
            int year = Integer.parseInt(sendTime.substring(0, 4));
            if (yearNow != year) {
                String time = sendTime.split(" ")[0];
                String[] splitTime = time.split("-");
                s = splitTime[0] + "年" + splitTime[1] + "月" + splitTime[2] + "日";
            } else {
                String dateNowString = df.format(calendar.getTime()).substring(0, 10);
                if (dateNowString.equals(sendTime.substring(0, 10))) {
                    // Characters 11 to 16 are the HH:mm part.
                    return sendTime.substring(11, 16);
                } else {
                    // i days after the send date equals today: 1 -> yesterday, 2 -> the day before
                    for (int i = 1; i < 3; i++) {
                        // The send time is parsed again on each pass because the previous pass
                        // moved the calendar forward.
                        calendar.setTime(df.parse(sendTime));
                        calendar.add(Calendar.DAY_OF_YEAR, i);
                        String time = df.format(calendar.getTime()).substring(0, 10);
                        if (dateNowString.equals(time)) {
                            switch (i) {
                                case 1:
                                    return "昨天";
                                case 2:
                                    return "前天";
                            }
                        }
                    }
                }
                // Reached for any other day in the current year, and returns the MM-dd part.
                return sendTime.substring(5, 10);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached with the built label from the other-year branch, or with an empty string
        // after any parse or substring failure.
        return s;
    }

    public static String getGapTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        // GMT keeps the local offset out of the result: 125000 ms gives "02:05". Minutes wrap past
        // 59, so 3600000 ms gives "00:00".
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(time);
    }
}
