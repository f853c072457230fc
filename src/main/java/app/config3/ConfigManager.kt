/*
 * Holds app-wide settings and listener lists in one lazily created singleton. Session data comes
 * in through sessionLiveData, and currentSession reads its latest payload. Font level reads and
 * writes go straight to FontScaleManager's singleton, so this class keeps no copy of it. Listeners
 * are grouped under string keys. addListener and withFontLevel return this so that calls can be
 * chained.
 */
package app.config3

import androidx.appcompat.widget.fontscale.FontScaleManager
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import app.download.model.Outcome
import app.core.common.support.config.model.ConfigSink
import app.reader.chapter.model.EventListener2
import app.reader.chapter.model.SessionConfig
import com.x.q.NativeStringDecoder
import java.util.concurrent.TimeUnit

class ConfigManager {

    companion object {
        @JvmField
        val DEFAULT_KEY: String = NativeStringDecoder.decodeString(byteArrayOf(), 225)
        @get:JvmName("instance")
        val instance: ConfigManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ConfigManager()
        }

        @JvmStatic
        fun getInstance(): ConfigManager {
            return instance
        }
    }

    val sessionLiveData = MutableLiveData<Outcome<SessionConfig>>()
    val fontScaleLiveData = FontScaleManager.getInstance().fontScaleLiveData

    /**
     * Null until an Outcome has been posted, or when the posted Outcome has no payload.
     */
    val currentSession: SessionConfig? get() = sessionLiveData.value?.payload
    val fontLevel2: Int get() = FontScaleManager.getInstance().fontLevel

    var enabled = true
    var baseUrl = ""
    var sink: ConfigSink? = null
    var loggingEnabled = true

    /**
     * Three minutes converted to milliseconds gives 180000.
     */
    var timeoutMillis = TimeUnit.MILLISECONDS.convert(3, TimeUnit.MINUTES)
    var isReportEnabled = true
    var maxItems = 1
    var retryLimit = 3
    var cacheSize = 3
    var maxRetries = 0
    var listenersByKey: MutableMap<String, MutableList<EventListener2>> = ArrayMap()
        private set

    fun addListener(key: String, listener: EventListener2): ConfigManager {
        // getOrPut creates an empty list the first time a key is used; adding the same listener
        // twice stores it twice.
        listenersByKey.getOrPut(key) { mutableListOf() }.add(listener)
        return this
    }

    fun removeListeners(key: String) {
        // Drops every listener under the key at once; an unknown key changes nothing.
        listenersByKey.remove(key)
    }

    fun withFontLevel(level: Int): ConfigManager {
        FontScaleManager.getInstance().fontLevel = level
        return this
    }

    /**
     * Null for a key that was never added or has been removed; otherwise the stored mutable list
     * itself.
     */
    fun getListeners(key: String): List<EventListener2>? = listenersByKey[key]
}
