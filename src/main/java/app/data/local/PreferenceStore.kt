/*
 * Reads and writes an int, a long and a time long in one SharedPreferences file, opened lazily
 * from SessionManager's context in private mode. Getters return 0 when a key is absent; setters
 * use apply, so writes reach disk asynchronously while reads see them at once.
 */
package app.data.local

import android.content.SharedPreferences
import app.net.model.SessionManager
import app.util.crypto.strings.decodeText
import com.x.q.NativeStringDecoder

object PreferenceStore {
    @JvmField
    val instance: PreferenceStore = this

    private val intKey = NativeStringDecoder.decodeString(byteArrayOf(), 85)

    private val prefsLazy = lazy {
        SessionManager.getInstance().context.getSharedPreferences(
            NativeStringDecoder.decodeString(
                byteArrayOf(),
                232
            ), 0
        )
    }

    private fun getPrefs(): SharedPreferences = prefsLazy.value

    fun getIntValue() = getPrefs().getInt(intKey, 0)

    fun setLongValue(value: Long) {
        getPrefs().edit().putLong(longKey, value).apply()
    }

    fun getTimeValue() = getPrefs().getLong(timeKey, 0L)

    /**
     * Declared after the methods, yet set during object initialization, before any method can run.
     */
    private val timeKey = decodeText(byteArrayOf(), 8)

    private val longKey = NativeStringDecoder.decodeString(
        byteArrayOf(),
        56
    )

    fun getTimeKey() = timeKey

    fun setTimeValue(value: Long) = getPrefs().edit().putLong(timeKey, value).apply()

    fun getIntKey() = intKey

    fun setIntValue(value: Int) = getPrefs().edit().putInt(intKey, value).apply()

    fun getLongKey() = longKey

    fun getLongValue() = getPrefs().getLong(longKey, 0L)
}
