package app.core.base;

/** Marks a registered service implementation; it declares no members. */
public interface ComponentMarker {}
