/*
 * Forwards every TaggedLogger call, unchanged, to one logger obtained from Logger2, mapping the
 * short e and w methods onto error and warn.
 */
package app.logging.flow

import app.logging3.Logger2
import app.util.crypto.decodeText

internal object LogDelegate : Logger2.TaggedLogger {
    /**
     * Created once when the object is first used, and all calls share this instance.
     */
    private val delegate = Logger2.loggerFor(decodeText(byteArrayOf(), 115))

    override fun e(
        tag: String,
        message: String,
        throwable: Throwable?
    ) {
        delegate.error(tag, message, throwable)
    }

    override fun debug(
        tag: String,
        message: String,
        throwable: Throwable?
    ) {
        delegate.debug(tag, message, throwable)
    }

    override fun info(
        tag: String,
        message: String,
        throwable: Throwable?
    ) {
        delegate.info(tag, message, throwable)
    }

    override fun verbose(
        tag: String,
        message: String,
        throwable: Throwable?
    ) {
        delegate.verbose(tag, message, throwable)
    }

    /**
     * Returns the delegate's own tagged logger, so later calls through it bypass this object.
     */
    override fun withTag(tag: String): Logger2.TaggedLogger {
        return delegate.withTag(tag)
    }

    override fun w(
        tag: String,
        message: String,
        throwable: Throwable?
    ) {
        delegate.warn(tag, message, throwable)
    }
}
