/*
 * Implements FactoryContract by returning a new StartupTask on every create call, ignoring the
 * Context.
 */
package app.context.factories;

import android.content.Context;

import app.router.startup.StartupTask;
import app.context.contract.FactoryContract;

public class ProviderFactoryThree implements FactoryContract {
    @Override
    public Object create(Context app) {
        return new StartupTask();
    }
}
