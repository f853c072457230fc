/*
 * Implements FactoryContract by returning a new InitTask on each create call, ignoring the
 * Context.
 */
package app.context.factories;

import android.content.Context;

import app.ads.init.InitTask;
import app.context.contract.FactoryContract;

public class InitTaskProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new InitTask();
    }
}
