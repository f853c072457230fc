/*
 * Fans each Reporter call out to every registered listener through one lazily created shared
 * instance. track delivers on a background coroutine, but flush runs on the caller's thread
 * without waiting for those deliveries. So a flush can reach listeners before events tracked just
 * earlier.
 */
package app.config.session

import app.text.builder.TextHelper
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class EventDispatcher private constructor() : Reporter {

    companion object {
        @JvmStatic
        val instance: EventDispatcher by lazy { EventDispatcher() }
    }

    private val listeners = mutableListOf<Reporter>()
    private val lock = ReentrantReadWriteLock()
    /**
     * SupervisorJob keeps one failed delivery from cancelling the scope and any later launches.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    fun addListener(listener: Reporter) {
        lock.writeLock().withLock { listeners.add(listener) }
    }

    fun removeListener(listener: Reporter) {
        lock.writeLock().withLock { listeners.remove(listener) }
    }

    override fun track(event: String?, params: Map<String, Any>?) {
        val finalParams = TextHelper.newArrayMapFromKey(byteArrayOf(), 25, event)
        // The caller's entries overwrite same-named keys from the base map, and every listener
        // receives this same map instance.
        params?.let { finalParams.putAll(it) }

        scope.launch {
            // The read lock lets deliveries overlap, while addListener and removeListener wait
            // until the pass ends.
            lock.read {
                listeners.forEach { listener ->
                    try {
                        listener.track(event, finalParams)
                    } catch (e: Exception) {
                        // Ignore failure so other listeners still run
                    }
                }
            }
        }
    }

    override fun flush() {
        lock.read {
            listeners.forEach { listener ->
                try {
                    listener.flush()
                } catch (e: Exception) {
                }
            }
        }
    }
}
