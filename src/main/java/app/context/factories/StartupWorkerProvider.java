/*
 * Implements FactoryContract by returning a new StartupWorker on each create call, ignoring the
 * Context.
 */
package app.context.factories;

import android.content.Context;

import app.startup.worker.StartupWorker;
import app.context.contract.FactoryContract;

public class StartupWorkerProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new StartupWorker();
    }
}
