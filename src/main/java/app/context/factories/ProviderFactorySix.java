/*
 * Implements FactoryContract by returning a new FirstChargeProvider on every create call, ignoring
 * the passed Context.
 */
package app.context.factories;

import android.content.Context;

import app.context.contract.FactoryContract;
import app.binding.mapper2.FirstChargeProvider;

public class ProviderFactorySix implements FactoryContract {
    @Override
    public Object create(Context app) {
        return new FirstChargeProvider();
    }
}
