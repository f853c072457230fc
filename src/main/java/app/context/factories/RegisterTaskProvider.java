/*
 * Implements FactoryContract by returning a new RegisterTask on each create call, ignoring the
 * Context.
 */
package app.context.factories;

import android.content.Context;

import ad.gdt.interstitial.RegisterTask;
import app.context.contract.FactoryContract;

public class RegisterTaskProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new RegisterTask();
    }
}
