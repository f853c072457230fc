/*
 * Single-method contract that VideoDelegate forwards to after loading an implementation
 * reflectively.
 */
package app.dp.widgetfactory;

public interface VideoInitializer {
    void initVideo();
}
