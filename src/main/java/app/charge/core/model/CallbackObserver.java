/*
 * LiveData Observer that keeps a Kotlin Function1. On each change it passes that function and the
 * new value to TextHelper.invokeWithObjectDecoded, together with a byte array and an integer
 * argument.
 */
package app.charge.core.model;

import androidx.lifecycle.Observer;

import app.text.builder.TextHelper;
import kotlin.jvm.functions.Function1;

public final class CallbackObserver implements Observer {
    public final Function1 callback;

    public CallbackObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object it) {
        Function1 function = this.callback;
        TextHelper.invokeWithObjectDecoded(new byte[]{}, 0x9D, function, it);
    }
}
