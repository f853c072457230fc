package app.recents.exclude

import app.ads.config.RemoteConfig
import app.core.net.api.AppSdk
import app.util.crypto.decodeText

fun whenRecentsAllowed(block: (Boolean) -> Unit) {
    // Invert isExcludedFromRecents() check
    if (!isExcludedFromRecents()) {
        block(false)
    }
}

private fun matchesBlockedProcess(): Boolean {
    return AppSdk.getChannel()
        .equals(decodeText(byteArrayOf(), 42), ignoreCase = true)
}

fun isExcludedFromRecents(): Boolean {
    if (!AppSdk.isDebugChannel()) {
        return true
    }

    val config = RemoteConfig.getService()
    if (config != null && config.hasAnyConfig()) {
        val accountInfo = config.floatConfig
        return accountInfo?.hasChannel ?: false
    }

    return matchesBlockedProcess().not()
}
