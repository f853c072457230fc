/*
 * Fills a detail screen from two view models: the activity-scoped AnimationViewModel supplies
 * frame info and selector state, and the fragment-scoped DurationViewModel holds an interval and a
 * live value. initView must run before initData, because it parses statusText into interval, which
 * initData then uses for the used size, total size and level texts. initData also sets the title
 * and, when the settings flag is on, shows the selector and attaches an overlay once the button is
 * laid out. The overlay view is kept in containerView so that it can be removed when the overlay
 * is attached again and in onDestroyView.
 */
package app.charge.ui.detail

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.anim.overlay.LottieOverlay
import app.charge.ui.base.BindingFragment
import app.device.DisplayUtils
import app.device.ResourceHelper
import analytics.events.AnalyticsEvents
import app.charge.ui.databinding.FragmentChargeBinding
import app.animation.viewmodel.AnimationViewModel
import app.animation.viewmodel.AnimationViewModelFactory
import app.ad2.SettingsHelper
import app.cache.StorageUtils
import com.huandg.charge.R
import com.x.q.ksPA
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class ChargeFragment : BindingFragment<FragmentChargeBinding, AnimationViewModel>() {

    /**
     * Created on first use; containerView holds the view it last attached and stays null until
     * attachChart runs.
     */
    private val sharedState by lazy { LottieOverlay() }
    private var containerView: View? = null
    /**
     * Scoped to this fragment, unlike viewModel, which createViewModel takes from the activity.
     */
    private val viewModel2 by lazy {
        ViewModelProvider(this)[DurationViewModel::class.java]
    }


    private fun updateTotalSize(refer: Long) {
        // The divisor is random in [4, 5), so the value shown changes between calls; for example,
        // refer 1000 gives a capacity above 200 and up to 250.
        val capacity = (refer / (Math.random() + 4)).roundToLong()

        StorageUtils.formatSize(capacity).let { info ->
            binding.totalSizeText.text = oOO00Oo.oOO0OOoo.oOO00Oo.ooOoOooo.ooOoOooo
                .concatTwo(info, StorageUtils.sizeUnit(capacity))
                .append(ksPA.ooOoOooo(byteArrayOf(), 140)).toString()
        }
    }

    // 按容量所在区间分段折算为数值
    private fun formatLevel(capacity: Long): String {
        // The output rises with no jumps at the band edges: 8388608 gives 10, 33554432 gives 20
        // and 4194304000 gives 98. Inside a band, 16777216 gives (16777216-8388608)/8388608/3*10 =
        // 3.33, plus 10, which rounds to "13".
        return when (capacity) {
            in 0L..8388608L -> {
                val per = capacity.toFloat() / 8388608 * 10
                (0 + per).roundToInt().toString()
            }

            in 8388609L..33554432L -> {
                val per = (capacity - 8388608).toFloat() / 8388608 / 3 * 10
                (10 + per).roundToInt().toString()
            }

            in 33554433L..83886080L -> {
                val per = (capacity - 33554432).toFloat() / 8388608 / 6 * 10
                (20 + per).roundToInt().toString()
            }

            in 83886081L..167772160L -> {
                val per = (capacity - 83886080).toFloat() / 8388608 / 10 * 10
                (30 + per).roundToInt().toString()
            }

            in 167772161L..419430400L -> {
                val per = (capacity - 167772160).toFloat() / 8388608 / 30 * 10
                (40 + per).roundToInt().toString()
            }

            in 419430401L..838860800L -> {
                val per = (capacity - 419430400).toFloat() / 8388608 / 25 * 10
                (50 + per).roundToInt().toString()
            }

            in 838860801L..1677721600L -> {
                val per = (capacity - 838860800).toFloat() / 8388608 / 100 * 15
                (70 + per).roundToInt().toString()
            }

            in 1677721601L..4194304000L -> {
                val per = (capacity - 1677721600).toFloat() / 8388608 / 300 * 13
                (85 + per).roundToInt().toString()
            }

            else -> {
                // Negative input and anything above the last band land here, so the result is not
                // a number.
                ksPA.ooOoOooo(byteArrayOf(), 177)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun updateUsedSize(refer: Long) {
        // Joins the formatted number, its unit and a suffix into one string.
        val info = StorageUtils.formatSize(refer).let { info ->
            oOO00Oo.oOO0OOoo.oOO00Oo.ooOoOooo.ooOoOooo
                .concatTwo(info, StorageUtils.sizeUnit(refer))
                .append(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 168))
                .toString()
        }
        binding.usedSizeText.text = info
    }

    @SuppressLint("SetTextI18n")
    private fun updateSummaryTexts() {
        // Each of the three values fills its own format resource.
        val mid = viewModel2.formatMid()
        val max = viewModel2.formatMax()
        val base = viewModel2.formatBase()
        binding.midText.text = String.format(getString(R.string.uhu), mid)
        binding.maxText.text = String.format(getString(R.string.zzi), max)
        binding.baseText.text = String.format(getString(R.string.c19), base)
    }

    /**
     * 初始化选择器，并在布局完成后附加浮层。
     */
    private fun setupSelector() {
        // The container is made visible before the overlay is attached to it.
        binding.overlayContainer.visibility = View.VISIBLE

        // Only the first id is used; if refreshPageIds returns null, the button text is null and a
        // click does nothing.
        val itemId = viewModel.requireState().refreshPageIds()?.get(0)
        val capacityText = itemId?.let { viewModel.requireState().getNameById(it) }
        binding.selectorButton.text = capacityText

        /**
         * 移除旧的浮层视图，再附加新的浮层。
         */
        fun attachChart() {
            // Removing the previous view first keeps only one overlay from this fragment in the
            // container when attachChart runs again.
            sharedState.removeFromParent(containerView)
            containerView = sharedState.attachTo(
                binding.overlayContainer,
                binding.overlayAnchor,
                20,
                DisplayUtils.dpToPx(-30f),
                100f
            )
        }

        // Id 19 sends the analytics event before the item is opened; every other non-null id only
        // opens the item.
        binding.selectorButton.setOnClickListener {
            // 编号 19 额外上报一次事件
            if (itemId == 19) {
                AnalyticsEvents.sendSelectorEvent()
            }
            if (itemId != null) {
                SettingsHelper.getInstance().openItem(requireContext(), itemId)
            }
        }

        val selectorView = binding.selectorButton
        // isLaidOut alone is not enough, because a pending layout request can still change the
        // button's size, so attaching waits for the next layout pass.
        if (ViewCompat.isLaidOut(selectorView) && !selectorView.isLayoutRequested) {
            // 已完成布局
            attachChart()
        } else {
            // 若未完成布局，则添加监听，等待布局完成
            selectorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so the overlay is attached once and not
                    // on every later layout change.
                    v?.removeOnLayoutChangeListener(this)
                    // 布局完成后再调用相同逻辑
                    attachChart()
                }
            })
        }
    }


    @SuppressLint("SetTextI18n")
    private fun updateStorageText() {
        // interval goes through the banded mapping of formatLevel, so the level text shows a
        // number from 0 to 98 or the fallback string.
        val level = formatLevel(viewModel2.interval)
        binding.levelText.text = String.format(getString(R.string.lw5), level)
    }


    @SuppressLint("SetTextI18n")
    override fun initData() {
        AnalyticsEvents.sendEventNoData02()

        // When detailText equals the decoded string, the title is the xmt resource string;
        // otherwise a builder that starts with detailText goes to the helper.
        binding.titleText.text = viewModel.getFrameInfo().detailText.let { oriDesc ->
            val suffix = ResourceHelper.getString(R.string.xmt)
            if (ksPA.ooOoOooo(
                    byteArrayOf(),
                    178
                ) != oriDesc
            ) oOO00Oo.oOO0OOoo.oOO00Oo.ooOoOooo.ooOoOooo.oO00oOO(
                byteArrayOf(-117, -8),
                75,
                StringBuilder().append(oriDesc)
            ) else suffix
        }

        // These calls depend on initView having set interval first.
        updateUsedSize(viewModel2.interval)

        updateTotalSize(viewModel2.interval)

        updateSummaryTexts()

        updateStorageText()

        // 开关开启时显示选择器
        SettingsHelper.getInstance().isSelectorEnabled().run {
            if (this) {
                setupSelector()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.q9v

    override fun clearViewCache() {

    }

    override fun initView() {
        // toLong throws NumberFormatException when statusText is not a decimal integer.
        viewModel2.interval =
            viewModel.getFrameInfo().statusText.toString().toLong()

        // Each emitted value rewrites currentSizeText with its formatted size and unit.
        viewModel2.liveValue.observe(this) { capacity ->
            StorageUtils.formatSize(capacity).let { info ->
                val unit = StorageUtils.sizeUnit(capacity)
                binding.currentSizeText.text =
                    String.format(getString(R.string.apl), info, unit)
            }
        }
    }


    override fun createViewModel(): AnimationViewModel {
        // Because the provider uses the activity scope, fragments of the same activity share this
        // instance.
        return ViewModelProvider(
            requireActivity(),
            AnimationViewModelFactory()
        )[AnimationViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches the overlay view when this fragment's view is torn down.
        sharedState.removeFromParent(containerView)
    }
}
