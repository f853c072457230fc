/*
 * Shows a list of five cards, each with an icon, a label and a text built around a random number,
 * under a title bar named after the shared view model's ad slot placement. initView does the work
 * in order: it logs a debug event, starts the container animation, registers a callback, reads the
 * data source as a ChargePromoProvider, styles the title bar and fills the list. The five random
 * numbers are summed into the provider's elapsed field, so any other screen reading that provider
 * sees the same total. The view model is scoped to the activity, so every fragment asking for it
 * gets the same instance and provider.
 */
package app.ui.cooling.click

import ad.lifecycle.AdFrequencyGate
import ad.lifecycle.SpinAnimations
import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.model.AdRequest
import app.ads.reward.ui.BaseBindingFragment
import app.ads.slot.ChargePromoProvider
import app.charge.adapter.CardItemProvider
import app.text.builder.TextHelper
import app.tracking.events.EventTracker
import app.ui.databinding2.ContainerListBinding
import app.ui.sort.setup.ProgressViewModel
import app.util.action.ValueAction
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class ListFragment :
    BaseBindingFragment<ContainerListBinding,ProgressViewModel>(R.layout.oin) {
    /**
     * Built lazily on first use in initView, so the same adapter stays attached to the list for
     * the fragment's lifetime.
     */
    private val adapter by lazy { CardItemProvider() }

    var isLoading: ValueAction<Boolean>? = null

    /*
     * 创建ViewModel
     */
    override fun createViewModel() =
        ViewModelProvider(requireActivity())[ProgressViewModel::class.java]

    override fun initView() {
        EventTracker.trackDebug(
            NativeStringDecoder.decodeString(byteArrayOf(), 56),
            mapOf(
                decodeText(byteArrayOf(), 231) to decodeText(byteArrayOf(), 40),
                NativeStringDecoder.decodeString(byteArrayOf(), 85) to NativeStringDecoder.decodeString(byteArrayOf(), 160)
            )
        )
        SpinAnimations.showAd(binding.container, 0)
        // Passes this fragment itself, so the registered callback can reach it later.
        registerCallback(this)
        // The double bang throws NullPointerException if the data source is still null, and the
        // cast throws ClassCastException for any other provider type, so this screen may only open
        // once the activity's view model holds a ChargePromoProvider.
        val provider = viewModel.dataSource!! as ChargePromoProvider
        val adSlot = provider.delegate
        // White title and back icon; the title text is the placement of the provider's delegate
        // slot.
        binding.contentView.apply {
            setTitleColor(Color.WHITE)
            setTitle(adSlot.placement)
            setTitleSize(18f)
            setBackIconColor(Color.WHITE)
            setOnBackClick {
                // finish runs inside AdFrequencyGate.runTracked, so whether and when the activity
                // closes is up to that gate.
                AdFrequencyGate.runTracked { requireActivity().finish() }
            }
        }
        // The layout manager is set before the adapter so the list can lay out its rows as soon as
        // data arrives.
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        // The whole list is built inside apply and handed to the adapter in one setList call,
        // after elapsed has been updated.
        adapter.setList(ArrayList<AdRequest>().apply {
            /*
             * 随机生成五项数值，总和记入provider
             */
            val values = arrayOf(
                (50L..200L).random(),
                (20L..70L).random(),
                (50L..150L).random(),
                (200L..500L).random(),
                (1L..10L).random()
            )
            // The sum ranges from 321 (50+20+50+200+1) to 930 (200+70+150+500+10); for example
            // 120, 40, 90, 300 and 5 store 555.
            provider.elapsed = (values.sum())
            add(
                AdRequest(
                    R.drawable.gyb,
                    NativeStringDecoder.decodeString(byteArrayOf(), 49),
                    TextHelper.appendAndReturn(
                        byteArrayOf(91, 114),
                        83,
                        StringBuilder().also {
                            // Writes values[0] into the fresh builder, which appendAndReturn then
                            // turns into the first card's text.
                            TextHelper.appendLongValue(
                                byteArrayOf(),
                                190,
                                it,
                                values[0]
                            )
                        }
                    )
                )
            )
            add(
                AdRequest(
                    R.drawable.gkb,
                    NativeStringDecoder.decodeString(byteArrayOf(), 111),
                    TextHelper.appendAndReturn(
                        byteArrayOf(),
                        206,
                        StringBuilder().also {
                            // The second card writes values[1] through appendDecodedLong instead
                            // of appendLongValue.
                            TextHelper.appendDecodedLong(
                                byteArrayOf(),
                                6,
                                it,
                                values[1]
                            )
                        }
                    )
                )
            )
            add(
                AdRequest(
                    R.drawable.qn3,
                    NativeStringDecoder.decodeString(byteArrayOf(), 243),
                    TextHelper.toStringAfterDecoded(
                        byteArrayOf(),
                        207,
                        StringBuilder().also {
                            // From the third card on, the text comes from toStringAfterDecoded
                            // instead of appendAndReturn; here it wraps values[2].
                            TextHelper.appendDecodedLong(
                                byteArrayOf(),
                                13,
                                it,
                                values[2]
                            )
                        }
                    )
                )
            )
            add(
                AdRequest(
                    R.drawable.eso,
                    decodeText(byteArrayOf(), 225),
                    TextHelper.toStringAfterDecoded(
                        byteArrayOf(),
                        81,
                        StringBuilder().also {
                            // The fourth card carries values[3], the widest range at 200 to 500.
                            TextHelper.appendDecodedLong(
                                byteArrayOf(),
                                242,
                                it,
                                values[3]
                            )
                        }
                    )
                )
            )
            add(
                AdRequest(
                    R.drawable.bx0,
                    decodeText(byteArrayOf(), 205),
                    TextHelper.toStringAfterDecoded(
                        byteArrayOf(),
                        50,
                        StringBuilder().also {
                            // The last card carries values[4], at most 10, so it adds the least to
                            // the stored sum.
                            TextHelper.appendDecodedLong(
                                byteArrayOf(),
                                179,
                                it,
                                values[4]
                            )
                        }
                    )
                )
            )
        })
    }

    /*
     * 进一步处理页面逻辑
     */
    override fun initData() {
        // The listener gets this fragment, so a tap on the title can reach its view model and
        // views.
        binding.title.setOnClickListener(ViewModelClickListener(this))
    }

    companion object {

    }
}
