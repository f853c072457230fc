/*
 * Builds a detail page from the activity-scoped ProgressViewModel's dataSource. It loads a banner,
 * preloads an ad with a LoggingAdListener, fills the toolbar and texts, and marks the item shown
 * and selected in ItemRegistry. If ItemRegistry has a pending AdProvider with span style info, it
 * styles the bottom button and starts stateHolder with CountdownCallback. On completion, that
 * callback reports success and calls payAndFinish. payAndFinish opens the provider's ad screen and
 * finishes the host activity, and CheckoutRefreshAction uses it too.
 */
package app.ads.reward.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.databinding.generated.CodeTable
import app.util.action.ValueAction
import ad.lifecycle.AdBanner
import ad.lifecycle.AdFrequencyGate
import ad.lifecycle.LoggingAdListener
import ad.lifecycle.CountdownTimer
import app.ui.cache.ItemRegistry
import app.ui.callback.action.AdProvider
import app.ui.databinding2.CardDetailBinding
import app.ui.sort.setup.ProgressViewModel
import app.ui.base2.BaseFragment
import ads.display.AdManager
import ads.display.ViewGroupActivityProvider
import app.tracking.events.EventTracker
import app.core.viewmodel.AppContextHolder
import app.common.base.context.FragmentUtils
import app.common.base.context.Logger2
import com.huandg.charge.R
import com.x.q.ksPA

class CheckoutFragment : BaseFragment<CardDetailBinding, ProgressViewModel>(R.layout.lu2) {
    /**
     * Created on first access and public so CheckoutRefreshAction can stop it before leaving the
     * page.
     */
    val stateHolder by lazy { CountdownTimer() }
    lateinit var loadingFlag: ValueAction<Boolean>

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun createViewModel(): ProgressViewModel {
        // Scoped to the activity, so dataSource is whatever another part of the same activity
        // stored there; it must be set before initView runs.
        return ViewModelProvider(requireActivity()).get(ProgressViewModel::class.java)
    }

    override fun initView() {
        AdBanner.loadBanner(binding.container, 1, EventHandler())

        // Throws NullPointerException if dataSource was never set.
        val pageTag = viewModel.dataSource!!
        // desc is null when the type has no entry in messagesByCode, and then the page-view event
        // is skipped.
        val desc = CodeTable.messagesByCode.get(pageTag.type)
        // 页面展示埋点
        if (desc != null) EventTracker.trackDebug(
            ksPA.ooOoOooo(byteArrayOf(), 235),
            mapOf(
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 28) to desc,
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 27) to ksPA.ooOoOooo(byteArrayOf(), 229)
            )
        )
        val adLabel = pageTag.delegate
        val adRequester = adLabel.label
        // The listener is built from the label of the data source's delegate, so logged ad
        // callbacks carry that label.
        val listener = LoggingAdListener(adRequester)
        AdManager.preloadAd(
            AdManager.adId,
            AdBanner.primaryAdUnit,
            ViewGroupActivityProvider(binding.container),
            null,
            listener
        )

        binding.progressView.run {
            setTitleColor(Color.BLACK)
            setTitle(adLabel.placement)
            setTitleSize(18F)
            setBackIconColor(Color.BLACK)
            // Back presses go through AdFrequencyGate.runTracked with DismissOnFailure instead of
            // popping the page directly.
            setOnBackClick {
                AdFrequencyGate.runTracked(DismissOnFailure(this@CheckoutFragment))
            }
        }
        binding.title.setOnClickListener(ItemClickListener(this@CheckoutFragment, pageTag, adLabel))

        pageTag.labeledSpan?.run {
            // The spanned text is preferred, and label is used only when spanned is null.
            binding.actionText.text = spanned ?: label
            binding.footer.text = tag
        }

        pageTag.shown = true
        // 注册 选择中 状态
        ItemRegistry.selectedIndex.value = pageTag.type

        // 检测一次
        val currentItem: AdProvider? = ItemRegistry.findFirstPending()
        Logger2.logError(ksPA.ooOoOooo(byteArrayOf(), 170) + currentItem)
        // When nothing is pending, the countdown group is hidden and initView returns on the next
        // line, so no countdown starts.
        binding.countdownGroup.isVisible = currentItem != null
        // 实现倒计时
        val readyItem = currentItem ?: return
        // A missing style also returns early, but here the countdown group has already been made
        // visible.
        val style = readyItem.spanStyleInfo ?: return
        // 设置底部背景按钮颜色
        val backColor = ResourcesCompat.getColor(AppContextHolder.application.resources, style.length, null)
        val backDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(backColor)
            // The value converts 40dp to pixels with rounding; for example, density 2.75 gives
            // 110.5, truncated to 110.
            cornerRadius = (FragmentUtils.getApplication().resources.displayMetrics.density * 40F + 0.5F).toInt().toFloat()
        }

        binding.run {
            title.background = backDrawable
            iconImage.setImageResource(style.offset)
            subtitle.setText(style.fontStyle)
            caption.setText(style.fontFamily)
            caption.setTextColor(backColor)
            // This is the button text shown before the first tick overwrites it.
            title.text = style.color + ksPA.ooOoOooo(byteArrayOf(), 195)
        }

        stateHolder.setListener(CountdownCallback(
            binding, style, this@CheckoutFragment, readyItem
        ))
        // The listener is attached before start so the first tick already reaches
        // CountdownCallback.
        stateHolder.start(3)
    }

    fun reportStatus(type: Int, isSuccess: Boolean) {
        // Returns without tracking when the type has no description in messagesByCode.
        val desc = CodeTable.messagesByCode.get(type) ?: return
        EventTracker.trackInfo(
            oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 132), mapOf(
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 88) to desc,
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 66) to if (isSuccess) oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 23) else ksPA.ooOoOooo(byteArrayOf(), 132)
            )
        )
    }
    companion object {
        /**
         * The ad screen is opened with the activity before that activity is finished;
         * requireActivity throws IllegalStateException if the fragment is detached.
         */
        fun CheckoutFragment.payAndFinish(detail: AdProvider) {
            // 直接展示
            detail.openAdScreen(requireActivity(), detail.type)

            // 把当前页面关闭
            requireActivity().finish()
        }
    }
}
