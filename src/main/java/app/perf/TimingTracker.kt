/*
 * Keeps one named Stat per task in a locked map, creating it on first lookup. markStart stamps the
 * start time, and setMarked stamps the end time and a success flag, then passes the tracker to
 * AdConfig. isActive means the task ended with success, isMarked means it started and ended
 * without success, and isStale means it never started or ended without success.
 */
package app.perf

import androidx.collection.ArrayMap
import ads.config.core.AdConfig

class TimingTracker private constructor() {
    companion object {

        @JvmStatic
        val instance by lazy {
            TimingTracker()
        }

        @JvmName("instanceOf")
        fun getInstance(): TimingTracker = instance

        @JvmStatic
        fun getInstanceLazy(): TimingTracker = instance
    }

    data class Stat(var name: String) {

        var startTime: Long = 0
        var endTime: Long = 0
        var enabled = false
        /**
         * For example, a start of 1000 and an end of 1250 give 250; before the end is stamped the
         * result is negative.
         */
        val duration : Long get() = endTime - startTime
        val isComplete : Boolean
            get() {
                return  endTime > 0 && enabled
            }
    }

    private val stats = ArrayMap<String, Stat>()

    /**
     * returns true if the named task has not been started, or has finished without
     * an indication of success.
     */
    fun isStale(name: String) : Boolean {
        val stat = getStat(name)
        return stat.startTime == 0L || (stat.endTime > 0 && !stat.enabled)
    }

    fun markStart(name: String) {
        getStat(name).startTime = System.currentTimeMillis()
    }

    fun getStat(name: String) : Stat {
        synchronized(stats) {
            // Every lookup, including read-only queries such as isStale, stores a fresh Stat when
            // the name is unknown.
            return stats[name] ?: Stat(name)
            .also {
                stats[name] = it
            }
        }
    }

    /**
     * @deprecated use mark start, mark finish
     */
    @Deprecated("use mark start, mark finish")
    fun mark(name: String, enabled: Boolean) {
        setMarked(name, enabled)
    }

     fun isMarked(name: String): Boolean {
        return getStat(name)?.let { stat ->
            stat.startTime > 0 && stat.endTime > 0 && !stat.enabled
        } ?: false
    }

    fun isActive(name: String): Boolean {
        return getStat(name).isComplete
    }

    fun setMarked(name: String, enabled: Boolean) {
        val stat = getStat(name)
        stat.endTime = System.currentTimeMillis()
        stat.enabled = enabled
        AdConfig.getInstance().dispatchState(this)
    }

}
