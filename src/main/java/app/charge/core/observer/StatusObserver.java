/*
 * LiveData Observer that stores a Function1. Each change passes that function and the value to
 * TextHelper.invokeCallbackDecoded, together with a byte array and an integer argument.
 */
package app.charge.core.observer;

import androidx.lifecycle.Observer;

import app.text.builder.TextHelper;
import kotlin.jvm.functions.Function1;

public final class StatusObserver implements Observer {
    public final Function1 callback;

    public StatusObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.callback;
        int hourOfDay = HotAddDetailFragment.defaultFlag;
        TextHelper.invokeCallbackDecoded(new byte[]{}, 0xAE, function, value);
    }
}
