/*
 * Single-method interface taking one int, so a Java lambda can implement it.
 */
package app.settings.listener;

public interface IntCallback {
    void accept(int value);
}
