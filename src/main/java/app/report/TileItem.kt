/*
 * Holds the data for one tile: fixed fields set at construction, plus mutable listeners, position
 * values and a map of extra values keyed by string. Callers store extras with putExtra and read
 * them back with getExtra. Because it is a data class, equality, hashing and copy use only the
 * constructor fields, not the mutable properties or extras.
 */
package app.report

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.download.model.ResultCallback2
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

data class TileItem(
    val slotId: Int,
    val titleText: String,
    val subtitle: String,
    val anchor: View,
    val countValue: Int,
    val tags: List<String>?,
    val label: String,
    val caption: String,
    val image: Bitmap?
) {
    var note: String = ""
    var clickListener: View.OnClickListener? = null
    var closeListener: View.OnClickListener? = null
    var viewGetter: ResultCallback2<ViewGroup, List<View>>? = null
    var index: Int = 0
    // Created lazily on the first putExtra call
    private var extras: MutableMap<String, Any>? =null

    var order = 0

    /**
     * Storing under an existing key overwrites the earlier value.
     */
    fun putExtra(key: String, value: Any) {
        extras?:run {
            extras = HashMap()
        }
        // The non-null assertion holds because the lines above create the map whenever it is still
        // null.
        extras!![key] = value
    }
    /**
     * Returns null both when no extra was ever stored and when the key is absent.
     */
    fun getExtra(key: String): Any? {
        return extras?.get(key)
    }

    companion object {
        // Encoded string constants, decoded when the class is loaded
        @JvmField val LABEL_1 = NativeStringDecoder.decode(byteArrayOf(), 223)
        @JvmField val LABEL_2 = decodeText(byteArrayOf(), 162)
        @JvmField val LABEL_3 = decodeText(byteArrayOf(), 185)
        @JvmField val LABEL_4 = NativeStringDecoder.decode(byteArrayOf(), 5)
        @JvmField val LABEL_5 = NativeStringDecoder.decode(byteArrayOf(), 74)
        @JvmField val LABEL_6 = decodeText(byteArrayOf(), 72)
        @JvmField val LABEL_7 = NativeStringDecoder.decode(byteArrayOf(), 167)
        @JvmField val LABEL_8 = NativeStringDecoder.decode(byteArrayOf(), 147)
        @JvmField val LABEL_9 = NativeStringDecoder.decode(byteArrayOf(), 182)
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_THREE = 3
        const val TYPE_FOUR = 4
    }
}
