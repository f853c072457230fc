/*
 * Routes ad code to shared app services held by AppState, such as requests, the application, the
 * API service and storage, and keeps one Gson and one main-thread coroutine scope for callers.
 */
package app.sdk.core.base.network

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.state.AppState
import com.google.gson.Gson
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

object AdBase {
    /**
     * Built on the first getGson call, then reused.
     */
    private val gsonLazy = lazy { Gson() }
    private val mainScope = MainScope()

    fun postRequest(
        url: String,
        params: Map<String, String>? = null
    ) {
        AppState.config.postRequest(url, params)
    }

    fun getApplication(): Application = AppState.application

    fun getGson(): Gson = gsonLazy.value

    fun getMainScope(): CoroutineScope = mainScope

    fun getApiService() = AppState.config.getApiService()

    fun saveValue(key: String, value: String) {
        // The key gets a decoder-made prefix before storage; saveFlaggedValue differs only by
        // passing 1 instead of 0 and a different prefix.
        AppState.config.saveValue(
            0,
            NativeStringDecoder.decodeString(byteArrayOf(), 119) + key,
            value
        )
    }

    fun saveFlaggedValue(key: String, value: String) {
        AppState.config.saveValue(
            1,
            NativeStringDecoder.decodeString(byteArrayOf(), 8) + key,
            value
        )
    }

    // Keeps observing until the predicate returns true, then removes itself.
    fun <T> observeUntil(liveData: LiveData<T>, predicate: (T) -> Boolean) {
        val observer = object : Observer<T> {
            override fun onChanged(value: T) {
                if (predicate(value)) {
                    liveData.removeObserver(this)
                }
            }
        }

        // observeForever has no lifecycle owner, so the observer stays registered until the
        // predicate returns true; LiveData requires this call on the main thread.
        liveData.observeForever(observer)
    }
}
