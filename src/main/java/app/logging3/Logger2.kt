/*
 * Defines the tagged logging interface and hands out loggers and a debug switch. Each is built
 * from a preferred implementation, with a fallback when building it throws. The shared logger and
 * config are built once, on first access, while loggerFor builds a new logger on every call.
 * TagLogger reads config.debug on each log call, so that switch controls its output.
 */
package app.logging3

object Logger2 {

    interface TaggedLogger {
        fun e(tag: String, message: String, throwable: Throwable? = null)
        fun debug(tag: String, message: String, throwable: Throwable? = null)
        fun info(tag: String, message: String, throwable: Throwable? = null)
        fun verbose(tag: String, message: String, throwable: Throwable? = null)
        fun w(tag: String, message: String, throwable: Throwable? = null)
        fun withTag(tag: String): TaggedLogger
        /**
         * error and warn only forward to e and w, so implementations need to override just those
         * two.
         */
        fun error(tag: String, message: String, throwable: Throwable? = null) = e(tag, message, throwable)
        fun warn(tag: String, message: String, throwable: Throwable? = null) = w(tag, message, throwable)
    }

    private val loggerProvider = lazy {
        runCatching { TagCallable("").call() }.getOrElse { TagLogger("") }
    }

    val logger: TaggedLogger get() = loggerProvider.value

    fun loggerFor(tag: String): TaggedLogger {
        return runCatching { TagCallable(tag).call() }.getOrElse { TagLogger(tag) }
    }

    interface DebugConfig {
        var debug: Boolean
    }

    private val configProvider = lazy {
        runCatching { AdContext() }.getOrElse { ItemAdapter() }
    }

    val config: DebugConfig get() = configProvider.value
}
