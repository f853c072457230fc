/*
 * Adapts an androidx.lifecycle Observer to a Kotlin one-argument function: each value the observer
 * receives goes, with the stored callback, to TextHelper.invoke.
 */
package app.charge.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import app.text.builder.TextHelper;

public final class CallbackObserver implements Observer {
    /**
     * Set once by the constructor and never reassigned.
     */
    public final Function1 callback;
    
    public CallbackObserver(Function1 function1) {
        this.callback = function1;
    }
    
    @Override
    public final void onChanged(Object n) {
        Function1 callback = this.callback;
        int flag = UiFlags.flag;
        // Hands the value to the callback through TextHelper.
        TextHelper.invoke(new byte[]{}, 80, callback, n);
    }
}
