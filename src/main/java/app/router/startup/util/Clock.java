package app.router.startup.util;

import android.os.SystemClock;

/**
 * Utility wrapper for elapsed-time measurements.
 *
 * @see ElapsedTimer
 */
public final class Clock {

    /** Singleton instance of the clock utility. */
    public static final Clock INSTANCE = new Clock();

    private Clock() {
    }

    /**
     * A simple stopwatch for measuring elapsed time.
     *
     * <p>
     * Measures elapsed time using {@link SystemClock#elapsedRealtime()},
     * which is monotonic and not affected by clock adjustments.
     * </p>
     */
    public static final class ElapsedTimer {

        /** Time when the timer was started (elapsed realtime). */
        private long startedAt;

        /** Time when the timer was paused (elapsed realtime, 0 if running). */
        private long pausedAt;

        public ElapsedTimer(long startedAt) {
            this.startedAt = startedAt;
        }

        public ElapsedTimer() {
            this.startedAt = SystemClock.elapsedRealtime();
        }

        /** Returns elapsed milliseconds since start, or -1 if not started. */
        public long getElapsed() {
            if (startedAt == 0) {
                return -1;
            }
            long end = pausedAt > 0 ? pausedAt : SystemClock.elapsedRealtime();
            return Math.abs(startedAt - end);
        }

        /** Pauses the stopwatch and returns the elapsed duration. */
        public long stop() {
            pause();
            return getElapsed();
        }

        public long start() {
            startedAt = SystemClock.elapsedRealtime();
            pausedAt = 0L;
            return startedAt;
        }

        public long pause() {
            pausedAt = SystemClock.elapsedRealtime();
            return 0L;
        }
    }

    public ElapsedTimer newTimer() {
        return new ElapsedTimer();
    }

    public long now() {
        return System.currentTimeMillis();
    }

    public long elapsedSince(long start) {
        return Math.abs(now() - start);
    }
}
