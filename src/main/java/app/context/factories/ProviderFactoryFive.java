/*
 * Implements FactoryContract by returning a new ConfigProvider on every create call, ignoring the
 * Context.
 */
package app.context.factories;

import android.content.Context;

import app.context.contract.FactoryContract;
import app.main.home.service.ConfigProvider;

public class ProviderFactoryFive implements FactoryContract {
    @Override
    public Object create(Context app) {
        return new ConfigProvider();
    }
}
