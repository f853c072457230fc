/*
 * Compares timestamps against the current date and clock time using default-timezone Calendar
 * instances, through the static checkSameDay and the instance method isAfterTime on the shared
 * singleton.
 */
package app.time.sync;

import java.util.Calendar;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class DayTimeUtils {

    public static final DayTimeUtils INSTANCE = new DayTimeUtils();

    private DayTimeUtils() {
    }

    // 按一年中的第几天判断给定时间与当前是否为同一天，并返回当前日历
    @NotNull
    public static Pair<Boolean, Calendar> checkSameDay(long lastOpenTime) {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar oldCalendar = Calendar.getInstance();
        oldCalendar.setTimeInMillis(lastOpenTime);
        // Only DAY_OF_YEAR is compared, not the year, so January 10 of two different years also
        // counts as the same day.
        return new Pair<>(nowCalendar.get(Calendar.DAY_OF_YEAR) == oldCalendar.get(Calendar.DAY_OF_YEAR), nowCalendar);
    }

    // 判断当前时间是否已过今天的指定时刻
    public final boolean isAfterTime(int hour, int minute) {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar oldCalendar = Calendar.getInstance();
        // Seconds and milliseconds keep their current values, so during the target minute itself
        // the result is usually false and turns true from the next minute.
        oldCalendar.set(Calendar.HOUR_OF_DAY, hour);
        oldCalendar.set(Calendar.MINUTE, minute);
        return nowCalendar.after(oldCalendar);
    }
}
