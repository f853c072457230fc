/*
 * Keeps one shared ConfigListener whose init and onConfigReceived calls go to the result of the
 * inherited getOrCreate. The create override supplies a DefaultTracker as that delegate.
 */
package app.listener

import android.app.Application
import app.cache.core.LazyHolder
import com.x.q.NativeStringDecoder
import kotlin.jvm.JvmStatic

class Analytics : LazyHolder<ConfigListener>(), ConfigListener {

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 56)
        /**
         * Built on the first getInstance call. Kotlin's lazy is synchronized by default, so
         * concurrent callers receive the same object.
         */
        private val sharedInstance by lazy { Analytics() }

        @JvmStatic
        fun getInstance(): Analytics = sharedInstance
    }

    override fun create(): ConfigListener = DefaultTracker()

    override fun init(application: Application) {
        getOrCreate().init(application)
    }

    override fun onConfigReceived(url: String, config: HashMap<String, String>) {
        getOrCreate().onConfigReceived(url, config)
    }

}
