/*
 * Functional interface for an action that takes three values and returns nothing.
 */
package app.util.action;

@FunctionalInterface
public interface TripleAction<T,O,P> {
    void accept(T t, O o, P p);
}
