package app.core.base;

/**
 * Empty marker interface with no methods; types take part just by implementing it.
 */
public interface Transaction2 {}
