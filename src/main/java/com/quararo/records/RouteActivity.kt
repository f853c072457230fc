/*
 * Turns an incoming URI into a navigation and then closes itself. A missing or empty path ends the
 * activity at once. A path that splits into at least three segments is matched by its second
 * segment against the ConfigEntry keys and forwarded through Router2, or logged and dropped if no
 * key matches. Any other path is resolved asynchronously by ConfigStore, and a non-empty result is
 * navigated to through a RouterContextWrapper.
 */
package com.quararo.records

import app.core.net.api.AnalyticsReporter
import app.config.remote.store.entry.ConfigEntry
import app.config.store.ConfigStore
import app.router.launcher.Router2
import app.net.logging.facade.LogFacade
import app.core.viewmodel.BaseStatefulActivity
import app.navigation.fragment.RouterContextWrapper
import app.coroutine.queue.ObjectStore
import app.util.crypto.text.codec.decodeText
import com.x.q.NativeStringDecoder

class RouteActivity : BaseStatefulActivity() {

    companion object {
        private fun buildRouter(): LogFacade.TagLogger =
            LogFacade.getTaggedLogger(NativeStringDecoder.decodeString(byteArrayOf(), 35))
    }

    override fun onContentReady() {
        val fullPath = intent.data?.path
        val rawQuery = intent.data?.query
        // Also covers intents with no data at all, since path is then null.
        if (fullPath.isNullOrEmpty()) {
            buildRouter().warn(NativeStringDecoder.decodeString(byteArrayOf(), 134))
            finish()
            return
        }

        AnalyticsReporter.reportEvent(NativeStringDecoder.decodeString(byteArrayOf(), 105),
            mapOf(decodeText(byteArrayOf(), 238) to NativeStringDecoder.decodeString(byteArrayOf(), 180)))
        buildRouter().info(NativeStringDecoder.decodeString(byteArrayOf(), 31) + fullPath)
        val segments = fullPath.split(NativeStringDecoder.decodeString(byteArrayOf(), 253))
        // Only segments 1 and 2 are read, so any further segments are ignored.
        if (segments.size >= 3) {
            buildRouter().info(decodeText(byteArrayOf(), 193) + segments[1] + decodeText(byteArrayOf(), 119) + segments[2])
            // If several entries share a cfgKey, the first in declaration order wins.
            val matchedEntry = ConfigEntry.values().firstOrNull { it.cfgKey == segments[1] }
            if (matchedEntry != null) {
                Router2.getInstance().build(NativeStringDecoder.decodeString(byteArrayOf(), 102))
                    .withString(decodeText(byteArrayOf(), 252), matchedEntry.cfgKey)
                    .withString(decodeText(byteArrayOf(), 41), segments[2])
                    .withString(decodeText(byteArrayOf(), 53), rawQuery)
                    .navigation()
                finish()
                return
            }
            buildRouter().info(decodeText(byteArrayOf(), 238) + fullPath)
            finish()
            return
        }

        // The result arrives in a callback, and only a non-empty value leads to navigation.
        ConfigStore.getInstance().resolveValue(fullPath, rawQuery) { value ->
            if (value.isNotEmpty()) {
                // The flag is stored before navigation so that it is already set when the target
                // opens.
                ObjectStore.getInstance().put(NativeStringDecoder.decodeString(byteArrayOf(), 9), true)
                val wrapper = RouterContextWrapper(this@RouteActivity)
                val postcard = wrapper.router().build(value)
                // The postcard is built first, and the activity finishes before navigation is
                // launched with the wrapper's base context.
                finish()
                postcard.navigation(wrapper.baseContext)
            }
        }
    }
}
