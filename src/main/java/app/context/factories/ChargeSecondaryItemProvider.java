/*
 * Implements FactoryContract by returning a new ChargeSecondaryItem on each create call, ignoring
 * the given Context.
 */
package app.context.factories;

import android.content.Context;

import app.charge.menu.ChargeSecondaryItem;
import app.context.contract.FactoryContract;

public class ChargeSecondaryItemProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new ChargeSecondaryItem();
    }
}
