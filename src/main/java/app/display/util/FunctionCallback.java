/*
 * Wraps a Kotlin Function1 as an AdContext by keeping it in a public final field.
 */
package app.display.util;

import kotlin.jvm.functions.Function1;

import app.common.callback.AdContext;

public final class FunctionCallback implements AdContext {

    public final Function1 function;

    public FunctionCallback(Function1 function1) {
        this.function = function1;
    }
}
