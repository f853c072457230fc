/*
 * Implements FactoryContract by returning a new AdTask on each create call, ignoring the Context.
 */
package app.context.factories;

import android.content.Context;

import analytics.session.AdTask;
import app.context.contract.FactoryContract;

public class AdTaskProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new AdTask();
    }
}
