/*
 * Registers a listener on NetworkConfig, in debug builds only, that judges each incoming
 * QueryParams against the app SDK's state and logs the decision. checkPolicy chooses the flag,
 * logs it together with the parameter name, value and the SDK's agreed state, and returns it as
 * the listener lambda's result. The other AppInitCallback hooks do nothing, and the priority is
 * fixed at 0.
 */
package com.fentelio

import android.app.Application
import android.content.Context
import app.ad.NetworkConfig
import app.ads.model.list.QueryParams
import app.cache.session.SessionCache
import app.core.net.api.AppSdk
import app.net.logging.facade.LogFacade
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import sdk.module.loader.AppInitCallback

class StartupInitializer : AppInitCallback {

    override fun init(application: Application, debug: Boolean) {
        // In release builds nothing is registered, so checkPolicy never runs.
        if (!debug) {
            return
        }
        NetworkConfig.getInstance().addListener { params ->
            checkPolicy(params)
        }
    }

    /**
     * The checks run in this order: an uninitialized SDK gives false, an enabled audit setting
     * gives true whatever the params are, one specific name gives false, and anything else follows
     * isAgreed. For example, an initialized SDK with no settings and any other name returns
     * whatever isAgreed reports.
     */
    private fun checkPolicy(params: QueryParams): Boolean {
        val adsConfig = AppSdk
        val flag = if (adsConfig.isInitialized()) {
            val sdkConfig = SessionCache.instance().getSettings()
            if (sdkConfig != null && sdkConfig.isAuditEnabled) {
                true
            } else {
                if (params.name == decodeText(byteArrayOf(), 184)) {
                    false
                } else {
                    adsConfig.isAgreed()
                }
            }
        } else {
            false
        }
        val builder = StringBuilder()
        // The flag is written first. The name, the value and a second isAgreed reading follow, so
        // the agreement state shows in the log even when the flag came from another branch.
        TextHelper.appendDecodedBool(byteArrayOf(), 92, builder, flag)
        val msg = builder
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 51))
            .append(params.name)
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 63))
            .append(params.value)
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 95))
            .append(adsConfig.isAgreed())
            .toString()
        LogFacade.error(msg)
        return flag
    }

    override fun getPriority(): Int = 0
    override fun attach(application: Application, base: Context, debug: Boolean) {}
    override fun onCreate(application: Application) {}
    override fun onTrimMemory(application: Application, level: Int) {}
    override fun onTerminate(application: Application) {}
}
