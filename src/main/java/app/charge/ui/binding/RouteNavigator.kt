/*
 * Builds routes with Router2, attaches one string extra under a decoded key, and navigates with
 * the given context. The callback variants all lead into navigateWithStringAndCallback, which lets
 * the caller edit the Postcard between building and navigating. The other variants lead into
 * navigateWithString, which navigates right away.
 */
package app.charge.ui.binding

import android.content.Context
import app.router.launcher.Router2
import app.util.crypto.text.codec.TextDecoder
import com.alibaba.android.arouter.facade.Postcard
import com.x.q.NativeStringDecoder

object RouteNavigator {

    /**
     * navigateWithCallback, navigateWithCallbackAlt and navigateWithCallbackDefault differ only in
     * the decoded path they pass. Each forwards value and callback unchanged.
     */
    fun navigateWithCallback(context: Context, value: String, callback: (Postcard) -> Unit) {
        navigateWithStringAndCallback(context, TextDecoder.decodeText(byteArrayOf(), 100), value, callback)
    }

    fun navigateWithCallbackAlt(context: Context, value: String, callback: (Postcard) -> Unit) {
        navigateWithStringAndCallback(context, TextDecoder.decodeText(byteArrayOf(), 209), value, callback)
    }

    fun navigateWithString(context: Context, path: String, value: String) {
        Router2.getInstance().build(path)
            .withString(
                NativeStringDecoder.decodeString(byteArrayOf(), 0x9F),
                value
            )
            .navigation(context)
    }

    // The callback may add further extras to the postcard before navigation.
    fun navigateWithStringAndCallback(context: Context, path: String, value: String, callback: (Postcard) -> Unit) {
        // The extra is set before the callback runs, so a callback that writes the same key
        // replaces the value.
        val postcard = Router2.getInstance().build(path)
            .withString(
                NativeStringDecoder.decodeString(byteArrayOf(), 0x69),
                value
            )
        callback(postcard)
        postcard.navigation(context)
    }

    fun navigateWithCallbackDefault(context: Context, value: String, callback: (Postcard) -> Unit) {
        navigateWithStringAndCallback(
            context,
            NativeStringDecoder.decodeString(byteArrayOf(), 0xD3),
            value,
            callback
        )
    }

    /**
     * navigate, navigateWithDefault and navigateSimple likewise differ only in the decoded path,
     * and they navigate without a callback.
     */
    fun navigate(context: Context, value: String) {
        navigateWithString(context, TextDecoder.decodeText(byteArrayOf(), 77), value)
    }

    fun navigateWithDefault(context: Context, value: String) {
        navigateWithString(context, TextDecoder.decodeText(byteArrayOf(), 108), value)
    }

    fun navigateSimple(context: Context, value: String) {
        navigateWithString(
            context,
            NativeStringDecoder.decodeString(byteArrayOf(), 0x9B),
            value
        )
    }
}
