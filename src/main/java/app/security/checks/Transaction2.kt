package app.security.checks

/** The second contract AppStartupInitializer names beside AppInitCallback; it adds no members. */
interface Transaction2
