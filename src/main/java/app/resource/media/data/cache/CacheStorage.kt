/*
 * Reads and writes single values in PrefsStore, each under a key decoded at call time by
 * NativeStringDecoder or TextDecoder. getPage reads a stored string and passes it through
 * readValue, which uses GsonHelper to rebuild a MediaItem.
 */
package app.resource.media.data.cache

import app.cache.db.PrefsStore
import app.device.GsonHelper
import app.charge.ui.model.MediaItem
import app.util.crypto.text.codec.TextDecoder
import com.x.q.NativeStringDecoder

object CacheStorage {

    /**
     * Decoded once, when the object is first initialized, rather than on each access.
     */
    private val cacheKeyA = NativeStringDecoder.decode(byteArrayOf(), 215)
    private val cacheKeyB = TextDecoder.decodeText(byteArrayOf(), 42)
    private val cacheKeyC = TextDecoder.decodeText(byteArrayOf(), 0)
    @JvmField
    val cacheKeyD = TextDecoder.decodeText(byteArrayOf(), 230)

    /**
     * The cast to T is unchecked because of erasure, so a type mismatch surfaces where the value
     * is used.
     */
    fun <T> readValue(json: String, clazz: Class<T>): T =
        GsonHelper.fromJson5(json, clazz) as T

    fun putLong(value: Long) {
        PrefsStore.putLong(NativeStringDecoder.decode(byteArrayOf(), 216), value)
    }

    fun getBoolean(): Boolean = PrefsStore.remove(NativeStringDecoder.decode(byteArrayOf(), 62))

    fun getString(): String = PrefsStore.getString2(NativeStringDecoder.decode(byteArrayOf(), 105))

    fun putPage(value: MediaItem) {
        PrefsStore.putObject(TextDecoder.decodeText(byteArrayOf(), 89), value)
    }

    fun getLong(): Long = PrefsStore.getLong2(TextDecoder.decodeText(byteArrayOf(), 111))

    fun clearCache() {
        PrefsStore.putString(TextDecoder.decodeText(byteArrayOf(), 11), TextDecoder.decodeText(byteArrayOf(), 18))
    }

    fun getPage(): MediaItem = readValue(PrefsStore.getString2(NativeStringDecoder.decode(byteArrayOf(), 113)), MediaItem::class.java)

    fun clearKey() {
        PrefsStore.remove(NativeStringDecoder.decode(byteArrayOf(), 236))
    }
}
