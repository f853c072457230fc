/*
 * LiveData Observer that stores a Function1. On each change it passes that function and the new
 * value to TextHelper.invokeWithObjectDecoded, together with a byte array and an integer argument.
 */
package app.charge.core.observer;

import androidx.lifecycle.Observer;

import app.text.builder.TextHelper;
import kotlin.jvm.functions.Function1;

public final class ChargeObserver implements Observer {
    public final Function1 callback;

    public ChargeObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object newValue) {
        Function1 function = this.callback;
        int hourOfDay = HotAddFragment.ZERO;
        TextHelper.invokeWithObjectDecoded(new byte[]{}, 0xB0, function, newValue);
    }
}
