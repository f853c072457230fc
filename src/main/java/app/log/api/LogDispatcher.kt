package app.log.api

import java.util.concurrent.CopyOnWriteArrayList

/** The log listeners that the analytics session adds and removes; each is held once. */
class LogDispatcher private constructor() {

    private val listeners = CopyOnWriteArrayList<Logger2>()

    fun addListener(listener: Logger2): Boolean = listeners.addIfAbsent(listener)

    fun removeListener(listener: Logger2): Boolean = listeners.remove(listener)

    companion object {
        @JvmStatic
        val instance: LogDispatcher = LogDispatcher()
    }
}
