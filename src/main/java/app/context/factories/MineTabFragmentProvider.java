/*
 * Implements FactoryContract by returning a new MineTabFragment on each create call, ignoring the
 * Context.
 */
package app.context.factories;

import android.content.Context;

import app.ads.MineTabFragment;
import app.context.contract.FactoryContract;

public class MineTabFragmentProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new MineTabFragment();
    }
}
