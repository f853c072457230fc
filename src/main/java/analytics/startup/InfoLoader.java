package analytics.startup;

import android.app.Application;

/** The engine's background start: looks up the device's advertising id for the header. */
public final class InfoLoader implements Runnable {
    private final Application application;

    public InfoLoader(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        DeviceIdHelper.getFactory(application).start();
    }
}
