package app.logging3

/** The loggers' debug switch where the build's cannot be read: off until set. */
class ItemAdapter : Logger2.DebugConfig {
    override var debug: Boolean = false
}
