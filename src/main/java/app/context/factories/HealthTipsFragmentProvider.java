/*
 * Implements FactoryContract by returning a new HealthTipsFragment on each create call, ignoring
 * the given Context.
 */
package app.context.factories;

import android.content.Context;

import app.battery.health.ui.HealthTipsFragment;
import app.context.contract.FactoryContract;

public class HealthTipsFragmentProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new HealthTipsFragment();
    }
}
