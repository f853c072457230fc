/*
 * Function from a value of type T to a result of type R, usable as a lambda.
 */
package app.state.bundle;

@FunctionalInterface
public interface Transform<T, R> {
    R apply(T e);
}
