/*
 * Functional interface for an action that consumes one value and returns nothing.
 */
package app.util.action;

@FunctionalInterface
public interface ValueAction<T> {
    void accept(T param);
}
