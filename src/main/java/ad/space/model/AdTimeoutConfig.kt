/*
 * Gson-mapped timing and parallelism settings, with a shared fallback instance built once in the
 * companion object.
 */
package ad.space.model

import com.google.gson.annotations.SerializedName

class AdTimeoutConfig {
    @SerializedName("top_wait")
    var topWaitTime = 0

    @SerializedName("single_res_wait_time")
    var singleResWaitTime = 0

    @SerializedName("total_req_out_time")
    var totalReqOutTime = 0

    @SerializedName("bidding_req_wait_time")
    var biddingReqWaitTime = 0

    @SerializedName("parallel_num")
    var parallelNum = 0

    @SerializedName("preload_on")
    var preloadOn = 0

    companion object {
        // Single shared instance, created once
        private val defaultInstance: AdTimeoutConfig = run {
            val config = AdTimeoutConfig()
            config.singleResWaitTime = 10000
            config.totalReqOutTime = 15000
            config.biddingReqWaitTime = 8000
            config.parallelNum = 5
            config
        }

        /**
         * JvmStatic lets Java callers use AdTimeoutConfig.getDefaultConfig() without going through
         * Companion.
         */
        @JvmStatic
        val defaultConfig: AdTimeoutConfig
            get() = defaultInstance
    }
}
