/*
 * Implements FactoryContract by returning a new VelmeVelCardService on each create call, ignoring
 * the given Context.
 */
package app.context.factories;

import android.content.Context;

import app.binding4.VelmeVelCardService;
import app.context.contract.FactoryContract;

public class VelmeVelCardServiceProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new VelmeVelCardService();
    }
}
