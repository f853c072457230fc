/*
 * Supplies fragments by key and reports each result as an Outcome through a ResultCallback.
 * requestFragment compares the key with one decoded string. A match is built at once through
 * FragmentRouter. Any other key is looked up in TabController and loaded in the activity's
 * lifecycleScope, so its callback runs later and does not run if that scope is cancelled first.
 */
package app.charge.status.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.config3.FragmentRouter
import app.download.model.Outcome
import app.download.model.ResultCallback
import app.tabs.TabController
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull

class FragmentLoaderViewModel : ViewModel() {
    /**
     * Gives a failure Outcome if no tab matches the key, if the tab's source completes without an
     * item, or if it errors while being awaited.
     */
    private suspend fun loadFragment(activity: FragmentActivity, key: String): Outcome<Fragment> {
        // return@run lets the missing-tab case leave early with its own failure while the block
        // still yields a value.
        val outcome: Outcome<Fragment>? = run {
            val tab =
                TabController.findTabByKey(key) ?: return@run Outcome.create<Fragment>(message = NativeStringDecoder.decode(byteArrayOf(), 138))
            val fragContainer = TabController.loadTabFragment(activity, tab)
            try {
                // Suspends until the first emission; completing empty gives null.
                val fragment: Fragment? = fragContainer.awaitFirstOrNull()
                if (fragment != null) Outcome.createOk(fragment) else Outcome.create<Fragment>(
                    message = NativeStringDecoder.decode(byteArrayOf(), 177)
                )
            } catch (th: Throwable) {
                th.printStackTrace()
                Outcome.create<Fragment>(
                    message = decodeText(byteArrayOf(), 21)
                )
            }
        }
        return outcome ?: Outcome.create<Fragment>(message = NativeStringDecoder.decode(byteArrayOf(), 51))
    }

    private fun loadFragmentWithCallback(
        activity: FragmentActivity,
        key: String,
        resultCallback: ResultCallback<Outcome<Fragment>>
    ) {
        // Builds from router slot 0 and calls back before requestFragment returns.
        val createFragmentAt =
            FragmentRouter.getInstance().createFragmentAt(0, NativeStringDecoder.decode(byteArrayOf(), 25))
        resultCallback.accept(if (createFragmentAt != null) Outcome.createOk(createFragmentAt) else Outcome.create<Fragment>(
            message = NativeStringDecoder.decode(byteArrayOf(), 110)
        ))
    }

    fun requestFragment(
        activity: FragmentActivity,
        key: String,
        resultCallback: ResultCallback<Outcome<Fragment>>
    ) {
        // One key is served synchronously through the router; all others load asynchronously.
        if (key == NativeStringDecoder.decode(byteArrayOf(), 222)) {
            loadFragmentWithCallback(activity, key, resultCallback)
        } else activity.lifecycleScope.launch {
            val loadFragment = loadFragment(activity, key)
            resultCallback.accept(loadFragment)
        }
    }
    companion object {
        /**
         * JvmField exposes the tag as a plain static field to Java callers.
         */
        @JvmField
        val defaultTag: String = NativeStringDecoder.decode(byteArrayOf(), 213)
    }
}
