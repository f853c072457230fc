/*
 * Keeps a shared map guarded by a read-write lock, plus a Handler on its own HandlerThread;
 * posting clearTask to that handler empties the map off the caller's thread.
 */
package app.cache.background

import android.os.Handler
import android.os.HandlerThread
import com.x.q.NativeStringDecoder
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class ThreadCache {
    private val handlerThread by lazy {
        HandlerThread(NativeStringDecoder.decodeString(byteArrayOf(), 24)).apply { start() }
    }
    /**
     * Reading looper starts the lazy thread, so the thread runs as soon as an instance exists.
     */
    val handler = Handler(handlerThread.looper)
    val entries = HashMap<Any, Any>(16)
    val lock = ReentrantReadWriteLock()
    val clearTask = ClearTask()

    // Returns the value stored for the key and removes it from the cache
    fun takeAndRemove(key: Any): Any? {
        // Returns null for a missing key, without taking the write lock.
        lock.read { entries[key] }?.also {
            lock.write { entries.remove(key) }
            return it
        }
        return null
    }

    inner class ClearTask : Runnable {
        override fun run() {
            lock.write { entries.clear() }
        }
    }

    companion object {
        @JvmField
        var sInstance: ThreadCache? = null
    }
}
