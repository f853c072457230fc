/*
 * Reads settings from the shared DelegatingPreferences, fetched once on first use. isEnabled reads
 * a boolean flag that defaults to true when unset.
 */
package ad.lifecycle

import app.prefs2.DelegatingPreferences
import com.x.q.NativeStringDecoder

object SettingsStore {

    private val prefsLazy: Lazy<DelegatingPreferences> = lazy {
        DelegatingPreferences.instanceLazy.value
    }

    fun isEnabled(): Boolean {
        return getPrefs().getBoolean(NativeStringDecoder.decode(byteArrayOf(), 14), true)
    }

    fun getPrefs(): DelegatingPreferences {
        return prefsLazy.value
    }
}
