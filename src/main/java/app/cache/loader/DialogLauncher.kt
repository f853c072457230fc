/*
 * Shows PromptDialogFragment dialogs for a key through a FragmentManager and reports the outcome
 * to a ResultCallback, either as a TileHolder of TaskState or, via ResultConsumer, as a
 * LoadResult. The show helpers build a DialogConfig from a key and flags, then call showDialog or
 * showDialogWithResult. The other functions delegate to the PageRouter singleton to check
 * readiness, detach callbacks, close pages or preload by key.
 */
package app.cache.loader

import androidx.fragment.app.FragmentManager
import app.ad.PageRouter
import app.ads.model.list.LoadResult
import app.ads.model.list.TaskState
import app.charge.ui.binding.NavigationGuard
import app.download.model.ResultCallback
import app.report.TileHolder
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

object DialogLauncher {

    fun showDialog(
        config: PromptDialogFragment.DialogConfig,
        fragmentManager: FragmentManager,
        callback: ResultCallback<TileHolder<TaskState>>
    ) {
        val dialog = PromptDialogFragment.newInstance(config, callback)
        // The fragment tag is a decoded prefix followed by the config's key, so each key gets its
        // own tag in the FragmentManager.
        dialog.show(fragmentManager, NativeStringDecoder.decode(byteArrayOf(), 106) + config.dialogKey())
    }

    fun showDialogWithResult(
        config: PromptDialogFragment.DialogConfig,
        fragmentManager: FragmentManager,
        callback: ResultCallback<LoadResult>
    ) {
        // ResultConsumer wraps the LoadResult callback so the same fragment factory serves both
        // result types.
        val dialog = PromptDialogFragment.newInstance(
            config,
            PromptDialogFragment.ResultConsumer(callback)
        )
        dialog.show(fragmentManager, NativeStringDecoder.decode(byteArrayOf(), 72) + config.dialogKey())
    }

    fun showWithFlags(key: String, fragmentManager: FragmentManager, cancellable: Boolean = true, callback: ResultCallback<TileHolder<TaskState>>) {
        // The single cancellable flag fills both the second and fourth config slots, and every
        // helper here passes false as the third.
        val config = PromptDialogFragment.DialogConfig(key, cancellable, false, cancellable)
        showDialog(config, fragmentManager, callback)
    }

    fun isCached(key: String): Boolean {
        return PageRouter.getInstance().isReady(key)
    }

    fun showWithCallback(keyName: String, fragmentManager: FragmentManager, cancellable: Boolean = true, callback: ResultCallback<LoadResult>) {
        val config = PromptDialogFragment.DialogConfig(keyName, cancellable, false, cancellable)
        showDialogWithResult(config, fragmentManager, callback)
    }

    fun showIfAllowed(keyName: String, fragmentManager: FragmentManager, cancellable: Boolean = true, callback: ResultCallback<LoadResult>) {
        // When the guard flag is set, the dialog is skipped and the result reported at once
        if (NavigationGuard.isFlagEnabled()) {
            callback.accept(LoadResult.SKIPPED)
            return
        }
        val config = PromptDialogFragment.DialogConfig(keyName, cancellable, false, cancellable)
        showDialogWithResult(config, fragmentManager, callback)
    }

    fun showWithOptions(
        keyName: String,
        fragmentManager: FragmentManager,
        allowCancellation: Boolean = true,
        hideNavigationBar: Boolean = true,
        callback: ResultCallback<TileHolder<TaskState>>
    ) {
        // Unlike the other helpers, the second and fourth slots can differ here, for example false
        // and true.
        val config = PromptDialogFragment.DialogConfig(keyName, allowCancellation, false, hideNavigationBar)
        showDialog(config, fragmentManager, callback)
    }

    fun updateCallback(keyName: String, newCallback: ResultCallback<TileHolder<TaskState>>? = null) {
        // With a callback, only that callback is removed for the key; with null, the whole page
        // for the key is closed.
        if (newCallback != null) {
            PageRouter.getInstance().removePage(keyName, newCallback)
        } else {
            PageRouter.getInstance().closePage(keyName)
        }
    }

    // Loads the placement's ad ahead of showing it: the manager's showAd loads without a container
    // (its loadAd is deprecated and throws).
    fun launch(key: String) {
        PageRouter.getInstance().showAd(TaskState(key)) {}
    }

    var shown = false

    @JvmField
    val KEY_NAME = decodeText(byteArrayOf(), 65)
}
