package analytics.startup;

import android.text.TextUtils;

/** Sends the user profile (the device header) to the remote config's region address while profiles are on. */
public class TimerTask extends ReportTask {
    public TimerTask(EventManager configHolder) {
        super(configHolder);
    }

    @Override
    public boolean upload() {
        String region = configHolder.getConfig().region;
        if (TextUtils.isEmpty(region)) {
            return false;
        }
        byte[] body = DeviceIdUtils.compressString(configHolder.session.getHeader().toString());
        return HttpHelper.fetchConfig(new String[]{region}, body, configHolder.appConfig) == 200;
    }

    @Override
    public long getInterval() {
        return configHolder.appConfig.getRefreshInterval();
    }

    @Override
    public long[] getIntervals() {
        return IdReportTask.NO_DELAYS;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return TimerTask.class.getSimpleName();
    }
}
