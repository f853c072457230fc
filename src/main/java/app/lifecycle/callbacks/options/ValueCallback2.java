/*
 * Single-method callback that delivers one value of type T.
 */
package app.lifecycle.callbacks.options;

public interface ValueCallback2<T> {
    void onValue(T val);
}
