/*
 * Fetches device-model, privacy and marketing settings from a remote API and turns each reply into
 * a local config bean inside an ApiResponse; some members return fixed local values or null
 * without touching the network. The network methods switch to Dispatchers.IO and turn the
 * RequestSigner headers into a JSON body through GsonUtils. They call an ActivityApi from
 * ServiceFactory and report failures and caught exceptions as ApiResponse.error rather than
 * throwing. The lazily created service is shared by loadLinks and loadSchedule, while the other
 * methods ask ServiceFactory for a service on each call. The persistence and refresh members pass
 * a task object as the withContext block and return whatever that task produces.
 */
package app.data.remote.service

import app.account.model.MarketingConfigHolder
import app.ads.config.AdReportEvent
import app.ads.config.AppConfig
import app.ads.config.ErrorMapper
import app.ads.config.PollingConfig
import app.ads.config.PrivacyConfig
import app.ads.config.RankDelay
import app.cache.db.CacheStore
import app.cache.session.ActivityStore
import app.core.net.api.AnalyticsReporter
import app.core.net.api.service.ActivityApi
import app.core.net.api.service.RequestSigner
import app.core.net.api.service.wrapper.ApiResponse
import app.core.net.api.service.wrapper.PushMessage
import app.text.decode.StringDecoder
import app.util.crypto.decodeText
import app.util3.GsonUtils
import com.x.q.NativeStringDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Apart from the lazy service, the class keeps no mutable state, and every call builds its beans
 * afresh.
 */
class RemoteContentSource : ActivityStore {
    companion object {
        /**
         * These keys are computed once, when the companion is first used. firstConfigKey is the
         * event name that refreshLinks reports exceptions under.
         */
        private val firstConfigKey =
            NativeStringDecoder.decodeString(byteArrayOf(), 30)
        private val secondConfigKey =
            NativeStringDecoder.decodeString(byteArrayOf(), 214)
        private val thirdConfigKey =
            decodeText(byteArrayOf(), 98)
        private val fourthConfigKey =
            NativeStringDecoder.decodeString(byteArrayOf(), 141)
    }

    /**
     * The default lazy mode synchronizes the first access, so ServiceFactory.instance() runs once
     * and later reads of resolveService reuse that service.
     */
    private val serviceLazy = lazy { ServiceFactory.instance() }
    private val resolveService: ActivityApi
        get() = serviceLazy.value

    /**
     * RequestSigner.getHeaders() sits outside the try block, so an exception there reaches the
     * caller instead of becoming an error response. If serialization yields null, an error is
     * returned before any network call.
     */
    override suspend fun loadLinks(): ApiResponse<AdReportEvent> = withContext(Dispatchers.IO) {
        val requestSigner      = RequestSigner.getHeaders()
        try {
            val gson               = GsonUtils.toJson(requestSigner)
            val requestJsonInfo    = gson?.toRequestBody(decodeText(byteArrayOf(), 4).toMediaTypeOrNull())

            if(requestJsonInfo == null) {
                return@withContext ApiResponse.error(
                    message = NativeStringDecoder.decodeString(byteArrayOf(), 205)
                )
            }

            // await suspends until the call finishes. Network and parsing exceptions land in the
            // catch below.
            val appInfo          = resolveService.fetchDeviceModel(requestJsonInfo).await()
            if(appInfo.isSuccess()) {
                val advertiserConfigBean                  = AdReportEvent()
                val appInfo2                                  = appInfo.data
                // A successful reply with null data still returns success, carrying an
                // AdReportEvent with default fields.
                if (appInfo2 != null) {
                    advertiserConfigBean.dModel               = appInfo2.getDeviceModel()
                    advertiserConfigBean.atCounter            = appInfo2.fetchDeviceStatus()
                    // A non-numeric time falls back to zero. For example, "1700000000" becomes
                    // 1700000000L, while "" or "12a" becomes 0L.
                    advertiserConfigBean.atTime               = appInfo2.fetchDeviceTime().toLongOrNull() ?: 0L
                    advertiserConfigBean.modifyVersion        = appInfo2.fetchModifyVersion()
                }
                ApiResponse.success(advertiserConfigBean)
            } else {
                ApiResponse.error(message = appInfo.message)
            }
        } catch (e: Exception) {
            // If the exception has no message, toString on null yields the literal text "null".
            ApiResponse.error(message = e.message.toString())
        }
    }

    /**
     * Works like loadLinks, but the header step is inside the try block and the call goes through
     * ServiceFactory.opendata(). Exceptions are also reported to AnalyticsReporter before an error
     * prefixed "Unknown : " is returned.
     */
    override suspend fun refreshLinks(): ApiResponse<AdReportEvent> = withContext(Dispatchers.IO) {
        try {
            val requestSigner = RequestSigner.getHeaders()
            val json6 = GsonUtils.toJson(requestSigner)
            val body = json6?.toRequestBody("application/json".toMediaTypeOrNull())

            if (body == null){
                return@withContext ApiResponse.error(
                    message = "Request Param Error : requestHeaderParams is null"
                )
            }


            val retrofitClient = ServiceFactory.opendata()
            val call = retrofitClient.fetchDeviceModel(body).await()


            if (call.isSuccess()) {
                val advertiserConfigBean = AdReportEvent()
                val appInfo2 = call.data
                // Safe calls leave these fields null when the reply has no data. atTime still
                // falls back to 0.
                advertiserConfigBean.dModel = appInfo2?.getDeviceModel()
                advertiserConfigBean.atCounter = appInfo2?.fetchDeviceStatus()
                advertiserConfigBean.atTime =
                    appInfo2?.fetchDeviceTime()?.toLongOrNull() ?: 0
                advertiserConfigBean.modifyVersion = appInfo2?.fetchModifyVersion()

                ApiResponse.success(advertiserConfigBean)
            } else {
                ApiResponse.error(message = call.message)
            }

        } catch (e: Exception) {
            // ErrorMapper turns the exception into the parameter map that goes with the analytics
            // event.
            val appReportParams = ErrorMapper.fromThrowable(e)
            AnalyticsReporter.reportEvent(firstConfigKey, appReportParams)
            ApiResponse.error(message = "Unknown : ${e.message}")
        }


    }
    /**
     * Builds the request body once and shares it with both concurrent requests. A null body
     * returns an error before either request starts.
     */
    override suspend fun refreshSettings(): ApiResponse<PrivacyConfig> =
        withContext(Dispatchers.IO) {
            val requestSigner = RequestSigner.getHeaders()
            val requestHeaderParams = GsonUtils.toJson(requestSigner)
            val requestJsonInfo = requestHeaderParams?.toRequestBody(
                NativeStringDecoder.decodeString(byteArrayOf(), 145).toMediaTypeOrNull()
            )

            if (requestJsonInfo == null) {
                return@withContext ApiResponse.error(
                    message = NativeStringDecoder.decodeString(byteArrayOf(), 101)
                )
            }

            try {
                // 并发执行两个独立的请求
                val deferredAppInfo1 = async(Dispatchers.Default) {
                    runCatching {
                        val retrofitRetrofit = ServiceFactory.instance()
                        retrofitRetrofit.uploadAppDetails(requestJsonInfo).await()
                    }
                }


                val deferredAppInfo2 = async(Dispatchers.Default) {
                    runCatching {
                        val retrofitRetrofit2 = ServiceFactory.instance()
                        retrofitRetrofit2.fetchOffsiteConfig().await()
                    }
                }


                try {
                    // getOrThrow rethrows in this order, so when both requests fail, the
                    // uploadAppDetails exception is the one reported by the inner catch.
                    val call = deferredAppInfo1.await().getOrThrow()
                    val call2 = deferredAppInfo2.await().getOrThrow()


                    val privacyConfigBean = PrivacyConfig()

                    // Both replies must succeed before a PrivacyConfig is returned.
                    if (call2.isSuccess() && call.isSuccess()) {
                        privacyConfigBean.options = call2.data
                        val appInfo2 = call.data

                        if(appInfo2 != null) {
                            // A policy flag of 1 picks one text, and any other value picks the
                            // alternative. Likewise, a shield value of 0 selects the first
                            // permission text and anything else selects the second.
                            if (appInfo2.getPrivacyPolicy() == 1) {
                                privacyConfigBean.showPrivacy = NativeStringDecoder.decodeString(byteArrayOf(), 215)
                            } else {
                                privacyConfigBean.showPrivacy = NativeStringDecoder.decodeString(byteArrayOf(), 247)
                            }
                            privacyConfigBean.audit = appInfo2.getAuditState().toString()
                            privacyConfigBean.showPermission =
                                if (appInfo2.getShieldPermission() == 0) {
                                    decodeText(byteArrayOf(), 233)
                                } else {
                                    decodeText(byteArrayOf(), 43)
                                }
                            privacyConfigBean.modifyVersion = appInfo2.getModifyVersion()
                            privacyConfigBean.maxPerSdk = appInfo2.getMaxPerSdk()
                        }
                        // If the first reply has null data, success is still returned, with only
                        // options filled from the second reply.
                        ApiResponse.success(privacyConfigBean)
                    } else {
                        ApiResponse.error(message = call.message)
                    }


                } catch (e: Exception) {
                    ApiResponse.error(message = e.message.toString())
                }
            } catch (e: Exception) {
                // Catches anything thrown outside the inner try, such as an exception while
                // launching the async blocks.
                ApiResponse.error(message = e.message.toString())
            }
        }

    /**
     * Returns 0 when there is no cache entry or its cacheTime is null.
     */
    override fun getCacheTime(): Long {
        val cacheData = CacheStore.getEntry(
            decodeText(byteArrayOf(), 235)

        )
        return cacheData?.cacheTime ?: 0
    }

    /**
     * The task object is the suspend block run on Dispatchers.IO, and its Boolean result is
     * returned unchanged.
     */
    override suspend fun deleteItem(data: ApiResponse<PollingConfig>): Boolean =
        withContext(Dispatchers.IO, DeleteItemTask(data))

    override suspend fun updateItem(data: ApiResponse<AppConfig>): Boolean =
        withContext(Dispatchers.IO, UpdateItemTask(data))

    override suspend fun saveItem(data: ApiResponse<AdReportEvent>): Boolean =
        withContext(Dispatchers.IO, SaveItemTask(data))

    /**
     * Makes no request: the response carries the success code, a fixed message and null data.
     */
    override suspend fun loadDeviceList(): ApiResponse<PollingConfig> {
        return ApiResponse(ApiResponse.getSuccessCode(), NativeStringDecoder.decodeString(byteArrayOf(), 18), data = null)
    }

    override suspend fun loadActivities(): ApiResponse<List<PushMessage>> {
        return ApiResponse(ApiResponse.getSuccessCode(), decodeText(byteArrayOf(), 189), data = null)
    }

    override suspend fun saveRooms(info: List<Any>): ApiResponse<Any> {
        return ApiResponse(ApiResponse.getSuccessCode(), decodeText(byteArrayOf(), 96), data = null)
    }

    /**
     * Returns null without doing any work, so callers must handle the nullable result.
     */
    override suspend fun loadTimers(): ApiResponse<AppConfig>? {
        return null
    }

    override suspend fun loadRooms(): ApiResponse<AdReportEvent>? {
        return null
    }

    /**
     * Builds a fixed PollingConfig locally with no network call.
     */
    override suspend fun loadDevices(): ApiResponse<PollingConfig> {
        val rankingConfigBean = PollingConfig()
        val delayRankListBeanList = ArrayList<RankDelay>()
        val delayRankListBean6 = RankDelay(
            NativeStringDecoder.decodeString(byteArrayOf(), 144),
            decodeText(byteArrayOf(), 13)
        )
        // Delays are stored as seconds in text form: 1 hour gives "3600", 12 hours "43200", 24
        // hours "86400" and 48 hours "172800".
        val delayRankListBean11 = RankDelay(
            NativeStringDecoder.decodeString(byteArrayOf(), 212),
            TimeUnit.HOURS.toSeconds(1).toString()
        )

        val delayRankListBean7 = RankDelay(
            decodeText(byteArrayOf(), 62),
            TimeUnit.HOURS.toSeconds(12).toString()
        )

        val delayRankListBean1 = RankDelay(
            NativeStringDecoder.decodeString(byteArrayOf(), 38), TimeUnit.HOURS.toSeconds(24)
                .toString()
        )

        val delayRankListBean5 = RankDelay(
            decodeText(byteArrayOf(), 246),
            TimeUnit.HOURS.toSeconds(48).toString()
        )

        // The order of these add calls sets the order of delayRank. The entry with the decoded
        // value comes first, followed by the 1, 12, 24 and 48 hour entries.
        delayRankListBeanList.add(delayRankListBean6)
        delayRankListBeanList.add(delayRankListBean11)
        delayRankListBeanList.add(delayRankListBean7)
        delayRankListBeanList.add(delayRankListBean1)
        delayRankListBeanList.add(delayRankListBean5)
        rankingConfigBean.delayRank = delayRankListBeanList
        val response = ApiResponse<PollingConfig>()
        // The code is set directly to 200 here, while the other local responses use
        // ApiResponse.getSuccessCode().
        response.code = 200
        response.message = decodeText(byteArrayOf(), 182)
        response.data = rankingConfigBean
        return response
    }

    override suspend fun refreshDevices(): ApiResponse<PollingConfig> =
        withContext(Dispatchers.IO, RefreshDevicesTask())

    override suspend fun loadSettings(): ApiResponse<PrivacyConfig> =
        withContext(Dispatchers.IO, LoadSettingsTask())

    override suspend fun submitReport(info: ApiResponse<PrivacyConfig>): Boolean =
        withContext(Dispatchers.IO, SubmitReportTask(info))

    /**
     * Sends an analytics message first, then fetches the offsite config through the shared lazy
     * service.
     */
    override suspend fun loadSchedule(): ApiResponse<AppConfig> = withContext(Dispatchers.IO) {
        try {
            AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 5))
            val advertisingConfigBean = AppConfig()
            // This is a different AppConfig type from the one above. It is written fully qualified
            // and becomes the outer config's bannerConfig.
            val advertisingConfigBeanAd = app.account.model.AppConfig()
            val getAppDetailsCall = resolveService.fetchOffsiteConfig().await()
            if (getAppDetailsCall.isSuccess()) {
                // The cast to MarketingConfigHolder? throws ClassCastException if the data is some
                // other type, and the catch below turns that into an error response.
                DetailMapper.populate(getAppDetailsCall.data as MarketingConfigHolder?, advertisingConfigBeanAd)
                advertisingConfigBean.bannerConfig = advertisingConfigBeanAd
                // modifyVersion becomes -1 when the data or its modifyVersion is null.
                advertisingConfigBean.modifyVersion =
                    (getAppDetailsCall.data as MarketingConfigHolder?)?.modifyVersion
                        ?: -1
                ApiResponse.success(advertisingConfigBean)
            } else {
                // A failed reply is reported as an analytics event with a mapped parameter set
                // before a fixed error message is returned.
                val appReportParams = ErrorMapper.toRequestMap(decodeText(byteArrayOf(), 96))

                AnalyticsReporter.reportEvent(
                    decodeText(byteArrayOf(), 117),
                    appReportParams
                )
                ApiResponse.error(message = decodeText(byteArrayOf(), 222))
            }
        } catch (e: Exception) {

            val appReportParams = ErrorMapper.fromThrowable(e)
            // Exceptions go out under the event name from StringDecoder.errorEventName(), not
            // under the companion keys.
            AnalyticsReporter.reportEvent(StringDecoder.errorEventName(), appReportParams)
            ApiResponse.error(message = e.message.toString())
        }
    }

    /**
     * Runs RefreshScheduleTask as the IO block and returns its response.
     */
    override suspend fun refreshSchedule(): ApiResponse<AppConfig> =
        withContext(Dispatchers.IO, RefreshScheduleTask())
}
