/*
 * Holds one lazily built value. Subclasses supply create(), and getOrCreate() builds and stores it
 * under the lock while the field reads null. The setters replace or clear the stored value without
 * locking.
 */
package app.cache.core

import app.util.crypto.TextDecoder

abstract class LazyHolder<T> {

    @Volatile
    private var value: T? = null
    private val lock = Any()

    abstract fun create(): T

    fun getOrCreate(): T {
        // Reads the volatile field once, so the null check and the returned value use the same
        // snapshot.
        var result = value

        if (result == null) {
            synchronized(lock) {
                result = create()
                value = result
            }
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    fun setValue(newValue: T?) {
        this.value = newValue
    }

    fun peekValue(): T? {
        return value
    }

    fun setValueDirect(newValue: T) {
        value = newValue
    }

    companion object {
        @JvmField
        val DEFAULT_KEY = TextDecoder.decodeText(byteArrayOf(), 231)
    }
}
