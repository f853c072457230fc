/*
 * Implements FactoryContract by returning a new SigmobSdkInitializer on each create call, ignoring
 * the Context it receives.
 */
package app.context.factories;

import android.content.Context;

import ads.interstitial.sigmob.SigmobSdkInitializer;
import app.context.contract.FactoryContract;

public class SigmobSdkInitializerProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new SigmobSdkInitializer();
    }
}
