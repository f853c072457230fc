/*
 * Shows a fixed chain of ad screens for one cached item inside a single frame of this activity.
 * initBinding reads an int index from the intent, looks up the item in ItemRegistry.itemsByType
 * and stores it on the ProgressViewModel. It then queues five suspending steps on a TaskQueue,
 * each finished by a Boolean from an ad callback, and drains the queue in lifecycleScope.
 * initBinding relies on createViewModel having produced a ProgressViewModel, and initData routes
 * back presses to BackPressHandler.
 */
package com.fenrora

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.huandg.charge.R
import com.strings.cipher.StringDecoder
import app.ui.cache.ItemRegistry
import app.ui.databinding2.FrameHostBinding
import ad.lifecycle.AdEventListener
import app.ads.reward.ui.BackPressHandler
import app.ads.reward.ui.ContinuationConsumer
import app.ads.reward.ui.StartupRunnable
import app.ui.sort.setup.ProgressViewModel
import app.ui.base2.BaseActivity
import app.ui.util.LifecycleResumeWaiter
import app.charge.ui.base.BaseStateViewModel as BaseViewModel
import ads.display.ActivityHolder
import ads.display.AdManager
import app.common.base.context.Logger2 as AppContextHolder
import app.databinding.util.TaskQueue
import app.util.text.crypto.decode.TextDecoder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class RewardAdActivity : BaseActivity<FrameHostBinding, BaseViewModel>(R.layout.jxe) {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 180)
        }
    }

    override fun initBinding(savedInstanceState: Bundle?) {
        // A default of -1 marks a missing extra, so the activity finishes before any registry
        // lookup or queue setup.
        val cacheIndex = intent.getIntExtra(TextDecoder.decode(byteArrayOf(), 6), -1)
        AppContextHolder.logError(StringDecoder.decode(byteArrayOf(), 188) + cacheIndex)
        if (cacheIndex == -1) {
            AppContextHolder.logTag(StringDecoder.decode(byteArrayOf(), 192))
            finish()
            return
        }
        // This cast holds because createViewModel always returns a ProgressViewModel.
        val vm = viewModel as ProgressViewModel
        vm.dataSource = ItemRegistry.itemsByType.get(cacheIndex)
        // The !! throws if the registry has no entry for this index.
        val ad = vm.dataSource!!
        val adUnitName = ad.delegate.unitId
        val scope = this@RewardAdActivity.lifecycleScope
        val queue = TaskQueue()
        // Both onFailure and onSuccess are set to the same StartupRunnable instance.
        queue.onFailure = StartupRunnable.instance
        queue.onSuccess = StartupRunnable.instance
        queue.enqueue(object : TaskQueue.Task() {
            // suspendCoroutine suspends this step until the ad callback hands back its Boolean; if
            // the callback never fires, the step stays suspended.
            override suspend fun run(): Boolean = suspendCoroutine { cont ->
                val resumer = TaskQueue.OnceContinuation(cont)
                ad.showDefault(this@RewardAdActivity, binding.rootFrame) { resumer.resume(it) }
            }
        })
        queue.enqueue(object : TaskQueue.Task() {
            override suspend fun run(): Boolean = suspendCoroutine { cont ->
                val resumer = TaskQueue.OnceContinuation(cont)
                StringDecoder.decode(byteArrayOf(), 9)
                ad.confirmImmediately(this@RewardAdActivity, binding.rootFrame) { resumer.resume(it) }
            }
        })
        // The preload result reaches the waiter's continuation through ContinuationConsumer
        // wrapped in AdEventListener.
        queue.enqueue(LifecycleResumeWaiter(this@RewardAdActivity) { cont ->
            val callback = ContinuationConsumer(cont)
            AdManager.preloadAd(AdManager.creativeId, AdManager.adId,
                ActivityHolder(this@RewardAdActivity), null, AdEventListener(callback))
        })
        queue.enqueue(object : TaskQueue.Task() {
            override suspend fun run(): Boolean = suspendCoroutine { cont ->
                val resumer = TaskQueue.OnceContinuation(cont)
                StringDecoder.decode(byteArrayOf(), 150)
                ad.showRewardFragment(this@RewardAdActivity, binding.rootFrame) { resumer.resume(it) }
            }
        })
        queue.enqueue(object : TaskQueue.Task() {
            override suspend fun run(): Boolean = suspendCoroutine { cont ->
                val resumer = TaskQueue.OnceContinuation(cont)
                AppContextHolder.logError(StringDecoder.decode(byteArrayOf(), 21) + resumer)
                ad.showCheckoutFragment(this@RewardAdActivity, binding.rootFrame) { resumer.resume(it) }
            }
        })
        // lifecycleScope cancels the drain when the activity is destroyed.
        scope.launch {
            queue.drain()
        }
    }

    override fun initData() {
        // Added without a lifecycle owner, so this callback stays registered until it is removed.
        onBackPressedDispatcher.addCallback(BackPressHandler())
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun createViewModel(): BaseViewModel {
        // The provider is scoped to this activity, so the same ProgressViewModel survives
        // configuration changes.
        return ViewModelProvider(this@RewardAdActivity).get(ProgressViewModel::class.java)
    }
}
