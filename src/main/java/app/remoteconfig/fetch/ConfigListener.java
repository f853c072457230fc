/*
 * Callback that ConfigManager.updateConfig calls with code 0 after it replaces the configuration.
 */
package app.remoteconfig.fetch;

public interface ConfigListener {

    void oNotify(final int errorCode);
}
