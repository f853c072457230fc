/*
 * Single-method listener with the same shape as FlagCallback, taking one boolean.
 */
package app.route.model.listener;

public interface FlagListener {
    void onFlagChanged(boolean enabled);
}
