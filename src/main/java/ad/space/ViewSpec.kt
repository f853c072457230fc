/*
 * Holds the data for one ad view slot: fixed constructor values such as the type code, the View
 * and its span, plus mutable display state, callbacks and a lazily created extras map. Being a
 * data class, its equals, hashCode and copy use only the constructor properties.
 */
package ad.space

import android.view.View
import app.state.bundle.Action2
import app.ad.view.AdViewSlots
import app.util.crypto.text.codec.TextDecoder
import com.x.q.NativeStringDecoder

data class ViewSpec(
    val type: Int,
    val name: String,
    val key: String,
    val view: View,
    val span: Int,
    val items: List<String>?,
    val caption: String,
    val description: String,
) {
    /**
     * TYPE_FOURTH is the value AspectRatioLayout checks to switch into ratio mode.
     */
    companion object {
        const val TYPE_FIRST = 1
        const val TYPE_SECOND = 2
        const val TYPE_THIRD = 3
        const val TYPE_FOURTH = 4
    }

    var subtitle: String? = null
    var title: String? = null
    var position: Int = 0
    var state: String = ""
    var count: Int = 0

    /**
     * Stays null until the first putExtra, so getExtra returns null both when nothing was stored
     * and when the key is missing.
     */
    private var extras: MutableMap<String, Any>? = null

    var clickListener: View.OnClickListener? = null
    var dataSource: Action2<AdViewSlots>? = null
    var tag: Any? = null

    fun getExtra(key: String) = extras?.get(key)

    fun putExtra(key: String, value: Any) {
        val map = extras ?: HashMap<String, Any>().also { extras = it }
        map[key] = value
    }

    /**
     * Emits the constructor properties in declaration order, each after a decoded label, and ends
     * with ')'; the mutable properties and extras are left out.
     */
    override fun toString(): String {
        return buildString {
            append(NativeStringDecoder.decode(byteArrayOf(), 219)).append(type)

            append(TextDecoder.decode(byteArrayOf(), 247)).append(name)

            append(NativeStringDecoder.decode(byteArrayOf(), 34)).append(key)

            append(NativeStringDecoder.decode(byteArrayOf(), 73)).append(view)

            append(TextDecoder.decode(byteArrayOf(), 104)).append(span)
            append(TextDecoder.decode(byteArrayOf(), 110)).append(items)
            append(TextDecoder.decode(byteArrayOf(), 37)).append(caption)

            append(NativeStringDecoder.decode(byteArrayOf(), 237)).also { it.append(description) }.append(')')
        }
    }
}
