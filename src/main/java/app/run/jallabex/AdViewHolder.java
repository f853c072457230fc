/*
 * LiveData Observer that passes the stored callback and each changed value to
 * TextHelper.applyFunction. It holds no other state, and the callback cannot change after
 * construction.
 */
package app.run.jallabex;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import app.jallabex.ui.JallaBexFragment;
import app.text.builder.TextHelper;

public final class AdViewHolder implements Observer {
    public final Function1 callback;

    @Override
    public final void onChanged(Object it) {
        Function1 callback = this.callback;
        // Reading the static field makes sure JallaBexFragment is initialized.
        int initMarker = JallaBexFragment.DEFAULT_INDEX;
        TextHelper.applyFunction(new byte[0], 142, callback, it);
    }

    public AdViewHolder(Function1 callback) {
        this.callback = callback;
    }
}
