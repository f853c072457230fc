package app.ads.init

import ad.baidu.interstitial.BaiduInterstitialAdapter
import ad.baidu.interstitial.BannerHandler
import ad.baidu.interstitial.FullScreenVideoAdWrapper
import ad.baidu.interstitial.RewardVideoAdapter
import ad.baidu.interstitial.SplashAdAdapter
import app.ads.sdk.core.config.loader.AdLoader
import ad.space.AdException
import ad.space.RequestParams
import ad.space.SpaceKey
import ads.config.core.SessionManager2
import ads.nativeview.AdAdapterBase
import app.ads.core.AbstractSessionHandler
import app.logging2.AdLogger
import app.perf.TimingTracker
import app.util.AppInfoUtils
import app.util.crypto.decodeText
import app.util.reflect.ConfigValueHolder
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BDDialogParams
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.x.q.NativeStringDecoder

class BaiduAdSdkInit : AbstractSessionHandler() {

    companion object {
        val TAG: String = decodeText(byteArrayOf(), 77)
    }

    override fun createLoader(builder: RequestParams): AdLoader {
        AdLogger.log(ConfigValueHolder, NativeStringDecoder.decodeString(byteArrayOf(), 215), decodeText(byteArrayOf(), 23) + builder.source2)
        val source2 = builder.source2
        return when (source2) {
            NativeStringDecoder.decodeString(byteArrayOf(), 173) -> BaiduInterstitialAdapter(builder)
            NativeStringDecoder.decodeString(byteArrayOf(), 251) -> SplashAdAdapter(builder)
            decodeText(byteArrayOf(), 105) -> BannerHandler(builder)
            decodeText(byteArrayOf(), 109) -> RewardVideoAdapter(builder)
            decodeText(byteArrayOf(), 255) -> FullScreenVideoAdWrapper(builder)
            else -> throw AdException(-1, decodeText(byteArrayOf(), 190))
        }
    }

    override fun getName(): String = sdkKey

    val sdkKey: String
        get() = decodeText(byteArrayOf(), 200)

    override fun bindSpaceKey(adSession: SpaceKey) {
        if (AdAdapterBase.ThreadHelper.getInstance().isReady()) return
        AdLogger.log(ConfigValueHolder, decodeText(byteArrayOf(), 170), decodeText(byteArrayOf(), 193))
        TimingTracker.getInstanceLazy().markStart(sdkKey)
        val app = AppInfoUtils.context
        // Application label, or "" when any lookup step is unavailable or fails
        val ss = runCatching {
            val pm = app.packageManager ?: return@runCatching ""
            val packageInfo = pm.getPackageInfo(app.packageName,0) ?: return@runCatching ""
            val applicationInfo = packageInfo.applicationInfo ?: return@runCatching ""
            return@runCatching pm.getApplicationLabel(applicationInfo).toString()
        }

        val isDebug = SessionManager2.getInstance().isEnabled
        val bDAdConfig = BDAdConfig.Builder()
            .setAppName(ss.getOrElse { "" })
            .setAppsid(adSession.spaceName)
            .setDialogParams(BDDialogParams.Builder()
                .setDlDialogType(0)
                .setDlDialogAnimStyle(0)
                .build())
            .setBDAdInitListener(object : BDAdConfig.BDAdInitListener {
                override fun success() {
                    AdLogger.log(ConfigValueHolder, NativeStringDecoder.decodeString(byteArrayOf(), 26), NativeStringDecoder.decodeString(byteArrayOf(), 136))
                    AdAdapterBase.ThreadHelper.setReady(true)
                    TimingTracker.getInstanceLazy().mark(sdkKey, true)
                }

                override fun fail() {
                    AdLogger.log(ConfigValueHolder, decodeText(byteArrayOf(), 201), decodeText(byteArrayOf(), 39))
                    AdAdapterBase.ThreadHelper.setReady(false)
                    TimingTracker.getInstanceLazy().mark(sdkKey, false)
                }
            })
            .setDebug(isDebug)
            .setHttps(true)
            .build(app)
        bDAdConfig.preInit()
        bDAdConfig.init()
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionLocation(true)
        MobadsPermissionSettings.setPermissionStorage(true)
        MobadsPermissionSettings.setPermissionAppList(true)
        AdLogger.log(ConfigValueHolder, decodeText(byteArrayOf(), 175), NativeStringDecoder.decodeString(byteArrayOf(), 193))
    }
}
