/*
 * Answers yes/no checks from AppSdk and from RemoteConfig values compared against decoded keys and
 * constants. isAccessDenied combines the agreement flag with the session check.
 */
package app.charge.ui.binding

import app.core.net.api.AppSdk
import app.ads.config.RemoteConfig
import app.util.crypto.text.codec.TextDecoder
import com.x.q.NativeStringDecoder

object NavigationGuard {

    fun isAccessDenied(): Boolean = isFlagEnabled() || isSessionInvalid()

    fun isFlagEnabled(): Boolean = AppSdk.isAgreed()

    // A missing service counts as invalid as well.
    fun isSessionInvalid(): Boolean = RemoteConfig.getService()?.hasAnyConfig() != true

    fun isDefaultRoute(): Boolean =
        RemoteConfig.getString(TextDecoder.decodeText(byteArrayOf(), 54)) == TextDecoder.decodeText(byteArrayOf(), 60)

    /**
     * An empty config value and a value equal to the decoded constant are treated the same way.
     */
    fun isEmptyOrDefault(): Boolean {
        val value = RemoteConfig.getString(TextDecoder.decodeText(byteArrayOf(), 239))
        return value.isEmpty() || value == NativeStringDecoder.decodeString(byteArrayOf(0x92.toByte()), 0x71)
    }
}
