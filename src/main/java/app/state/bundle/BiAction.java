/*
 * Callback that takes two values of possibly different types and returns nothing.
 */
package app.state.bundle;

@FunctionalInterface
public interface BiAction<T, O> {
    void accept(T arg1, O arg2);
}
