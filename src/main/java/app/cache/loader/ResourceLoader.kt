package app.cache.loader

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.ads.model.ListResponse
import app.ads.model.list.ListEntry
import app.ads.model.list.LoadResult
import app.download.model.ResultCallback

/** The pages' ads by placement name: preload one, ask whether it is ready, show it in a dialog. */
object ResourceLoader {

    fun isCached(name: String): Boolean = DialogLauncher.isCached(name)

    fun updateListener(name: String) {
        DialogLauncher.launch(name)
    }

    fun loadFromName(context: Context, name: String, cancellable: Boolean, callback: (LoadResult?) -> Unit) {
        DialogLauncher.showWithCallback(name, (context as FragmentActivity).supportFragmentManager, cancellable) { callback(it) }
    }

    fun loadByName(context: Context, name: String, callback: (LoadResult?) -> Unit) {
        loadFromName(context, name, true, callback)
    }

    // The ready ads under [name]: one entry when its ad is loaded, none otherwise.
    fun loadList(name: String, callback: ResultCallback<ListResponse<ListEntry>>?) {
        callback?.accept(ListResponse(if (isCached(name)) listOf(ListEntry(name)) else emptyList()))
    }
}
