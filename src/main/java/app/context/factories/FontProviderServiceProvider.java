/*
 * Implements FactoryContract by returning a new FontProviderService on each create call, ignoring
 * the given Context.
 */
package app.context.factories;

import android.content.Context;

import app.binding.layout3.FontProviderService;
import app.context.contract.FactoryContract;

public class FontProviderServiceProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new FontProviderService();
    }
}
