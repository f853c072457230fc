/*
 * Implements FactoryContract by returning a new VelmeVelDetailFragment on each create call,
 * ignoring the Context it receives.
 */
package app.context.factories;

import android.content.Context;

import app.charge.velmevel.VelmeVelDetailFragment;
import app.context.contract.FactoryContract;

public class VelmeVelDetailFragmentProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new VelmeVelDetailFragment();
    }
}
