package app.cache.session

import androidx.lifecycle.MutableLiveData
import app.ads.config.AppConfig
import app.ads.config.PrivacyConfig
import app.core.net.api.service.wrapper.ApiResponse

/** The session's cached remote data; [prepare] makes the cache before the SDK's modules start. */
class SessionCache private constructor() {

    /** The last answer of the app config request. */
    val configResponse = MutableLiveData<ApiResponse<AppConfig>?>()

    /** The last answer of the settings request: the privacy config with its options. */
    val itemResult = MutableLiveData<ApiResponse<PrivacyConfig>?>()

    /** The last answer of the pages request; the start gate waits for it. */
    val pageLiveData = MutableLiveData<ApiResponse<*>?>()

    val pageEvents: MutableLiveData<ApiResponse<*>?>
        get() = pageLiveData

    fun getConfigResponse(): ApiResponse<AppConfig>? = configResponse.value

    fun getSettings(): PrivacyConfig? = itemResult.value?.data

    val itemValue: PrivacyConfig?
        get() = getSettings()

    companion object {
        private val holder by lazy { SessionCache() }

        @JvmStatic
        fun getInstance(): SessionCache = holder

        @JvmStatic
        fun getSession(): SessionCache = holder

        @JvmStatic
        fun instance(): SessionCache = holder

        @JvmStatic
        fun get(): SessionCache = holder

        @JvmStatic
        fun prepare() {
            holder
        }
    }
}
