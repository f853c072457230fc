/*
 * Implements FactoryContract by returning a new ChargeServiceImpl on every create call, ignoring
 * the Context.
 */
package app.context.factories;

import android.content.Context;

import app.charge.core.ChargeServiceImpl;
import app.context.contract.FactoryContract;

public class ProviderFactoryEight implements FactoryContract {
    @Override
    public Object create(Context app) {
        return new ChargeServiceImpl();
    }
}
