/*
 * Implements FactoryContract by returning a new AppInitializer on every create call, ignoring the
 * Context.
 */
package app.context.factories;

import android.content.Context;

import app.startup.AppInitializer;
import app.context.contract.FactoryContract;

public class ProviderFactoryTwo implements FactoryContract {
    @Override
    public Object create(Context app) {
        return new AppInitializer();
    }
}
