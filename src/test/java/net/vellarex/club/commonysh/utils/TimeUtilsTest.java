/*
 * Checks TimeUtils in four areas: stepping and comparing dates, the round trip between a
 * minute-precision time and its timestamp, splitting a countdown into days and clock parts, and
 * the relative display of recent times.
 */
package net.vellarex.club.commonysh.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    @Test
    public void dayStepsCrossMonthAndYearEnds() {
        // 2024 is a leap year, so the day before 1 March is 29 February.
        assertEquals("2024-02-29", TimeUtils.getLastDay("2024-03-01"));
        assertEquals("2025-01-01", TimeUtils.getTomorrowDay("2024-12-31"));
        assertTrue(TimeUtils.compareDate("2024-02-29", "2024-03-01"));
        // compareDate holds only when the first date is strictly earlier; equal dates give false.
        assertFalse(TimeUtils.compareDate("2024-03-01", "2024-03-01"));
    }

    @Test
    public void pickedTimeRoundTripsThroughTimestamp() {
        long time = TimeUtils.formatDate2Timestamp("2024-05-06 07:08");
        assertEquals("2024-05-06 07:08", TimeUtils.getFormatDate(time));
        assertEquals(time, TimeUtils.getTimeInMillis("2024-05-06 07:08"));
        // Unparseable text gives a timestamp of 0 rather than an exception.
        assertEquals(0, TimeUtils.formatDate2Timestamp("not a date"));
    }

    @Test
    public void countdownSplitsIntoDaysAndClockParts() {
        // 2 days, 3 h, 4 min and 5 s in milliseconds: the days part gives 2 and the remainder
        // gives 03:04:05.
        long remaining = ((2 * 24 + 3) * 3600 + 4 * 60 + 5) * 1000L;
        assertEquals("2", TimeUtils.millisecond2Day(remaining));
        assertEquals("03:04:05", TimeUtils.millisecond2HMS(remaining));
        // 309 s is 5 min 9 s, shown as minutes and seconds only. 3601 s reaches an hour, so an
        // hour part is added in front.
        assertEquals("05:09", TimeUtils.formatSecondDateTime(309));
        assertEquals("01:00:01", TimeUtils.formatSecondDateTime(3601));
    }

    @Test
    public void displayTimeIsRelativeForRecentTimes() {
        long now = System.currentTimeMillis();
        // Ten seconds ago counts as just now, while five minutes and one second ago is shown as a
        // count of minutes.
        assertEquals("刚刚", TimeUtils.getDisplayTime(now - 10_000));
        assertEquals("5分钟前", TimeUtils.getDisplayTime(now - 5 * 60_000 - 1_000));
    }
}
