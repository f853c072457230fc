/*
 * Forwards each logging call, with tag, message and throwable unchanged, to the wrapped AdLogger;
 * the short names w and e go to warn and error.
 */
package app.logging3

import app.logging2.AdLogger

// Adapter exposing TaggedLogger backed by an AdLogger
class AdLoggerAdapter(private val delegate: AdLogger) : Logger2.TaggedLogger {
    override fun verbose(tag: String, message: String, throwable: Throwable?) { delegate.verbose(tag, message, throwable) }
    override fun info(tag: String, message: String, throwable: Throwable?) { delegate.info(tag, message, throwable) }
    override fun debug(tag: String, message: String, throwable: Throwable?) { delegate.debug(tag, message, throwable) }
    override fun w(tag: String, message: String, throwable: Throwable?) { delegate.warn(tag, message, throwable) }
    override fun e(tag: String, message: String, throwable: Throwable?) { delegate.error(tag, message, throwable) }
    /**
     * Wraps the delegate's sub-tagged logger in a new adapter, so chained withTag calls keep
     * returning TaggedLogger instances.
     */
    override fun withTag(tag: String): Logger2.TaggedLogger = AdLoggerAdapter(delegate.withSubTag(tag))
}
