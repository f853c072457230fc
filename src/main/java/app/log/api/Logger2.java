/*
 * Logging contract with a general log call plus warn and error levels.
 */
package app.log.api;

public interface Logger2 {
    void log(String message, boolean force, Throwable cause);

    void warn(String message);

    void error(String message);
}
