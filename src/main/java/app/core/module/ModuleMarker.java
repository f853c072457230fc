package app.core.module;

/**
 * Empty marker interface with no methods, used only as a type.
 */
public interface ModuleMarker {}
