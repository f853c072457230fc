/*
 * Supplies DeviceInfoSource values by forwarding each property to ChargeRepository, BuildFlags,
 * SecondaryStrings, PackageUtils or ResourceHelper on every read, so nothing is stored here. The
 * one exception is cachedValue, whose result is kept in a TimedCache and reused while the cache
 * still returns a non-empty value.
 */
package device.info.provider

import app.core.viewmodel.AppContextHolder
import app.cache.PackageUtils
import app.cache.TimedCache
import app.config.strings.SecondaryStrings
import app.core.net.api.ChargeRepository
import app.request.builder.DelegatingRouter
import app.core.net.resources.ResourceHelper
import app.download.model.DeviceInfoSource
import app.reflect.access.BuildFlags
import com.x.q.NativeStringDecoder

internal class DeviceInfoRepository : DeviceInfoSource {
    /**
     * Holds only the result of cachedValue; it is built with 30000L as its timing argument.
     */
    private val oaidCache = TimedCache<String>(30000L)



    override val osName: String
        get() = ChargeRepository.getAppInfo().getOsName()

    override val appKey: String
        get() = ChargeRepository.getAppKey()

    override val secondaryString: String
        get() = SecondaryStrings.value

    override val buildType: String
        get() = BuildFlags.getInstance().getBuildType()

    override val appChannel: String
        get() = ChargeRepository.getAppChannel()

    override val appSecret: String
        get() = ChargeRepository.getAppInfo().getAppSecret()

    override val cachedValue: String
        get() {
            val cachedValue =oaidCache.getValue()
            // An empty cached string counts as a miss, so an empty result would be recomputed on
            // each read.
            if (!cachedValue.isNullOrEmpty()) {
                return cachedValue
            }

            // DelegatingRouter.isInstalled() is checked only on a miss, so a change in that state
            // shows up only after the cache entry stops being returned.
            val value =  if (DelegatingRouter.isInstalled()) NativeStringDecoder.decodeString(byteArrayOf(), 121) else  NativeStringDecoder.decodeString(byteArrayOf(), 105)

            oaidCache.setValue(value)
            return value
        }

    override val deviceId: String
        get() = ChargeRepository.getDeviceId()

    override val oaid: String
        get() = ChargeRepository.getOaid()

    /**
     * The version code is fetched and turned into text on every read.
     */
    override val version: String
        get() = PackageUtils.getOwnVersionCode(AppContextHolder.getContext()).toString()

    /**
     * A new ResourceHelper is created for each read.
     */
    override val userAgent: String
        get() = ResourceHelper().getResourceName()

    override val channel: String
        get() = ChargeRepository.getChannel()

    override val appId: String
        get() = ChargeRepository.getAppInfo().getAppId()

    override val appVersion: String
        get() = ChargeRepository.getAppInfo().getAppVersion()

    override val vendor: String
        get() = ChargeRepository.getAppInfo().getVendor()

    override val locale: String
        get() = ChargeRepository.getLocale()

    override val deviceName: String
        get() = ChargeRepository.getAppInfo().getDeviceName()
}
