/*
 * Implements KvStore2 on one multi-process MMKV instance whose ID comes from NativeStringDecoder,
 * and forwards each typed get and put straight to the matching MMKV decode or encode call. The
 * instance is opened lazily, so no MMKV file is touched until the first read or write. section
 * returns this store for one decoded name and a NamedMmkvStore for any other name, which is how
 * callers reach other MMKV files.
 */
package app.storage

import android.os.Parcelable
import app.util.crypto.decodeText
import com.tencent.mmkv.MMKV
import com.x.q.NativeStringDecoder

class DefaultMmkvStore() : KvStore2 {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to getMmkv open the
     * instance only once.
     */
    val mmkv = lazy {
        MMKV.mmkvWithID(NativeStringDecoder.decode(byteArrayOf(), 73), MMKV.MULTI_PROCESS_MODE)
    }

    override fun getBytes(key: String): ByteArray? =
        getMmkv().decodeBytes(key)


    override fun putBytes(key: String, data: ByteArray) {
        getMmkv().encode(key, data)
    }

    override fun getBoolean(key: String, default: Boolean): Boolean =
        getMmkv().decodeBool(key, default)

    override fun getFloat(key: String, default: Float): Float =
        getMmkv().decodeFloat(key, default)

    override fun getInt(key: String, default: Int): Int =
        getMmkv().decodeInt(key, default)

    override fun getLong(key: String, default: Long): Long =
        getMmkv().decodeLong(key, default)

    /**
     * If MMKV returns null, the Elvis operator substitutes default, so callers always get a
     * non-null String.
     */
    override fun getString(key: String, default: String): String =
        getMmkv().decodeString(key, default) ?: default

    fun getMmkv(): MMKV = mmkv.value

    override fun putString(key: String, value: String) {
        getMmkv().encode(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        getMmkv().encode(key, value)
    }

    override fun getDouble(key: String, default: Double): Double = getMmkv().decodeDouble(key, default)

    override fun putParcelable(key: String, value: Parcelable) {
        getMmkv().encode(key, value)
    }

    override fun <T : Parcelable> getParcelable(key: String, className: Class<T>): T? =
        getMmkv().decodeParcelable(key, className)

    override fun putFloat(key: String, value: Float) {
        getMmkv().encode(key, value)
    }

    override fun putDouble(key: String, value: Double) {
        getMmkv().encode(key, value)
    }

    override fun putLong(key: String, value: Long) {
        getMmkv().encode(key, value)
    }

    override fun putInt(key: String, value: Int) {
        getMmkv().encode(key, value)
    }

    /**
     * A call with any other key builds a new NamedMmkvStore wrapper each time, because nothing
     * here caches the wrappers.
     */
    override fun section(key: String): KvStore2 = if (key == NativeStringDecoder.decode(byteArrayOf(), 161)) {
        this
    } else {
        NamedMmkvStore(key)
    }

    /**
     * This wipes only this store's MMKV file, so stores returned by section for other names keep
     * their data.
     */
    override fun clear() {
        getMmkv().clearAll()
    }

    override fun remove(key: String) {
        getMmkv().remove(key)
    }

    companion object {

        init {
            // Runs the string decoder once when the class is loaded.
            decodeText(byteArrayOf(), 186)
        }

    }
}
