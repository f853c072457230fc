package analytics.startup;

/**
 * Event verification, on while the verify switch is: each v3 and error event also goes to the verify address under
 * [appKey]; this task asks it now and then whether verification is still wanted (a refusal turns it off).
 */
public class EventVerifyTask extends ReportTask {
    public final String appKey;

    public EventVerifyTask(EventManager configHolder, String appKey) {
        super(configHolder);
        this.appKey = appKey;
    }

    @Override
    public boolean upload() {
        return HttpHelper.reportEvent(null, appKey);
    }

    @Override
    public long getInterval() {
        return 60000L;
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
        return EventVerifyTask.class.getSimpleName();
    }
}
