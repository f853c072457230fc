/*
 * LiveData Observer that hands the stored Kotlin callback and each changed value to
 * TextHelper.invokeFunction, so all of its work is done inside that helper.
 */
package app.run.hotdata;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import app.text.builder.TextHelper;

public final class HotDataObserver implements Observer {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final Function1 callback;

    @Override
    public final void onChanged(Object it) {
        Function1 callback = this.callback;
        // Reading the static field makes sure HotDataFragment is initialized.
        int initMarker = HotDataFragment.DEFAULT_FLAG;
        TextHelper.invokeFunction(new byte[0], 197, callback, it);
    }

    public HotDataObserver(Function1 callback) {
        this.callback = callback;
    }
}
