/*
 * Implements FactoryContract by returning a new FunctionService on each create call, ignoring the
 * Context.
 */
package app.context.factories;

import android.content.Context;

import app.banner.FunctionService;
import app.context.contract.FactoryContract;

public class FunctionServiceProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new FunctionService();
    }
}
