package app.init3

import androidx.core.content.pm.PackageInfoCompat
import app.core.net.api.AppSdk
import app.state.AppState
import app.state.callback.ApiService
import app.state.callback.StartupCallback

/**
 * The callback the process start hands to [app.state.AppState.startWith]: requests go out as the stats reporter's
 * events, values as its logs (0 plain, else flagged), and the request side reads the app's info from [AppSdk].
 */
class InitCallback : StartupCallback {
    private val reporter = StatsReporter()

    private val apiService = object : ApiService {
        override fun getBaseHost(): String = AppSdk.getServerUrl()

        override fun getVersionCode(): Int = AppSdk.getVersionCode()

        override fun getBuildNumber(): Long = AppState.application.let {
            PackageInfoCompat.getLongVersionCode(it.packageManager.getPackageInfo(it.packageName, 0))
        }

        override fun getRegion(): String = AppSdk.getConfig().getRegion()
    }

    override fun postRequest(url: String, params: Map<String, String>?) = reporter.track(url, params)

    override fun getApiService(): ApiService = apiService

    override fun saveValue(type: Int, key: String, value: String) = reporter.reportError(type, key, value)
}
