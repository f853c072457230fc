/*
 * Callback that consumes one value and returns nothing, usable as a lambda.
 */
package app.state.bundle;

@FunctionalInterface
public interface Action2<T> {
    void accept(T e);
}
