package app.logging3

import app.log.LogConfig
import app.logging2.AdLogger
import java.util.concurrent.Callable

class TagCallable(private val tag: String) : Callable<LoggerAdapter> {
    override fun call(): LoggerAdapter {
        return if (tag.isEmpty()) {
            LoggerAdapter(LogConfig)
        } else {
            val loggerTag = tag
            // Anonymous subclass carrying the tag as its overridden property
            LoggerAdapter(object : AdLogger() {
                override var tag: String = loggerTag
            })
        }
    }
}
