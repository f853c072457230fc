package app.cache.download

import androidx.fragment.app.Fragment
import app.download.model.ResultCallback

/** Makes the speed-test step screen of a charge page, which hands its result to the page's callback. */
class DownloadCallbacks {

    fun wrap(callback: ResultCallback<Boolean>): Fragment = SpeedTestFragment.newInstance(callback)

    companion object {
        @JvmStatic
        val instance = DownloadCallbacks()
    }
}
