package app.logging3

import app.reflect.access.BuildFlags

/** The loggers' debug switch as the build sets it (on in a debug build). */
class AdContext : Logger2.DebugConfig {
    override var debug: Boolean = BuildFlags.isDebugBuild()
}
