/*
 * Observer adapter with the same shape as ChangeCallbackObserver, but it passes a different
 * integer argument alongside the stored Function1 and value to TextHelper.invokeWithObject.
 */
package app.tabs.observer;

import androidx.lifecycle.Observer;

import app.text.builder.TextHelper;
import kotlin.jvm.functions.Function1;

public final class ChangeObserver implements Observer {
    public final Function1 data;
    @Override
    public final void onChanged(Object value) {
        Function1 data = this.data;
        TextHelper.invokeWithObject(new byte[]{}, 142, data, value);
    }

    public ChangeObserver(Function1 data) {
        this.data = data;
    }
}
