/*
 * Single-method callback that receives the new boolean value of a flag.
 */
package app.route.model.listener;

public interface FlagCallback {
    void onFlagChanged(boolean enabled);
}
