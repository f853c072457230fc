/*
 * Implements FactoryContract by returning a new HotDataService on each create call, ignoring the
 * Context.
 */
package app.context.factories;

import android.content.Context;

import app.run.hotdata.HotDataService;
import app.context.contract.FactoryContract;

public class HotDataRunnerProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new HotDataService();
    }
}
