/*
 * Gives AppInfoService implementations shared defaults. Most app and device fields are read from
 * StringTable.SecondaryStrings, the package name comes from AppContextHolder's context, and the
 * lifecycle and settings hooks do nothing. Device identity, OS, locale, SDK, version code, login
 * state and tenant stay abstract, so each subclass must supply them along with init.
 */
package app.info

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.config.strings.StringTable
import app.core.viewmodel.AppContextHolder
import app.info.api.AppInfoService
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

/**
 * AppInfoService 接口的基础实现
 * 提供接口方法的默认实现，子类可以根据需要重写特定方法
 */
abstract class BaseAppInfo : AppInfoService {

    abstract override fun getDeviceId(): String

    abstract override fun getOaid(): String

    abstract override fun init(context: Context)

    /**
     * Table-backed values like this one are shared by every subclass unless it overrides the
     * getter.
     */
    override fun getAppId(): String {
        return StringTable.SecondaryStrings.appId
    }

    override fun getAppKey(): String {
        return ""
    }

    override fun getAppSecret(): String {
        return StringTable.SecondaryStrings.appSecret
    }

    override fun getAppName(): String {
        return StringTable.SecondaryStrings.appName
    }

    override fun getAppVersion(): String {
        return StringTable.SecondaryStrings.appVersion
    }

    override fun getChannel(): String {
        return StringTable.SecondaryStrings.channel
    }

    override fun getPackageName(): String {
        return AppContextHolder.context.packageName
    }

    override fun getBuildType(): String {
        return StringTable.SecondaryStrings.buildType
    }

    /**
     * A null table entry falls back to an empty string here and in getCarrier, so callers always
     * get a non-null value.
     */
    override fun getProcessName(): String {
        return StringTable.SecondaryStrings.processName ?: ""
    }

    abstract override fun getSdkVersion(): String

    override fun getModel(): String {
        return StringTable.SecondaryStrings.model
    }

    override fun getBrand(): String {
        return StringTable.SecondaryStrings.brand
    }

    abstract override fun getManufacturer(): String

    abstract override fun getOsVersion(): String

    /**
     * Fixed at 0 unless a subclass overrides it.
     */
    override fun getTargetSdk(): Int {
        return 0
    }

    override fun getCarrier(): String {
        return StringTable.SecondaryStrings.carrier ?: ""
    }

    abstract override fun getRegion(): String

    abstract override fun getLanguage(): String

    override fun getUserAgent(): String {
        return StringTable.SecondaryStrings.userAgent
    }

    override fun getSessionId(): String {
        return StringTable.SecondaryStrings.sessionId
    }

    /**
     * Discards the value, so getSessionId keeps returning the table entry unless a subclass
     * overrides both methods.
     */
    override fun setSessionId(sessionId: String) = Unit

    override fun getConfigValue(key: String): String {
        // The key is ignored. The result is the user agent, prefixed with a decoded string unless
        // the user agent already starts with the text decoded by decodeText.
        return if (getUserAgent().startsWith(decodeText(byteArrayOf(), 5))) {
            getUserAgent()
        } else {
            NativeStringDecoder.decodeIndex(byteArrayOf(), 37) + getUserAgent()
        }
    }

    abstract override fun getVersionCode(): Int

    override fun setLogLevel(level: Int) {
        // 默认不做任何操作
    }

    override fun clearCache() {
        // 默认实现，可由子类重写
    }

    override fun onCreate(activity: Activity) {
        // 默认实现，可由子类重写
    }

    override fun onResume(activity: Activity) {
        // 默认实现，可由子类重写
    }

    override fun onPause(activity: Activity) {
        // 默认实现，可由子类重写
    }

    override fun onAppExit() {
        // 默认实现，可由子类重写
    }

    /**
     * Subclasses return a MutableLiveData, so observers can follow login changes and the state can
     * be updated through the same object.
     */
    abstract override fun getLoginState(): androidx.lifecycle.MutableLiveData<Boolean>

    abstract override fun getTenantId(): String
}
