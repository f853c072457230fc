/*
 * Single-method test that accepts or rejects any object, so it can be written as a lambda.
 */
package app.events.queue;

public interface AdObjectFilter {
    boolean accept(Object object);
}
