/*
 * Implements FactoryContract by returning a new WebFragment on each create call, ignoring the
 * Context.
 */
package app.context.factories;

import android.content.Context;

import app.web.ui.WebFragment;
import app.context.contract.FactoryContract;

public class WebFragmentProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new WebFragment();
    }
}
