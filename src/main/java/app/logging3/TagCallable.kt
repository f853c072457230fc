package app.logging3

import app.log.LogConfig
import app.logging2.AdLogger
import java.util.concurrent.Callable

class TagCallable(private val tag: String) : Callable<AdViewHolder> {
    override fun call(): AdViewHolder {
        return if (tag.isEmpty()) {
            AdViewHolder(LogConfig)
        } else {
            val loggerTag = tag
            // Anonymous subclass carrying the tag as its overridden property
            AdViewHolder(object : AdLogger() {
                override var tag: String = loggerTag
            })
        }
    }
}
