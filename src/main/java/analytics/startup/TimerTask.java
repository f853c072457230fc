package analytics.startup;

/** Sends the user profile (the device header) to the remote config's region address while profiles are on. */
public class TimerTask extends IdTask {
    public TimerTask(EventManager configHolder) {
        super(configHolder);
    }

    @Override
    protected String address() {
        return configHolder.getConfig().region;
    }

    @Override
    public String getName() {
        return TimerTask.class.getSimpleName();
    }
}
