/*
 * Implements FactoryContract by returning a new AdConfigInitTask on each create call, ignoring the
 * Context.
 */
package app.context.factories;

import android.content.Context;

import app.net.impl.AdConfigInitTask;
import app.context.contract.FactoryContract;

public class AdConfigInitTaskProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new AdConfigInitTask();
    }
}
