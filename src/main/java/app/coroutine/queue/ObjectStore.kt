package app.coroutine.queue

import java.util.concurrent.ConcurrentHashMap

/**
 * Values one screen hands to the next by key (a fragment to host, a callback, a flag): put before starting
 * the next screen, read there. [tryGet] takes a value out; [get] leaves it in.
 */
class ObjectStore private constructor() {

    private val values = ConcurrentHashMap<Any, Any>()

    fun put(key: Any, value: Any) {
        values[key] = value
    }

    fun save(key: Any, value: Any) = put(key, value)

    operator fun get(key: Any): Any? = values[key]

    fun tryGet(key: Any): Any? = values.remove(key)

    companion object {
        private val shared = ObjectStore()

        @JvmStatic
        fun getInstance(): ObjectStore = shared
    }

    /** The same store under the names the clean and navigation screens call it by. */
    object CleanStore {
        @get:JvmName("shared")
        val instance: ObjectStore get() = shared

        val store: ObjectStore get() = shared

        @JvmStatic
        fun instance(): ObjectStore = shared

        @JvmStatic
        fun getInstance(): ObjectStore = shared

        @JvmStatic
        fun store(): ObjectStore = shared
    }
}
