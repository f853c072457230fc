package app.core.page.content.fetch.remote.client

import android.content.Context
import app.cache.util.SpHelper
import app.net.util.UrlHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

class ApiClientFactory {

    // The content SDK's settings text per session name: kept in a settings file, asked of the content API when absent.
    class DirectProxySelector private constructor() {
        private val client by lazy { OkHttpClient() }

        private val prefs get() = SpHelper.getInstance(PREFS_NAME, Context.MODE_PRIVATE).prefs

        suspend fun fetchFromCache(key: String): String? = withContext(Dispatchers.IO) { prefs.getString(key, null) }

        suspend fun fetchFromNetwork(key: String): String? = withContext(Dispatchers.IO) {
            val url = UrlHelper.getBaseUrl().toHttpUrlOrNull() ?: return@withContext null
            val request = Request.Builder().url(url.newBuilder().addQueryParameter("name", key).build()).build()
            runCatching {
                client.newCall(request).execute().use { if (it.isSuccessful) it.body?.string() else null }
            }.getOrNull()
        }

        fun storeResult(key: String, value: String) {
            prefs.edit().putString(key, value).apply()
        }

        companion object {
            private const val PREFS_NAME = "content_settings"
            private val shared by lazy { DirectProxySelector() }

            @JvmStatic
            fun getInstance(): DirectProxySelector = shared
        }
    }
}
