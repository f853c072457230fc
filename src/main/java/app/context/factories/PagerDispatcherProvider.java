/*
 * Implements FactoryContract by returning a new PagerDispatcher on each create call, ignoring the
 * given Context.
 */
package app.context.factories;

import android.content.Context;

import app.tabs.observer.PagerDispatcher;
import app.context.contract.FactoryContract;

public class PagerDispatcherProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new PagerDispatcher();
    }
}
