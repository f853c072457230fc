/*
 * Adapts a Kotlin one-argument function to ValueAction<Boolean>: each accepted value is handed,
 * together with the stored callback, to TextHelper.invokeWithBoolean instead of being applied
 * directly.
 */
package app.ads.slot;

import app.text.builder.TextHelper;
import app.util.action.ValueAction;
import kotlin.jvm.functions.Function1;

public final class BooleanHandler06 implements ValueAction<Boolean> {
    public final Function1 callback;

    public BooleanHandler06(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Boolean value) {
        Function1 cb = this.callback;
        TextHelper.invokeWithBoolean(new byte[]{}, 75, cb, (Boolean) value);
    }
}
