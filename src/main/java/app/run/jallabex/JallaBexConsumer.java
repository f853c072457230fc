/*
 * RxJava Consumer that sends each accepted item and the stored callback to
 * TextHelper.invokeFunction; unlike the two observers, it reads no static field first.
 */
package app.run.jallabex;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

import app.text.builder.TextHelper;

public final class JallaBexConsumer implements Consumer {
    public final Function1 callback;

    @Override
    public final void accept(Object t) {
        Function1 callback = this.callback;
        TextHelper.invokeFunction(new byte[0], 134, callback, t);
    }

    public JallaBexConsumer(Function1 callback) {
        this.callback = callback;
    }
}
