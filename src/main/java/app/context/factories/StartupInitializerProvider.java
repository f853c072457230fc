/*
 * Implements FactoryContract by returning a new StartupInitializer on each create call, ignoring
 * the given Context.
 */
package app.context.factories;

import android.content.Context;

import app.net.model.StartupInitializer;
import app.context.contract.FactoryContract;

public class StartupInitializerProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new StartupInitializer();
    }
}
