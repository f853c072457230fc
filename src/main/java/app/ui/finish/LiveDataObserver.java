/*
 * Adapts a Kotlin callback to a LiveData Observer, so the main list fragment can react to value
 * changes.
 */
package app.ui.finish;

import androidx.lifecycle.Observer;

import app.text.builder.TextHelper;
import kotlin.jvm.functions.Function1;

public final class LiveDataObserver implements Observer {
    public final Function1 callback;

    public LiveDataObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 cb = this.callback;
        // Reading the companion makes sure MainListFragment is initialised first.
        MainListFragment.Companion companion = MainListFragment.Companion;
        // The changed value is not applied to the callback here; value and callback are handed
        // together to TextHelper.invokeWithObjectDecoded.
        TextHelper.invokeWithObjectDecoded(new byte[]{}, 216, cb, obj);
    }
}
