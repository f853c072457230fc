/*
 * Wraps a list of AdProvider items, and toString joins a natively decoded prefix with that list.
 */
package app.tab.model

import app.ui.callback.action.AdProvider
import com.x.q.NativeStringDecoder

data class TabDataList(
    val items: List<AdProvider>
) {
    override fun toString(): String =
        NativeStringDecoder.decodeString(byteArrayOf(), 140) + items + ")"
}
