/*
 * Keeps two persisted time samples, a main one and a backup, each tied to the wall clock and to
 * SystemClock.elapsedRealtime, and estimates current time from them. Each sample is cached in a
 * field and reloaded from TimeRecordStore when the field is null or fails isConsistent(). A stored
 * sample that is inconsistent is replaced by a fresh createTimer() sample and saved.
 * ensureMainTimer and ensureBackupTimer create a sample only when none can be loaded. awaitElapsed
 * later fetches a synced time through TimeFetcher and fills in serverTime on samples created
 * before a sync existed. Callers reach the single instance through the companion's lazy instance.
 */
package app.storage.usage

import android.os.SystemClock
import app.update.work.UpdateWorker
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

/**
 * The constructor is private, so the only instance comes from the companion.
 */
class UsageTracker private constructor() {
    private var mainTimer: TimeSample? = null
    private var backupTimer: TimeSample? = null
    /**
     * The TimeFetcher is created on first use and shared by syncing and by currentUsage.
     */
    private val fileManagerLazy: Lazy<TimeFetcher> = lazy { TimeFetcher() }

    /**
     * Null is ignored, and an already cached main sample is never overwritten, so the first saved
     * sample stays for the life of this instance.
     */
    private fun saveMainTimer(timer: TimeSample?) {
        if (timer == null) {
            return
        }
        if (mainTimer != null) {
            return
        }
        mainTimer = timer
        TimeRecordStore.saveRecord(NativeStringDecoder.decodeString(byteArrayOf(), 65), timer)
    }

    private fun getFileManager(): TimeFetcher {
        return fileManagerLazy.value
    }

    /**
     * Same rules as saveMainTimer, applied to the backup sample.
     */
    private fun saveBackupTimer(timer: TimeSample?) {
        if (timer == null) {
            return
        }
        if (backupTimer != null) {
            return
        }
        backupTimer = timer
        TimeRecordStore.saveRecord(NativeStringDecoder.decodeString(byteArrayOf(), 162), timer)
    }

    // Fetches the synced time and backfills the server time of stored samples that lack it.
    suspend fun awaitElapsed(): Long {
        val longValue: Long = getFileManager().syncTime()
        // A non-positive result is treated as a failed sync: no sample is changed, but the value
        // is still returned.
        if (longValue > 0L) {
            val sample: TimeSample? = getMainTimer()
            if (sample != null && sample.serverTime <= 0L) {
                // Works back from the synced time to its value when the sample was taken: synced
                // 10,000, now 5,000, base 2,000 gives serverTime 7,000.
                sample.serverTime = longValue - (SystemClock.elapsedRealtime() - sample.elapsedRealtimeBase)
                TimeRecordStore.saveRecord(NativeStringDecoder.decodeString(byteArrayOf(), 30), sample)
            }
            val backupSample: TimeSample? = getBackupTimer()
            if (backupSample != null && backupSample.serverTime <= 0L) {
                backupSample.serverTime = longValue - (SystemClock.elapsedRealtime() - backupSample.elapsedRealtimeBase)
                TimeRecordStore.saveRecord(decodeText(byteArrayOf(), 27), backupSample)
            }
        }
        return longValue
    }

    fun getMainTimer(): TimeSample? {
        val timer = mainTimer
        if (timer == null || !timer.isConsistent()) {
            var sample: TimeSample? = TimeRecordStore.loadRecord(NativeStringDecoder.decodeString(byteArrayOf(), 138))
            // A null load stays null so that ensureMainTimer can create the sample; only an
            // inconsistent load is replaced and saved here.
            if (sample != null && !sample.isConsistent()) {
                sample = createTimer()
                TimeRecordStore.saveRecord(NativeStringDecoder.decodeString(byteArrayOf(), 187), sample)
            }
            mainTimer = sample
        }
        return mainTimer
    }

    fun createTimer(): TimeSample {
        val timer = TimeSample()
        // Is 0 when no consistent synced sample is cached, which leaves serverTime for
        // awaitElapsed to fill in later.
        timer.serverTime = currentUsage()
        timer.wallClockBase = System.currentTimeMillis()
        timer.elapsedRealtimeBase = SystemClock.elapsedRealtime()
        return timer
    }

    fun ensureMainTimer() {
        if (getMainTimer() == null) {
            saveMainTimer(createTimer())
        }
    }

    fun ensureBackupTimer(): Boolean {
        if (getBackupTimer() == null) {
            saveBackupTimer(createTimer())
        }
        // Schedules UpdateWorker with 0 on every call, even when a backup already existed, and
        // always returns true.
        UpdateWorker.enqueue(0L)
        return true
    }

    fun getBackupElapsed(): Long {
        val sample: TimeSample? = getBackupTimer()
        // Gives 0 when no backup sample can be loaded or created.
        return if (sample != null) sample.estimateCurrentTime() else 0L
    }

    fun currentUsage(): Long {
        val sample: TimeSample? = getFileManager().cachedSample
        val l: Long
        if (sample != null && sample.isConsistent()) {
            val elapsedRealtime: Long = SystemClock.elapsedRealtime()
            // Advances the synced time by the elapsed time since it was taken: serverTime 1,000,
            // base 400 and now 900 give 1,500.
            l = sample.serverTime + elapsedRealtime - sample.elapsedRealtimeBase
        } else {
            l = 0L
        }
        return l
    }

    fun getBackupTimer(): TimeSample? {
        val timer = backupTimer
        if (timer == null || !timer.isConsistent()) {
            var sample: TimeSample? = TimeRecordStore.loadRecord(decodeText(byteArrayOf(), 144))
            // Same reload rules as getMainTimer, applied to the backup sample.
            if (sample != null && !sample.isConsistent()) {
                sample = createTimer()
                TimeRecordStore.saveRecord(NativeStringDecoder.decodeString(byteArrayOf(), 53), sample)
            }
            backupTimer = sample
        }
        return backupTimer
    }

    /** The last time sample synced from a time server, if any. */
    fun getLatestSample(): TimeSample? = getFileManager().cachedSample

    fun getMainElapsed(): Long {
        val sample: TimeSample? = getMainTimer()
        return if (sample != null) sample.estimateCurrentTime() else 0L
    }

    companion object {
        val storageKey: String = NativeStringDecoder.decodeString(byteArrayOf(), 87)

        @JvmStatic
        val instance: UsageTracker
            get() = instanceLazy.value

        /**
         * Kotlin's default lazy is synchronized, so threads racing on first access still share one
         * instance.
         */
        private val instanceLazy: Lazy<UsageTracker> = lazy { UsageTracker() }
    }
}
