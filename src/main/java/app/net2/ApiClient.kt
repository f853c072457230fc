/*
 * Sends device details to a remote service and fetches campaign settings from it, over one shared
 * OkHttp client. postReport first waits for the OAID lookup through awaitOaid, which bridges
 * OaidHelper's callback via OaidCallback. It then builds a map of device and app fields,
 * serializes it with Gson and POSTs it. fetchConfig issues a GET keyed by the stored account name
 * and id. Both run on Dispatchers.IO, block on execute there, and turn any non-2xx status, missing
 * body or thrown exception into an ApiResult failure instead of letting it escape.
 */
package app.net2

import android.os.Build
import app.device.identifier.oaid.DeviceIds
import app.device.oaid.sdk.OaidHelper
import app.json.reflect.TypeReference
import app.sdk.core.base.network.AdBase.getApiService
import app.sdk.core.base.network.AdBase.getApplication
import app.sdk.core.base.network.AdBase.getGson
import app.sdk.core.base.network.AdBase.saveValue
import app.session.SessionStore
import app.stats.payload.ApiResult
import app.stats.payload.CampaignInfo
import app.stats.payload.TrackingPayload
import app.sdk.tracking.core.util.AdContext
import app.cache.util.AppInfo
import app.net.impl.NetworkConfig
import app.util2.JsonUtil
import app.util.crypto.text.codec.strings.decodeText
import com.google.gson.Gson
import com.x.q.NativeStringDecoder
import okhttp3.logging.HttpLoggingInterceptor as HttpLogInterceptor
import kotlin.coroutines.suspendCoroutine
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object ApiClient {

    /**
     * Built on first use and then reused by both requests. HeaderInterceptor is added before the
     * logger, so the logged request already carries whatever it changes. The log level is read
     * from NetworkConfig only at that first use, so later changes to isDebug do not alter it.
     */
    private val httpClient: OkHttpClient by lazy {
        val logInterceptor = HttpLogInterceptor(StoredLogSink())
        logInterceptor.setLevel(if (NetworkConfig.instance.isDebug) HttpLogInterceptor.Level.BODY else HttpLogInterceptor.Level.NONE)

        OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(logInterceptor)
            .build()
    }

    /**
     * Also lazy, so getApiService must be ready before the first request; the host is read once
     * and kept for the life of the process.
     */
    private val baseUrl: String by lazy {
        NativeStringDecoder.decodeString(byteArrayOf(), 78) + getApiService().getBaseHost()
    }

    // Waits until the OAID lookup has finished; the delivered value itself is not used here.
    suspend fun awaitOaid() {
        // The coroutine stays suspended until OaidCallback resumes it from its success or its
        // error method. Both resume with a string, so a failed lookup still lets the caller go on,
        // but if neither method is ever called this never returns.
        suspendCoroutine<String> { continuation ->
            OaidHelper.requestOaid(
                getApplication(),
                OaidCallback(continuation)
            )
        }
    }

    /**
     * Suspends on awaitOaid before collecting anything, so the OAID lookup has ended before the
     * device-id calls below run.
     */
    private suspend fun buildDeviceInfo(): HashMap<String, Any> {
        awaitOaid()

        return HashMap<String, Any>().apply {
            put(
                decodeText(byteArrayOf(), 104),
                DeviceIds.getDeviceId(getApplication())
            )
            put(
                NativeStringDecoder.decodeString(byteArrayOf(), 122),
                Build.BRAND
            )
            put(
                NativeStringDecoder.decodeString(byteArrayOf(), 140),
                Locale.getDefault().language
            )
            put(
                decodeText(byteArrayOf(), 40),
                Build.MODEL
            )
            put(
                NativeStringDecoder.decodeString(byteArrayOf(), 195),
                0
            )
            // Version names that are not plain integers fall back to zero: "12" is sent as "12",
            // while "1.2.3" throws in toInt, becomes null and is sent as "0".
            put(
                decodeText(byteArrayOf(), 242),
                (runCatching {
                    AppInfo.getVersionName().toInt()
                }.getOrNull() ?: 0).toString()
            )
            put(
                decodeText(byteArrayOf(), 80),
                Build.VERSION.SDK_INT.toString()
            )
            put(
                decodeText(byteArrayOf(), 190),
                Build.VERSION.SDK_INT.toString()
            )
            put(
                NativeStringDecoder.decodeString(byteArrayOf(), 148),
                AdContext.getIdentifier(getApplication())
            )
            put(
                NativeStringDecoder.decodeString(byteArrayOf(), 95),
                Locale.getDefault().country
            )
            put(
                decodeText(byteArrayOf(), 82),
                getApiService().getVersionCode().toInt()
            )
            put(
                NativeStringDecoder.decodeString(byteArrayOf(), 49),
                getApiService().getBuildNumber().toInt()
            )
            put(
                decodeText(byteArrayOf(), 55),
                getApiService().getRegion()
            )
            put(
                NativeStringDecoder.decodeString(byteArrayOf(), 198),
                decodeText(byteArrayOf(), 255)
            )
            put(
                NativeStringDecoder.decodeString(byteArrayOf(), 157),
                DeviceIds.getDeviceId(getApplication())
            )
            put(
                decodeText(byteArrayOf(), 175),
                DeviceIds.getAltDeviceId(getApplication())
            )
            put(
                decodeText(byteArrayOf(), 65),
                DeviceIds.getExtraDeviceId(getApplication())
            )
            put(
                NativeStringDecoder.decodeString(byteArrayOf(), 198),
                DeviceIds.getDeviceId(getApplication())
            )
            // These last three keys are always sent with empty values.
            put(decodeText(byteArrayOf(), 184), "")
            put(NativeStringDecoder.decodeString(byteArrayOf(), 172), "")
            put(NativeStringDecoder.decodeString(byteArrayOf(), 214), "")
        }
    }

    /**
     * Any exception, including one from the OAID wait or from building the map, lands in the catch
     * below and becomes a failure with code -1.
     */
    suspend fun postReport(): ApiResult<TrackingPayload> = withContext(Dispatchers.IO) {
        try {
            val url = baseUrl + NativeStringDecoder.decodeString(byteArrayOf(), 78)
            val gson: Gson = getGson()
            val json = gson.toJson(buildDeviceInfo())
            // A null JSON string records a value through saveValue and returns a failure with code
            // -1 without making any request.
            if (json == null) {
                saveValue(
                    decodeText(byteArrayOf(), 146),
                    NativeStringDecoder.decodeString(byteArrayOf(), 146)
                )
                return@withContext ApiResult.failure(
                    -1,
                    NativeStringDecoder.decodeString(byteArrayOf(), 145)
                )
            } else {
                val body = json.toRequestBody(
                    decodeText(byteArrayOf(), 53).toMediaTypeOrNull()
                )
                val request = Request.Builder()
                    .url(url)
                    .post(body)
                    .build()

                // use closes the response on every path, including the early return from inside
                // the lambda.
                httpClient.newCall(request).execute().use { response ->
                    return@withContext if (response.isSuccessful) {
                        // string() reads the whole body into memory and can be called only once
                        // per response.
                        val responseBody = response.body?.string()
                        if (responseBody != null) {
                            // The anonymous TypeReference subclass hands the full generic type,
                            // ApiResult of TrackingPayload, to fromJson so the nested payload is
                            // typed.
                            val type = object : TypeReference<ApiResult<TrackingPayload>>() {}.type
                            getGson().fromJson<ApiResult<TrackingPayload>>(responseBody, type)
                        } else {
                            // A 2xx reply with no body is reported like a non-2xx reply: a failure
                            // carrying the HTTP status code, with that code appended to the
                            // message.
                            ApiResult.failure(
                                response.code,
                                decodeText(byteArrayOf(), 81) + response.code
                            )
                        }
                    } else {
                        ApiResult.failure(
                            response.code,
                            decodeText(byteArrayOf(), 81) + response.code
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResult.failure(-1, e.message)
        }
    }

    suspend fun fetchConfig(): ApiResult<CampaignInfo> = withContext(Dispatchers.IO) {
        try {
            // The account name and id from SessionStore are appended as they are, each after its
            // own fixed path segment.
            val url = baseUrl +
                NativeStringDecoder.decodeString(byteArrayOf(), 86) +
                SessionStore.getAccountName() +
                NativeStringDecoder.decodeString(byteArrayOf(), 150) +
                SessionStore.getAccountId()
            // No method is set on the builder, so the request goes out as a GET with no body.
            val request = Request.Builder()
                .url(url)
                .build()

            httpClient.newCall(request).execute().use { response ->
                return@withContext if (response.isSuccessful) {
                    val responseBody = response.body?.string()
                    if (responseBody != null) {
                        val type = object : TypeReference<ApiResult<CampaignInfo>>() {}.type
                        // If JsonUtil returns null, the !! throws a NullPointerException, which
                        // the catch below turns into a failure with code -1.
                        JsonUtil.fromJsonType<ApiResult<CampaignInfo>>(responseBody, type)!!
                    } else {
                        ApiResult.failure(
                            response.code,
                            NativeStringDecoder.decodeString(byteArrayOf(), 117) + response.code
                        )
                    }
                } else {
                    ApiResult.failure(
                        response.code,
                        NativeStringDecoder.decodeString(byteArrayOf(), 117) + response.code
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResult.failure(-1, e.message)
        }
    }
}
