package app.init

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.core.viewmodel.AppContextHolder
import app.info.api.AppInfoService
import java.util.Locale

/** The default app info: read from the app's package and the device. */
class DeviceInfoInitializer : AppInfoService {
    private var sessionId = ""
    private val loginState = MutableLiveData(false)

    private val context: Context get() = AppContextHolder.context

    override fun init(context: Context) = Unit

    override fun onAppExit() = Unit

    override fun clearCache() = Unit

    override fun getAppId(): String = getPackageName()

    override fun getAppName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    override fun getAppKey(): String = ""

    override fun getAppSecret(): String = ""

    override fun getAppVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @Suppress("DEPRECATION")
    override fun getVersionCode(): Int = context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    override fun getChannel(): String = ""

    override fun getDeviceId(): String = ""

    override fun getPackageName(): String = context.packageName

    override fun getProcessName(): String = context.applicationInfo.processName ?: context.packageName

    override fun getSdkVersion(): String = Build.VERSION.SDK_INT.toString()

    override fun getBuildType(): String =
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release"

    override fun getBrand(): String = Build.BRAND

    override fun getModel(): String = Build.MODEL

    override fun getOsVersion(): String = Build.VERSION.RELEASE

    override fun getLanguage(): String = Locale.getDefault().language

    override fun getRegion(): String = Locale.getDefault().country

    override fun getManufacturer(): String = Build.MANUFACTURER

    override fun getCarrier(): String = ""

    override fun getNetworkType(): String = ""

    override fun getUserAgent(): String = System.getProperty("http.agent") ?: ""

    override fun getTargetSdk(): Int = context.applicationInfo.targetSdkVersion

    override fun getTenantId(): String = ""

    override fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    override fun getSessionId(): String = sessionId

    override fun getLoginState(): MutableLiveData<Boolean> = loginState

    override fun getOaid(): String = ""

    override fun getConfigValue(key: String): String = ""

    override fun setLogLevel(level: Int) = Unit

    override fun onCreate(activity: Activity) = Unit

    override fun onResume(activity: Activity) = Unit

    override fun onPause(activity: Activity) = Unit
}
