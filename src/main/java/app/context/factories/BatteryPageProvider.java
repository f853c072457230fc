/*
 * Implements FactoryContract by returning a new BatteryPage on each create call, ignoring the
 * Context.
 */
package app.context.factories;

import android.content.Context;

import app.battery.view.BatteryPage;
import app.context.contract.FactoryContract;

public class BatteryPageProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new BatteryPage();
    }
}
