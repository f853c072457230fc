/*
 * Opens three fixed routes. Each decodes a path and a value on every call and passes them to
 * RouteNavigator.navigateWithString, which attaches the value as a string extra.
 */
package app.charge.ui.binding

import android.content.Context
import app.util.crypto.text.codec.TextDecoder
import com.x.q.NativeStringDecoder

object AppRoutes {

    fun launchHome(context: Context) {
        RouteNavigator.navigateWithString(
            context,
            NativeStringDecoder.decodeString(byteArrayOf(), 0xA9),
            NativeStringDecoder.decodeString(byteArrayOf(), 0xE5)
        )
    }

    fun launchLogin(context: Context) {
        // Unlike launchHome, the value here is decoded by TextDecoder while the path still comes
        // from NativeStringDecoder.
        RouteNavigator.navigateWithString(
            context,
            NativeStringDecoder.decodeString(byteArrayOf(), 0x03),
            TextDecoder.decodeText(byteArrayOf(), 125)
        )
    }

    fun launchMain(context: Context) {
        RouteNavigator.navigateWithString(
            context,
            TextDecoder.decodeText(byteArrayOf(), 37),
            TextDecoder.decodeText(byteArrayOf(), 222)
        )
    }
}
