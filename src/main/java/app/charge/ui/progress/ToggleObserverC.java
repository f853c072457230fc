/*
 * Adapts a Kotlin callback to a LiveData Observer, so a grid fragment can react to value changes.
 */
package app.charge.ui.progress;

import androidx.lifecycle.Observer;

import app.text.builder.TextHelper;
import kotlin.jvm.functions.Function1;

public final class ToggleObserverC implements Observer {
    public final Function1 callback;

    public ToggleObserverC(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 cb = this.callback;
        // Reading the companion makes sure ChargeGridFragment is initialised first.
        ChargeGridFragment.Companion companion = ChargeGridFragment.Companion;
        // The changed value is not applied to the callback here; value and callback are handed
        // together to TextHelper.invokeWithObjectDecoded.
        TextHelper.invokeWithObjectDecoded(new byte[]{}, 129, cb, obj);
    }
}
