/*
 * Runs a fixed three-step flow for a ReadingProgress passed in through an intent extra. onPrepare2
 * hands that value to the view model, then registers three steps on a serial queue. Each step
 * resumes its continuation with a Boolean from a callback: the secondary view in the container,
 * the view model's load, and the ad fragment. The queue's error and completion handlers share one
 * Runnable that sets the view model's isFinish flag. Back presses are swallowed for the whole
 * lifetime of the screen.
 */
package com.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import analytics.events.AnalyticsEvents
import app.animation.viewmodel.AnimationViewModel
import app.animation.viewmodel.AnimationViewModelFactory
import app.cache.model.ReadingProgress
import app.charge.databinding.DeviceInfo
import app.charge.ui.base.BaseVmActivity
import app.charge.ui.sheet.AdFragment
import app.coroutine.queue.SerialTaskQueue
import app.device.identity.AppLogger
import app.navigation.fragment.awaitSuspend
import app.res.about.FragmentNavigator
import app.res.about.StatusBarHelper
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

class ChargeActivity : BaseVmActivity<DeviceInfo, AnimationViewModel>() {

    companion object {
        @JvmField
        val MEMBER_KEY_ID: String = NativeStringDecoder.decodeString(byteArrayOf(), 48)

        /**
         * The extra key comes from the same decodeText call with 189 that onPrepare2 uses to read
         * it, so the two must change together.
         */
        fun start(context: Context, progress: ReadingProgress) {
            val intent = Intent(context, ChargeActivity::class.java)
            intent.putExtra(decodeText(byteArrayOf(), 189), progress)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as an application or service context.
            if (context !is Activity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        /**
         * It is private to the companion, so it takes the activity explicitly to reach its view
         * model.
         */
        private fun onPaymentDone(activity: ChargeActivity) {
            AppLogger.logWarning(decodeText(byteArrayOf(), 231), NativeStringDecoder.decodeString(byteArrayOf(), 146))
            activity.viewModel.isFinish.value = true
        }
        private val TAG2 = NativeStringDecoder.decodeString(byteArrayOf(), 215)
    }

    override fun initData() {
        StatusBarHelper.instance.setTransparentBars(window)
        // The callback is created enabled, so the dispatcher sends system back presses to it and
        // not to the default finish behaviour.
        onBackPressedDispatcher.addCallback(BackPressCallback())
    }

    override fun getLayoutId(): Int {
        return R.layout.peg
    }

    override fun createViewModel(): AnimationViewModel {
        return ViewModelProvider(this, AnimationViewModelFactory()).get(AnimationViewModel::class.java)
    }

    override fun onPrepare2(savedInstanceState: Bundle?) {
        // getParcelableExtra returns null when the extra is absent, and that null is passed to
        // loadData unchanged.
        viewModel.loadData(intent.getParcelableExtra<ReadingProgress>(decodeText(byteArrayOf(), 189)))

        val scope = getLifecycleScope()
        // 队列结束时（无论成功或失败）都标记完成
        val queue = SerialTaskQueue.create().apply {
            onError = Runnable { onPaymentDone(this@ChargeActivity) }
            // This copies the Runnable already stored in onError, so this assignment must stay
            // after it or onComplete would receive the earlier value.
            onComplete = onError
        }

        // 第一步：在容器中显示辅助视图并等待结果
        awaitSuspend(queue) { cont ->
            AppLogger.logWarning(decodeText(byteArrayOf(), 47), decodeText(byteArrayOf(), 5))
            viewModel.requireState().showSecondary(this@ChargeActivity, binding.container) { secondaryShown ->
                AppLogger.logWarning(NativeStringDecoder.decodeString(byteArrayOf(), 129), decodeText(byteArrayOf(), 230) + secondaryShown)
                cont.resume(secondaryShown)
            }
            // These calls run right after showSecondary is started and do not wait for its
            // callback.
            viewModel.refreshResources()
            viewModel.openPendingLink()
            AnalyticsEvents.sendEventPair02(viewModel.lastKey, viewModel.requireState().getConfig().label)
        }

        // 第二步：等待视图模型回调结果
        awaitSuspend(queue) { cont ->
            AppLogger.logWarning(decodeText(byteArrayOf(), 53), NativeStringDecoder.decodeString(byteArrayOf(), 250))
            viewModel.loadData(this@ChargeActivity) { success ->
                AppLogger.logWarning(decodeText(byteArrayOf(), 127), decodeText(byteArrayOf(), 170) + success)
                cont.resume(success)
            }
        }

        // 第三步：显示广告页面并等待结果
        awaitSuspend(queue) { cont ->
            AppLogger.logWarning(decodeText(byteArrayOf(), 203), NativeStringDecoder.decodeString(byteArrayOf(), 2))
            val oUserBalance = viewModel.requireState().getConfig().label
            AnalyticsEvents.sendEventPair04(viewModel.lastKey, oUserBalance)
            val fragment = AdFragment.newInstance { success ->
                AppLogger.logWarning(decodeText(byteArrayOf(), 169), NativeStringDecoder.decodeString(byteArrayOf(), 52) + success)
                cont.resume(success)
            }
            // The continuation is resumed only by the fragment's callback, so the flow waits until
            // the fragment reports a result.
            FragmentNavigator.instance.showFragment(supportFragmentManager, fragment, R.id.qgh)
        }

        // 启动队列
        scope.launch { queue.drain() }
    }

    override fun observeData() { super.observeData() }

    inner class BackPressCallback : OnBackPressedCallback(true) {
        /**
         * The empty body consumes the press, so back neither finishes the activity nor interrupts
         * the queue.
         */
        override fun handleOnBackPressed() {
            // 屏蔽返回键
        }
    }
}
