/*
 * Implements FactoryContract by returning a new JallaBexFragment on each create call, ignoring the
 * given Context.
 */
package app.context.factories;

import android.content.Context;

import app.jallabex.ui.JallaBexFragment;
import app.context.contract.FactoryContract;

public class JallaBexFragmentProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new JallaBexFragment();
    }
}
