/*
 * Fills a caller-supplied map with context values: the network type, an int and a long from the
 * preference store, either the session region or a version-derived fallback, and another version
 * value. Writes replace any entries already under the same keys.
 */
package app.analytics.event

import android.content.Context
import app.data.local.PreferenceStore
import app.net.model.SessionManager
import app.network.info.NetworkUtils
import app.network.info.SystemInfo
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class ContextInfoCollector {
    fun fillContextInfo(context: Context, m: MutableMap<String, Any?>) {
        val paramMap = SessionManager.instance.appInfo

        // The network type is read with the session's context, not the context argument, which
        // only feeds the version lookup.
        m[decodeText(byteArrayOf(), 245)] =
                NetworkUtils.instance.getNetworkType(SessionManager.instance.context)

        PreferenceStore.instance.let { prefStore ->
            m[decodeText(byteArrayOf(), 156)] = prefStore.getIntValue()
            m[decodeText(byteArrayOf(), 229)] = prefStore.getLongValue()
        }

        val versionInfo = SystemInfo.instance.getAppVersion(context)
        val region: String? = paramMap.region
        // Without a configured region, the value from the version info is reported under another key
        if (region == null || region.isEmpty()) {
            m[decodeText(byteArrayOf(), 69)] = versionInfo.second
        } else {
            m[decodeText(byteArrayOf(), 175)] = region
        }

        m[NativeStringDecoder.decodeString(byteArrayOf(), 91)] = versionInfo.first
    }
}
