/*
 * Adapts a Kotlin callback to a LiveData Observer: each changed value is handed, together with the
 * callback, to TextHelper.invokeWithObjectDecoded.
 */
package app.ui.cache;

import androidx.lifecycle.Observer;

import app.text.builder.TextHelper;
import kotlin.jvm.functions.Function1;

public final class ToggleObserverA implements Observer {
    public final Function1 callback;

    public ToggleObserverA(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 cb = this.callback;
        TextHelper.invokeWithObjectDecoded(new byte[]{}, 192, cb, obj);
    }
}
