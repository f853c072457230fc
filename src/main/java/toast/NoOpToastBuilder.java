/*
 * Implements ToastBuilder with methods that ignore their arguments; each setter returns this so
 * chained calls still work, and clear does nothing.
 */
package toast;

import android.view.View;

public class NoOpToastBuilder implements ToastBuilder {

    @Override
    public ToastBuilder putString(int id, String value) {
        return this;
    }

    @Override
    public void clear() {

    }

    @Override
    public ToastBuilder putInts(int id, int top, int bottom) {
        return this;
    }

    @Override
    public ToastBuilder putInt(int image) {
        return this;
    }

    @Override
    public ToastBuilder putView(View view) {
        return this;
    }

}
