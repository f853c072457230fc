/*
 * Implements FactoryContract by returning a new AdStatusHelper on every create call, ignoring the
 * Context.
 */
package app.context.factories;

import android.content.Context;

import app.charge.core.AdStatusHelper;
import app.context.contract.FactoryContract;

public class ProviderFactoryOne implements FactoryContract {
    @Override
    public Object create(Context app) {
        return new AdStatusHelper();
    }
}
