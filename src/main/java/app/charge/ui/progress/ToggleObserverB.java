/*
 * Adapts a Kotlin callback to a LiveData Observer, so a list fragment can react to value changes.
 */
package app.charge.ui.progress;

import androidx.lifecycle.Observer;

import app.text.builder.TextHelper;
import kotlin.jvm.functions.Function1;

public final class ToggleObserverB implements Observer {
    public final Function1 callback;

    public ToggleObserverB(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 cb = this.callback;
        // Reading the companion makes sure ChargeListFragment is initialised first.
        ChargeListFragment.Companion companion = ChargeListFragment.Companion;
        // The changed value is not applied to the callback here; value and callback are handed
        // together to TextHelper.invokeWithObjectDecoded.
        TextHelper.invokeWithObjectDecoded(new byte[]{}, 146, cb, obj);
    }
}
