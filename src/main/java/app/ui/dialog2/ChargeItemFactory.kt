/*
 * Maps a string key to a ChargeItem with a preset icon, title and subtitle. The key is matched
 * against decoded constants, and an empty fallback item is returned when nothing matches. Every
 * item keeps the key it was requested with.
 */
package app.ui.dialog2

import app.core.viewmodel.AppContextHolder
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder.decodeString
import com.huandg.charge.R

object ChargeItemFactory {
    fun forKey(key: String): ChargeItem {
        AppContextHolder.currentContext()

        // Each branch compares the key with a decoded string using equals, and the first match
        // wins. Any other key, including an empty one, gets icon 0 with an empty title and
        // subtitle. Callers can detect this fallback by checking for icon 0.
        return when (key) {
            decodeString(byteArrayOf(), 155) -> ChargeItem(
                iconRes = R.mipmap.rli,
                title = decodeString(byteArrayOf(), 136),
                subtitle = decodeText(byteArrayOf(), 100),
                key = key
            )

            decodeString(byteArrayOf(), 41) -> ChargeItem(
                iconRes = R.drawable.gdy,
                title = decodeString(byteArrayOf(), 245),
                subtitle = decodeText(byteArrayOf(), 21),
                key = key
            )

            decodeString(byteArrayOf(), 118) -> ChargeItem(
                iconRes = R.drawable.qkt,
                title = decodeString(byteArrayOf(), 111),
                subtitle = decodeText(byteArrayOf(), 1),
                key = key
            )

            else -> ChargeItem(
                iconRes = 0,
                title = "",
                subtitle = "",
                key = key
            )
        }
    }
}
