package app.config2;

import java.util.TimerTask;

public class SchedulerTask extends TimerTask {

    public final DeviceReporter reporter;

    public SchedulerTask(DeviceReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        this.reporter.uploadDeviceInfo();
    }
}
