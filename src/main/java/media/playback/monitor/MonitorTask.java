/*
 * Timer job that, on each run, polls its owning StreamMonitor's engine for its current rate on the
 * timer's thread.
 */
package media.playback.monitor;

import java.util.TimerTask;

public class MonitorTask extends TimerTask {

    public final StreamMonitor owner;

    public MonitorTask(StreamMonitor owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.engine.getRate();
    }
}
