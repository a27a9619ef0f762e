/*
 * Checks how TimeUtils formats message and training times, and the ToastUtil rule that drops a
 * repeated toast.
 */
package com.dallavan.penyikang.utils;

import com.dallavan.penyikang.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

public class RulesTest extends AppTest {

    /**
     * Builds yyyy-MM-dd for today minus the given days, then a space and the time; with an empty
     * time, only the year prefix is used.
     */
    private static String daysAgo(int days, String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()) + " " + time;
    }

    @Test
    public void messageTimesReadAsTodayYesterdayTheDayBeforeADateOrAFullDate() {
        assertEquals("08:05", TimeUtils.getTimeDifference(daysAgo(0, "08:05:00")));
        String thisYear = daysAgo(0, "").substring(0, 4);
        String[] times = {daysAgo(1, "23:59:59"), daysAgo(2, "00:00:00"), daysAgo(40, "10:00:00")};
        // Characters 5 to 10 of the date are its MM-dd part, for example 03-07.
        String[] expected = {"昨天", "前天", times[2].substring(5, 10)};
        for (int i = 0; i < times.length; i++) {
            // Dates that fall in the previous year are skipped, since they would get the full-date
            // form; in early January the 40-day case crosses into the previous year.
            if (times[i].startsWith(thisYear)) {
                assertEquals(expected[i], TimeUtils.getTimeDifference(times[i]));
            }
        }
        assertEquals("2019年03月07日", TimeUtils.getTimeDifference("2019-03-07 10:00:00"));
        assertEquals("", TimeUtils.getTimeDifference("not a time"));
    }

    @Test
    public void trainingTimesAreMinutesAndSecondsAndWrapEachHour() {
        assertEquals("02:05", TimeUtils.getGapTime(125000));
        // 3725000 ms is 1 h 2 min 5 s; the hour is dropped, so it reads the same as 125000 ms.
        assertEquals("02:05", TimeUtils.getGapTime(3725000));
    }

    @Test
    public void aSecondToastWithinTwoSecondsIsDropped() throws Exception {
        ToastUtil.to("第一条");
        // Sleeps only 5 ms, well inside the two-second window, so the second toast is expected not
        // to show.
        Thread.sleep(5);
        ToastUtil.to("第二条");
        assertEquals("第一条", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
