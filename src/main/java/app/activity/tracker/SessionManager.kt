package app.activity.tracker

import androidx.lifecycle.MutableLiveData
import app.core.net.api.AppSdk
import app.info.api.AppInfoService

/**
 * The app-wide SDK session state: logging and debug switches, readiness, the loading state,
 * the session ids and the device-info source. Callers reach it as the manager or as its config.
 */
class SessionManager private constructor() {

    private var loggingEnabled = false
    private var sdkDebug = false
    private val loadingState = MutableLiveData(false)

    @get:JvmName("readyStateRef")
    val readyState = MutableLiveData(false)

    var sessionId: String = ""
    var profileId: String = ""
    var version: String = ""

    @get:JvmName("configRef")
    val config: SessionManager get() = this

    @get:JvmName("personalizedFlag")
    val isPersonalized: Boolean get() = !sdkDebug

    @get:JvmName("loggingEnabledFlag")
    val isLoggingEnabled: Boolean get() = loggingEnabled

    fun getConfig(): SessionManager = this

    fun setLoggingEnabled(enabled: Boolean) {
        loggingEnabled = enabled
    }

    fun setSdkDebug(debug: Boolean) {
        sdkDebug = debug
    }

    fun isPersonalized(): Boolean = !sdkDebug

    /** Marks the session started: ready observers are told once. */
    fun start() {
        if (readyState.value != true) readyState.postValue(true)
    }

    fun isReady(): Boolean = readyState.value == true

    fun getReadyState(): MutableLiveData<Boolean> = readyState

    fun getLoadingState(): MutableLiveData<Boolean> = loadingState

    fun getDeviceInfoSource(): AppInfoService = AppSdk.getConfig()

    /** The app's keys and ids as the device-info source gives them; the owner and id are set by no one here. */
    val appKey: String get() = getDeviceInfoSource().appKey
    val channel: String get() = getDeviceInfoSource().channel
    val appId: String get() = getDeviceInfoSource().appId
    val oaid: String get() = getDeviceInfoSource().oaid
    var owner: String = ""
    var id: String? = null

    companion object {
        private val holder by lazy { SessionManager() }

        @get:JvmName("configOf")
        val config: SessionManager get() = holder

        @JvmStatic
        fun getInstance(): SessionManager = holder

        @JvmStatic
        fun instance(): SessionManager = holder

        fun getConfig(): SessionManager = holder
    }
}
