/*
 * Implements FactoryContract by returning a new StartupMonitor on each create call, ignoring the
 * given Context.
 */
package app.context.factories;

import android.content.Context;

import app.startup.monitor.StartupMonitor;
import app.context.contract.FactoryContract;

public class StartupMonitorProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new StartupMonitor();
    }
}
