/*
 * Implements FactoryContract by returning a new StartupHelper on each create call, ignoring the
 * Context.
 */
package app.context.factories;

import android.content.Context;

import app.startup.helper.StartupHelper;
import app.context.contract.FactoryContract;

public class StartupHelperProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new StartupHelper();
    }
}
