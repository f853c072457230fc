/*
 * An empty final class with no declared members or state.
 */
package app.core.util2;

public final class Placeholder {
}
