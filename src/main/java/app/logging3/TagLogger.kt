/*
 * TagLogger is the TaggedLogger that Logger2 uses when TagCallable throws, and it writes through
 * Log2.traceThrowable only while Logger2.config.debug is true. Every level method does the same
 * work: it checks the debug switch, builds the message from the per-call tag, and logs under the
 * tag given at construction. withTag returns a new instance rather than changing this one.
 */
package app.logging3

import app.net.logging.facade.Log2
import app.text.builder.TextHelper

class TagLogger(
    private val tag: String,
) : Logger2.TaggedLogger {

    /**
     * This is read on every call, so a change to config.debug takes effect on the next log line.
     */
    private fun isDebugEnabled(): Boolean = Logger2.config.debug

    private fun formatMessage(tag: String, message: String): String {
        // An empty per-call tag leaves the message unchanged; otherwise TextHelper combines a
        // builder seeded with the tag and the message.
        val prefix = if (tag.isNotEmpty()) {
            val builder = TextHelper.builderOf(tag)
            TextHelper.appendDecodedTextReturn(ByteArray(0), 227, builder, message)
        } else {
            message
        }
        return prefix
    }

    override fun e(tag: String, message: String, throwable: Throwable?) {
        if (!isDebugEnabled()) return
        Log2.traceThrowable(this.tag, formatMessage(tag, message), throwable)
    }

    override fun debug(tag: String, message: String, throwable: Throwable?) {
        if (!isDebugEnabled()) return
        Log2.traceThrowable(this.tag, formatMessage(tag, message), throwable)
    }

    override fun info(tag: String, message: String, throwable: Throwable?) {
        if (!isDebugEnabled()) return
        Log2.traceThrowable(this.tag, formatMessage(tag, message), throwable)
    }

    override fun verbose(tag: String, message: String, throwable: Throwable?) {
        if (!isDebugEnabled()) return
        Log2.traceThrowable(this.tag, formatMessage(tag, message), throwable)
    }

    override fun w(tag: String, message: String, throwable: Throwable?) {
        if (!isDebugEnabled()) return
        Log2.traceThrowable(this.tag, formatMessage(tag, message), throwable)
    }

    override fun withTag(tag: String): Logger2.TaggedLogger {
        return TagLogger(tag)
    }
}
