/*
 * Implements FactoryContract by returning a new BannerPageFragment on each create call, ignoring
 * the given Context.
 */
package app.context.factories;

import android.content.Context;

import app.banner.BannerPageFragment;
import app.context.contract.FactoryContract;

public class BannerPageFragmentProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new BannerPageFragment();
    }
}
