/*
 * Implements FactoryContract by returning a new LayoutItem on every create call, ignoring the
 * Context.
 */
package app.context.factories;

import android.content.Context;

import app.context.contract.FactoryContract;
import app.ui.databinding.layout.LayoutItem;

public class ProviderFactoryFour implements FactoryContract {
    @Override
    public Object create(Context app) {
        return new LayoutItem();
    }
}
