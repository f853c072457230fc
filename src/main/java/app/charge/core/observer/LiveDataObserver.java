/*
 * LiveData Observer that stores a Function1. Each onChanged call hands it and the new value to
 * TextHelper.invokeWithObjectDecoded, along with a byte array and an integer argument.
 */
package app.charge.core.observer;

import androidx.lifecycle.Observer;

import app.text.builder.TextHelper;
import kotlin.jvm.functions.Function1;

public final class LiveDataObserver implements Observer {
    public final Function1 callback;

    public LiveDataObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object it) {
        Function1 function = this.callback;
        int hourOfDay = HotAddFragment.ZERO;
        TextHelper.invokeWithObjectDecoded(new byte[]{}, 0xD2, function, it);
    }
}
