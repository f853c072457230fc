/*
 * Implements FactoryContract by returning a new AppModule on each create call, ignoring the
 * Context.
 */
package app.context.factories;

import android.content.Context;

import app.init.service.AppModule;
import app.context.contract.FactoryContract;

public class AppModuleProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new AppModule();
    }
}
