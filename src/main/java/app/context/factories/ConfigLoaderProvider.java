/*
 * Implements FactoryContract by returning a new ConfigLoader on each create call, ignoring the
 * Context.
 */
package app.context.factories;

import android.content.Context;

import app.startup.config.ConfigLoader;
import app.context.contract.FactoryContract;

public class ConfigLoaderProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new ConfigLoader();
    }
}
