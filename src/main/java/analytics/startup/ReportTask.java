package analytics.startup;

/**
 * A job of the event engine that its worker runs again and again: [upload] when due, then after [getInterval] on
 * success, or after the next of [getIntervals] on failure (where [isEnabled] allows retries). [reset] makes it due now.
 */
public abstract class ReportTask {
    public final EventManager configHolder;
    public volatile boolean cancelled;
    public boolean uploaded;
    public long lastRunTime;
    public long nextTime = -1L;
    public int failCount;

    public ReportTask(EventManager configHolder) {
        this(configHolder, 0L);
    }

    public ReportTask(EventManager configHolder, long lastRunTime) {
        this.configHolder = configHolder;
        this.lastRunTime = lastRunTime;
    }

    public abstract boolean upload() throws Exception;

    public abstract long getInterval();

    public abstract long[] getIntervals();

    public abstract boolean isEnabled();

    public abstract String getName();

    public void reset() {
        nextTime = 0L;
        failCount = 0;
    }

    /** Runs the job if it is due; returns when it is due next. */
    public long scheduleNext() {
        long now = System.currentTimeMillis();
        if (nextTime < 0L) {
            nextTime = lastRunTime > 0L ? lastRunTime + getInterval() : 0L;
        }
        if (!cancelled && now >= nextTime) {
            boolean done;
            try {
                done = upload();
            } catch (Exception e) {
                Logger2.log(getName(), e);
                done = false;
            }
            if (done) {
                failCount = 0;
                lastRunTime = now;
                nextTime = now + getInterval();
            } else {
                long[] delays = getIntervals();
                nextTime = now + (isEnabled() && delays.length > 0
                        ? delays[Math.min(failCount, delays.length - 1)] : getInterval());
                failCount++;
            }
        }
        return nextTime;
    }
}
