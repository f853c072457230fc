package app.log.api

import app.data.local.JsonHelper
import app.data.local.SessionRecord
import app.net.ServiceFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends a batch of stored analytics events as one JSON array to the upload address and reads the server's
 * answer (HTTP status, and the body's code and message). The code names no address: it is empty, and an
 * upload fails, until a setting gives one.
 */
object LogUploader {
    @JvmStatic
    var url: String = ""

    fun upload(batch: List<SessionRecord>): Result<NetworkResponse> = runCatching {
        check(url.isNotEmpty()) { "no upload address" }
        val body = JsonHelper.gson.toJson(batch).toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(url).post(body).build()
        ServiceFactory.createClient(false, false).newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            val answer = runCatching { JsonHelper.gson.fromJson(text, UploadResponse::class.java) }.getOrNull()
            (answer ?: UploadResponse()).apply { httpCode = response.code }
        }
    }
}
