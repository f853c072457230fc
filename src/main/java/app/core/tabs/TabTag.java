/*
 * The default populateTabs does nothing, so implementers override it only when they need to.
 */
package app.core.tabs;

public interface TabTag {
    default void populateTabs() {
    }
}
