package app.cache.download

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.download.callback.ApiClient
import app.download.callback.ProgressInterceptor
import app.download.callback.ProgressListener
import okhttp3.Call
import okhttp3.Request

/**
 * Downloads a URL to nowhere, reporting its progress, for as long as its owner lives: the owner's end
 * [release]s it. The listener hears progress on the download's thread, the end on the main thread.
 */
class LifecycleDownloader(private val owner: LifecycleOwner) : DefaultLifecycleObserver {

    private val main = Handler(Looper.getMainLooper())
    private var call: Call? = null

    init {
        owner.lifecycle.addObserver(this)
    }

    fun start(url: String, listener: ProgressListener) {
        val client = ApiClient.buildClient().newBuilder().addInterceptor(ProgressInterceptor(listener)).build()
        val call = try {
            client.newCall(Request.Builder().url(url).build())
        } catch (e: IllegalArgumentException) {
            main.post { listener.onFailed(e); listener.onClose() }
            return
        }
        this.call = call
        Thread {
            val error = try {
                call.execute().use { response ->
                    response.body?.source()?.readByteString()
                    if (response.isSuccessful) null else IllegalStateException(response.message)
                }
            } catch (e: Exception) {
                e
            }
            main.post {
                if (error == null) listener.onSuccess(true) else listener.onFailed(error)
                listener.onClose()
            }
        }.start()
    }

    /** Stops the download, if one runs. */
    fun release() {
        call?.cancel()
        call = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
        owner.lifecycle.removeObserver(this)
    }
}
