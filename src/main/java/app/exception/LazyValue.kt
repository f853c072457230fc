/*
 * Computes a value once through createValue on first request and caches it, using double-checked
 * locking so concurrent callers share one result.
 */
package app.exception

import app.util.crypto.string.decode.TextDecoder

/**
 * 延迟创建并缓存的值
 */
abstract class LazyValue<T> {

    @Volatile
    private var value: T? = null

    /**
     * 同步锁
     */
    private val lock = Any()

    fun peekValue(): T? {
        return value
    }

    fun storeValue(t: T?) {
        value = t
    }

    /**
     * 获取一个值
     * 使用单例模式
     * @return 值
     */
    fun obtainValue(): T {
        // The unlocked volatile read serves the cached case; a null result from createValue is not
        // kept, so it runs again next call.
        return value ?: synchronized(lock) {
            val created = value ?: createValue()
            value = created
            created
        }
    }

    /**
     * 创建要获取的值
     * @return 值
     */
    abstract fun createValue(): T

    fun setValue(t: T?) {
        value = t
    }

    companion object {

        @JvmField
        val cacheKey: String = TextDecoder.decodeText(byteArrayOf(), 136)
    }
}
