/*
 * Wraps a Kotlin Function1 as a Transaction2, storing the function in a public final field.
 */
package app.display.util;

import kotlin.jvm.functions.Function1;

import app.common.callback.Transaction2;

public final class FunctionListener implements Transaction2 {
    public final Function1 function;

    public FunctionListener(Function1 function1) {
        this.function = function1;
    }
}
