/*
 * Empty marker interface: implementing it adds a type, no methods.
 */
package core;

public interface CoreMarker {}
