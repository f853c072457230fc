/*
 * Builds the logger adapter for a tag: an empty tag wraps LogConfig, and any other tag wraps a new
 * AdLogger subclass that carries it.
 */
package app.logging3

import app.log.LogConfig
import app.logging2.AdLogger
import java.util.concurrent.Callable

class TagCallable(private val tag: String) : Callable<AdLoggerAdapter> {
    override fun call(): AdLoggerAdapter {
        return if (tag.isEmpty()) {
            AdLoggerAdapter(LogConfig)
        } else {
            // Copied to a local because, inside the object, the name tag resolves to the
            // overriding property itself.
            val loggerTag = tag
            // Anonymous subclass carrying the tag as its overridden property
            AdLoggerAdapter(object : AdLogger() {
                override var tag: String = loggerTag
            })
        }
    }
}
