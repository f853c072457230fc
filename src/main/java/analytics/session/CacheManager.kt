package analytics.session

import ads.config.core.SessionManager2
import app.envcheck.DeviceEnvironment
import app.util.AppInfoUtils

/** The time the postback rules' day windows count from (the app's first install), and whether their queries are logged. */
object CacheManager {

    @JvmStatic
    fun getBaseTime(): Long = DeviceEnvironment.getFirstInstallTime(AppInfoUtils.getContext())

    @JvmStatic
    fun withOffset(offsetMillis: Long): Long = getBaseTime() + offsetMillis

    @JvmStatic
    fun isEnabled(): Boolean = SessionManager2.instance.isEnabled()
}
