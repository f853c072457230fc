/*
 * Wraps a Context without overriding anything, so every call passes straight through to the base
 * context given to the constructor.
 */
package app.context.hook;

import android.content.Context;
import android.content.ContextWrapper;

public final class AdContextWrapper extends ContextWrapper {

    public AdContextWrapper(Context base) {
        super(base);
    }
}
