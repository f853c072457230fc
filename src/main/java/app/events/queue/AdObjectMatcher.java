/*
 * Single-method predicate over any object; AdRequestHandler takes instances of it in register and
 * unregister.
 */
package app.events.queue;

public interface AdObjectMatcher {
    boolean matches(Object object);
}
