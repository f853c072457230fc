/*
 * Invoked as a no-argument function. It logs a debug event for the entry at the fixed position,
 * then opens that entry's ad screen.
 */
package app.banner.indicator

import app.ui.callback.action.AdProvider
import app.tracking.events.EventTracker
import com.x.q.NativeStringDecoder
import app.util.crypto.decodeText
import oOO00Oo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.oOO0OOoo_2

class ItemTypeLogAction(
    val adapter: oOO0OOoo_2<*, *>,
    val position: Int,
    val provider: AdViewHolder
) : () -> Unit {
    override fun invoke() {
        val item = adapter.o0o00o00()[position] as AdProvider
        val type = item.type
        // event value for the clicked item's type
        val typeName = when (type) {
            0 -> decodeText(byteArrayOf(), 105)
            1 -> decodeText(byteArrayOf(), 252)
            2 -> NativeStringDecoder.decode(byteArrayOf(), 182)
            else -> ""
        }
        EventTracker.trackDebug(
            NativeStringDecoder.decode(byteArrayOf(), 224),
            mapOf(
                NativeStringDecoder.decode(byteArrayOf(), 75) to typeName,
                decodeText(byteArrayOf(), 38) to decodeText(byteArrayOf(), 211)
            )
        )
        // Runs only after the event has been sent.
        item.openAdScreen(provider.oOO00Oo(), item.type)
    }
}
