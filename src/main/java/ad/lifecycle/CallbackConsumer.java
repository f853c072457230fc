/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer.
 */
package ad.lifecycle;

import io.reactivex.rxjava3.functions.Consumer;

import app.text.builder.TextHelper;
import kotlin.jvm.functions.Function1;

public final class CallbackConsumer implements Consumer {
    public final Function1 callback;

    public CallbackConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        Function1 cb = this.callback;
        // Each emitted item is not passed to the callback here; the item and the callback are
        // handed together to TextHelper.invokeWithObjectDecoded.
        TextHelper.invokeWithObjectDecoded(new byte[]{}, 83, cb, obj);
    }
}
