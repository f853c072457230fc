/*
 * Keeps two SyncRecord slots, each cached in a field and persisted through TimeSyncStore2, and
 * derives current times from NetworkTimeSync's cached record. getCachedSession and
 * getLatestSession reload a slot whenever its in-memory record is missing or not fresh, and
 * replace a stale stored record with a new one. The ensure methods create a record only when
 * neither memory nor storage has one. awaitRemainingTime runs a remote sync, then fills in
 * serverTime on stored records that were created without it.
 */
package app.time.sync

import android.os.SystemClock
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

@Deprecated("complicated, not clear")
class SessionTimer private constructor() {

    private val remoteClock by lazy { NetworkTimeSync() }

    private var cachedSession: SyncRecord? = null

    private var cachedLatestSession: SyncRecord? = null

    companion object {

        @JvmField
        val tag = decodeText(byteArrayOf(), 132)

        private val lazyInstance = lazy { SessionTimer() }

        @JvmStatic
        fun getInstance(): SessionTimer = lazyInstance.value
    }

    /**
     * Stamps three clocks at once: extrapolated server time (0 without a fresh sync), wall-clock
     * time and elapsed realtime, which later arithmetic subtracts from.
     */
    fun createSession(): SyncRecord {
        val session = SyncRecord()
        session.serverTime = getElapsedMillis()
        session.localTime = System.currentTimeMillis()
        session.elapsedBase = SystemClock.elapsedRealtime()
        return session
    }

    /**
     * Write-once: the first non-null record is kept and persisted, and later calls are ignored
     * while the field is set.
     */
    private fun cacheSession(session: SyncRecord?) {
        session ?: return
        if (cachedSession != null) return
        cachedSession = session
        TimeSyncStore2.save(NativeStringDecoder.decodeString(byteArrayOf(), 62), session)
    }

    private fun cacheLatestSession(session: SyncRecord?) {
        session ?: return
        if (cachedLatestSession != null) return
        cachedLatestSession = session
        TimeSyncStore2.save(NativeStringDecoder.decodeString(byteArrayOf(), 10), session)
    }

    fun getCachedSession(): SyncRecord? {
        // A fresh in-memory record is returned without touching storage; a null or stale one
        // triggers a reload.
        if (cachedSession?.isFresh != true) {
            val storage = TimeSyncStore2
            var cached = storage.load(decodeText(byteArrayOf(), 190))
            // Only a stored but stale record is replaced; a missing one stays null
            if (cached != null && !cached.isFresh) {
                cached = createSession()
                storage.save(NativeStringDecoder.decodeString(byteArrayOf(), 108), cached)
            }
            cachedSession = cached
        }
        return cachedSession
    }

    fun getLatestSession(): SyncRecord? {
        if (cachedLatestSession?.isFresh != true) {
            val storage = TimeSyncStore2
            var cached = storage.load(decodeText(byteArrayOf(), 128))
            if (cached != null && !cached.isFresh) {
                cached = createSession()
                storage.save(decodeText(byteArrayOf(), 31), cached)
            }
            cachedLatestSession = cached
        }
        return cachedLatestSession
    }

    /**
     * Creates and persists a record only when getCachedSession returns null.
     */
    fun ensureCachedSession() {
        val session = getCachedSession()
        if (session == null) cacheSession(createSession())
    }

    fun ensureLatestSession(): Boolean {
        val session = getLatestSession()
        if (session == null) cacheLatestSession(createSession())
        // Returns true whether or not a record was created.
        return true
    }

    fun getCachedSessionStart(): Long {
        // Returns 0 when no record is available.
        return getCachedSession()?.estimateNow() ?: 0
    }

    fun getLatestSessionStart(): Long {
        return getLatestSession()?.estimateNow() ?: 0
    }

    fun getCurrentTimeMillis(): Long {
        val current = getElapsedMillis()
        // A result of 0 from getElapsedMillis means there is no fresh sync, so wall-clock time is
        // used instead.
        return if (current > 0) current else System.currentTimeMillis()
    }

    // Server time extrapolated from the last fresh synced record, or 0 if there is none
    fun getElapsedMillis(): Long {
        val latest = remoteClock.getCachedRecord()
        return if (latest?.isFresh == true) {
            // With serverTime 50,000 at elapsedBase 1,000 and elapsed realtime now 4,000, this
            // gives 4,000 + 50,000 - 1,000 = 53,000.
            SystemClock.elapsedRealtime() + latest.serverTime - latest.elapsedBase
        } else 0
    }

    suspend fun awaitRemainingTime(): Long {
        val remaining = remoteClock.syncTime()
        // A non-positive result from syncTime skips all backfilling and is returned unchanged.
        if (remaining > 0) {
            val cachedSession = getCachedSession()
            if (cachedSession != null && cachedSession.serverTime <= 0) {
                // Moves remaining back by the time elapsed since the record was created: remaining
                // 10,000, elapsedBase 2,000 and now 5,000 give 7,000.
                cachedSession.serverTime =
                    remaining - (SystemClock.elapsedRealtime() - cachedSession.elapsedBase)
                TimeSyncStore2.save(
                    NativeStringDecoder.decodeString(byteArrayOf(), 137),
                    cachedSession
                )
            }

            val latestSession = getLatestSession()
            // The same backfill for the latest-session slot, saved separately.
            if (latestSession != null && latestSession.serverTime <= 0) {
                latestSession.serverTime =
                    remaining - (SystemClock.elapsedRealtime() - latestSession.elapsedBase)
                TimeSyncStore2.save(
                    NativeStringDecoder.decodeString(byteArrayOf(), 0),
                    latestSession
                )
            }
        }

        return remaining
    }
}
