package app.ad

import androidx.lifecycle.MutableLiveData
import app.sdk.core.ad.config.model.StatusInfo
import app.report.TileHolder
import app.ads.model.list.AdItemList
import app.ads.model.list.QueryParams
import app.ads.model.list.TaskState
import app.download.model.Outcome
import app.state.bundle.Transform as ResultCallback
import app.download.model.ResultCallback as ValueCallback
import com.x.q.NativeStringDecoder

class NetworkConfig private constructor() {
    val responseLiveData = MutableLiveData<Outcome<AdItemList>>()
    val statusLiveData = MutableLiveData<Outcome<StatusInfo>>()
    val blockedHosts = mutableListOf<String>()
    val allowedHosts = mutableListOf<String>()
    val trustedHosts = mutableListOf<String>()
    private val timeouts = mutableMapOf<String, Long>()
    var interceptors: MutableList<ValueCallback<TileHolder<TaskState>>> = mutableListOf()
        private set
    var listeners: MutableList<ResultCallback<QueryParams, Boolean>> = mutableListOf()
        private set
    private var debugEnabled = false
    private var verbose = false

    private var reportingEnabled = false

    fun isVerbose(): Boolean = verbose

    /**
     * Enables or disables debug mode.
     *
     * @param debugEnabled whether debug is enabled
     * @return the current instance
     */
    @Deprecated("use [OpeManager.getInstance().debug]")
    fun setDebugEnabled(debugEnabled: Boolean) = apply {
        this.debugEnabled = debugEnabled
    }

    /**
     * Determines if debug is enabled.
     *
     * @return whether debug is enabled
     */
    @Deprecated("use [OpeManager.getInstance().debug]")
    fun isDebugEnabled() = debugEnabled

    /**
     * Enables or disables verbose mode.
     *
     * @param verbose whether verbose is enabled
     * @return the current instance
     */
    fun setVerbose(verbose: Boolean) = apply {
        this.verbose = verbose
    }

    /**
     * Adds a new listener.
     *
     * @param listener the listener to be added
     * @return the current instance
     */
    fun addListener(listener: ResultCallback<QueryParams, Boolean>) = apply {
        listeners.add(listener)
    }

    /**
     * Removes a registered listener.
     *
     * @param listener the listener to be removed
     */
    fun removeListener(listener: ResultCallback<QueryParams, Boolean>) {
        listeners.remove(listener)
    }

    /**
     * Adds an interceptor.
     *
     * @param interceptor the interceptor to add
     * @return the current instance
     */
    fun addInterceptor(interceptor: ValueCallback<TileHolder<TaskState>>) = apply {
        interceptors.add(interceptor)
    }

    /**
     * Removes an interceptor.
     *
     * @param interceptor the interceptor to remove
     */
    fun removeInterceptor(interceptor: ValueCallback<TileHolder<TaskState>>) {
        interceptors.remove(interceptor)
    }

    /**
     * Adds a host to the list of blocked hosts.
     *
     * @param host the host to block
     * @return the current instance
     */
    fun addBlockedHost(host: String) = apply {
        blockedHosts.add(host)

    }

    /**
     * Adds a host to the list of allowed hosts.
     *
     * @param host the host to allow
     * @return the current instance
     */
    fun addAllowedHost(host: String) = apply {
        allowedHosts.add(host)
    }

    /**
     * Configures a timeout for a specific operation.
     *
     * @param operation the operation identifier
     * @param timeout the timeout duration in milliseconds
     * @return the current instance
     */
    fun setTimeout(operation: String, timeout: Long) = apply {
        timeouts[operation] = timeout
    }

    fun getTimeout(operation: String): Long =
        timeouts[operation] ?: DEFAULT_TIMEOUT_MS

    /**
     * Adds a host to the list of trusted hosts.
     *
     * @param host the host to trust
     * @return the current instance
     */
    fun addTrustedHost(host: String) = apply {
        trustedHosts.add(host)
    }

    /**
     * Get default timeout for [orderParams].
     */
    fun getDefaultTimeout(orderParams: QueryParams): Long {
        return LONG_TIMEOUT_MS
    }

    /**
     * Determines whether a given action is allowed by the latest response.
     *
     * @param action the action to check
     * @return `true` if the action is allowed, `false` otherwise
     */
    fun isAllowed(action: String): Boolean {
        return getResponse()?.hasButtonAt(action, 0) ?: false
    }

    /**
     * Finds the params for a button using its ID.
     *
     * @param buttonId the ID of the button
     * @return the connected params, or null if there is no response
     */
    fun findPage(buttonId: String): QueryParams? {
        return getResponse()?.findItem(buttonId, 0)
    }

    /**
     * Retrieves the latest response.
     *
     * @return the latest response or null if not available
     */
    fun getResponse() = responseLiveData.value?.payload

    /**
     * Retrieves the latest status.
     *
     * @return the latest status or null if not available
     */
    fun getStatus() = statusLiveData.value?.payload

    /**
     * Enables or disables reporting.
     *
     * @param reportingEnabled whether reporting is enabled
     * @return the current instance
     */
    fun setReportingEnabled(reportingEnabled: Boolean) = apply { this.reportingEnabled = reportingEnabled }

    /**
     * Determines if reporting is enabled.
     *
     * @return whether reporting is enabled
     */
    fun isReportingEnabled() = reportingEnabled

    companion object {
        @JvmField
        val DECODED_CONSTANT: String = NativeStringDecoder.decodeString(byteArrayOf(), 28)
        const val DEFAULT_TIMEOUT_MS = 5000L
        const val LONG_TIMEOUT_MS = 60000L

        private val instance = lazy { NetworkConfig() }

        /**
         * Gets the singleton instance of NetworkConfig.
         *
         * @return the singleton instance of NetworkConfig
         */
        @JvmStatic
        fun getInstance() = instance.value
    }
}
