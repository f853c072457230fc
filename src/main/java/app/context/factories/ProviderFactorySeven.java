/*
 * Implements FactoryContract by returning a new HttpClient on every create call, ignoring the
 * Context.
 */
package app.context.factories;

import android.content.Context;

import app.platform.services.http.HttpClient;
import app.context.contract.FactoryContract;

public class ProviderFactorySeven implements FactoryContract {
    @Override
    public Object create(Context app) {
        return new HttpClient();
    }
}
