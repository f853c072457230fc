package analytics.startup;

import android.text.TextUtils;

/** Reports the device header to the remote config's agent address (run where the config names one). */
public class IdTask extends ReportTask {
    public IdTask(EventManager configHolder) {
        super(configHolder);
    }

    @Override
    public boolean upload() {
        String address = address();
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        byte[] body = DeviceIdUtils.compressString(configHolder.session.getHeader().toString());
        return HttpHelper.fetchConfig(new String[]{address}, body, configHolder.appConfig) == 200;
    }

    /** Where the header goes. */
    protected String address() {
        return configHolder.getConfig().agent;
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
        return IdTask.class.getSimpleName();
    }
}
