/*
 * Observer adapter: on each onChanged call, the Function1 callback given to the constructor and
 * the new value are passed to TextHelper.invokeWithObject.
 */
package app.tabs.observer;

import androidx.lifecycle.Observer;

import app.text.builder.TextHelper;
import kotlin.jvm.functions.Function1;

public final class ChangeCallbackObserver implements Observer {
    public final Function1 callback;
    @Override
    public final void onChanged(Object value) {
        Function1 callback = this.callback;
        TextHelper.invokeWithObject(new byte[]{}, 187, callback, value);
    }

    public ChangeCallbackObserver(Function1 callback) {
        this.callback = callback;
    }
}
