/*
 * Declares a final class with no fields, constructors or methods.
 */
package app.common;

public final class Transaction2 {
}
