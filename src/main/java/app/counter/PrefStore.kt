/*
 * Stores per-key int and long values in one storage section, each accessor joining the caller's
 * key with its own fixed suffix so a single key addresses several stored slots. PrefEntry objects,
 * one per key through getEntry, build on those accessors: recordAttempt bumps a running total and
 * an hourly count, then stamps the time of the update. hourChanged compares that stamp's
 * day-of-year and hour with the current time and zeroes the hourly count when either differs.
 * currentValue and updateStored both call hourChanged before they use the count. The storage
 * section is opened on first access.
 */
package app.counter

import app.storage.KvStore2
import app.storage.MmkvStore
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.util.Calendar

object PrefStore {
    /**
     * The section opens only on the first storage() call, so nothing touches the store until some
     * value is read or written.
     */
    private val storageLazy = lazy { MmkvStore.getInstance().section(NativeStringDecoder.decodeString(byteArrayOf(), 98)) }
    private val keyHashCache = HashMap<Int, String>(128)
    private val entryCache = HashMap<String, PrefEntry>(64)

    // Combined keys are cached by the hash of their two parts
    private fun hashedKey(key: String, suffix: String): String {
        // Example: parts hashing to 2 and 5 give 2*31+5 = 67. The Int arithmetic wraps on
        // overflow, which still yields the same cache key for the same pair.
        val cacheKey = key.hashCode() * 31 + suffix.hashCode()
        val cached = keyHashCache[cacheKey]
        if (cached != null) return cached
        val value = TextHelper.concatTwoStrings(key, suffix)
        keyHashCache[cacheKey] = value
        return value
    }

    private fun storage(): KvStore2 = storageLazy.value

    fun setInt(key: String, value: Int) {
        storage().putInt(hashedKey(key, NativeStringDecoder.decodeString(byteArrayOf(), 49)), value)
    }

    fun saveInt(key: String, value: Int) {
        storage().putInt(hashedKey(key, decodeText(byteArrayOf(), 202)), value)
    }

    fun putLong(key: String, value: Long) {
        storage().putLong(hashedKey(key, NativeStringDecoder.decodeString(byteArrayOf(), 251)), value)
    }

    fun getInt3(key: String): Int = storage().getInt(hashedKey(key, decodeText(byteArrayOf(), 163)), 0)

    fun getLong3(key: String): Long = storage().getLong(hashedKey(key, NativeStringDecoder.decodeString(byteArrayOf(), 4)), 0L)

    fun loadInt(key: String): Int = storage().getInt(hashedKey(key, decodeText(byteArrayOf(), 220)), 0)

    fun commitInt(key: String, value: Int) {
        storage().putInt(hashedKey(key, decodeText(byteArrayOf(), 155)), value)
    }

    fun readInt(key: String): Int = storage().getInt(hashedKey(key, NativeStringDecoder.decodeString(byteArrayOf(), 153)), 0)

    fun fetchInt(key: String): Int = storage().getInt(hashedKey(key, NativeStringDecoder.decodeString(byteArrayOf(), 140)), 0)

    fun storeInt(key: String, value: Int) {
        storage().putInt(hashedKey(key, NativeStringDecoder.decodeString(byteArrayOf(), 91)), value)
    }

    /**
     * Repeated calls with an equal key return the same PrefEntry, so its in-memory count is shared
     * by every caller of that key.
     */
    fun getEntry(key: String): PrefEntry {
        val existing = entryCache[key]
        if (existing != null) return existing
        val created = PrefEntry(key)
        entryCache[key] = created
        return created
    }

    private fun rawKey(key: String): String = key

    class PrefEntry(val key: String) {
        var count: Int = 0

        /**
         * Reads the total through fetchInt, writes base + 1 through saveInt, then updates the
         * hourly count. It returns the value read before the write.
         */
        fun recordAttempt(): Int {
            count += 1
            val base = fetchInt(key)
            saveInt(key, base + 1)
            updateStored()
            return base
        }

        fun currentValue(): Int {
            hourChanged()
            // A zero count means recordAttempt has not run on this entry, so 0 is returned without
            // reading storage. hourChanged runs first so that a previous hour's count is zeroed
            // before it is read.
            return if (count == 0) 0 else getInt3(key)
        }

        fun nextValue(): Int {
            val value = loadValue()
            storeValue(value + 1)
            return value
        }

        fun nextStored(): Int {
            val value = getStored()
            setStored(value + 1)
            return value
        }

        private fun updateStored() {
            val prev = getLastTimestamp()
            // A stamp under 1000 ms, such as the 0 that getLong3 returns for a key never written,
            // counts as no earlier update, so the hourly count restarts at 1.
            if (prev < 1_000L) {
                setStoredA(1)
            } else if (hourChanged()) {
                setStoredA(1)
            } else {
                // Same day and hour: the count read through getInt3 grows by one.
                setStoredA(getInt3(key) + 1)
            }
            // The time is stamped after the count is written, so the next call compares against
            // this attempt's hour.
            setLastTimestamp(System.currentTimeMillis())
        }

        // Resets the hourly count when the last timestamp falls in another hour
        private fun hourChanged(): Boolean {
            val prevCal = Calendar.getInstance().apply { timeInMillis = getLastTimestamp() }
            val now = Calendar.getInstance()
            // Both fields must match. For example, 10:59 and 11:00 on the same day differ in hour.
            return if (now.get(Calendar.DAY_OF_YEAR) == prevCal.get(Calendar.DAY_OF_YEAR) &&
                now.get(Calendar.HOUR_OF_DAY) == prevCal.get(Calendar.HOUR_OF_DAY)
            ) {
                false
            } else {
                setStoredA(0)
                true
            }
        }

        fun setLastTimestamp(value: Long) {
            putLong(key, value)
        }

        fun setStoredA(value: Int) {
            setInt(key, value)
        }

        fun getLastTimestamp(): Long = getLong3(key)

        fun getStored(): Int = loadInt(key)

        fun loadValue(): Int = readInt(key)

        fun setStored(value: Int) {
            commitInt(key, value)
        }

        fun getStoredValue(): Int = fetchInt(key)

        fun saveValue(value: Int) {
            saveInt(key, value)
        }

        fun storeValue(value: Int) {
            storeInt(key, value)
        }
    }
}
