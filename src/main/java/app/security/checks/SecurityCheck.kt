package app.security.checks

/** Marks an Application module (an [sdk.module.loader.AppInitCallback]) that sets up the process's checks at start. */
interface SecurityCheck
