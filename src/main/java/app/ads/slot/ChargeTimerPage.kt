/*
 * Supplies the ad-slot setup for a charging timer page of type 9. It builds the slot, label and
 * style objects from decoded strings and resources, lists five ad requests, shows a fragment in
 * the given container, and formats elapsedSeconds as a styled minutes-and-seconds span. At
 * construction it registers a BatteryLevelReceiver, given this page, on the application context.
 * Each property getter builds a new object on every read.
 */
package app.ads.slot

import android.content.IntentFilter
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.charge.ui.progress.EpisodeListFragment as LongClick40
import app.ads.model.AdRequest
import app.ads.model.AdSlot2
import app.ads.model.LabeledSpan
import app.ads.model.SpanStyleInfo
import app.ads.model.SpannedText
import app.core.viewmodel.AppContextHolder
import app.databinding.util.FragmentHelper
import app.databinding.util.SpanBuilder
import app.text.builder.TextHelper
import app.ui.callback.action.AdProvider
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.delay

class ChargeTimerPage : AdProvider() {

    // A new slot is built on every access
    override val delegate: AdSlot2
        get() = AdSlot2(
            R.drawable.ncr,
            9,
            NativeStringDecoder.decodeString(byteArrayOf(), 226),
            decodeText(byteArrayOf(), 174)
        ).apply {
            retries = R.raw.idn
            label = NativeStringDecoder.decodeString(byteArrayOf(), 103)
        }
    /**
     * spannedText reads this value. At the initial -1 it formats as 0 minutes and -1 seconds,
     * because the division truncates toward zero and the remainder keeps the sign.
     */
    var elapsedSeconds: Float = -1f

    // 延时时长：100~200ms 随机
    private fun randomDelayMillis(page: ChargeTimerPage): Long = (100..200).random().toLong()

    init {

        val action = NativeStringDecoder.decodeString(byteArrayOf(), 241)
        val intent = IntentFilter(action)
        val receiver = BatteryLevelReceiver(this)
        // The receiver is registered once per instance, as soon as the page is constructed.
        AppContextHolder.getAppContext().registerReceiver(receiver, intent)
    }

    /**
     * Each call returns a new list whose loaders only suspend for a random 100–200 ms.
     */
    override fun getAdRequests(): MutableList<AdRequest> = mutableListOf(
        AdRequest(id = NativeStringDecoder.decodeString(byteArrayOf(), 189), loader = { delay(randomDelayMillis(this)) }),
        AdRequest(id = decodeText(byteArrayOf(), 217), loader = { delay(randomDelayMillis(this)) }),
        AdRequest(id = decodeText(byteArrayOf(), 254), loader = { delay(randomDelayMillis(this)) }),
        AdRequest(id = NativeStringDecoder.decodeString(byteArrayOf(), 78), loader = { delay(randomDelayMillis(this)) }),
        AdRequest(id = decodeText(byteArrayOf(), 23), loader = { delay(randomDelayMillis(this)) })
    )

    override val labeledSpan: LabeledSpan get() = LabeledSpan(
        NativeStringDecoder.decodeString(byteArrayOf(), 197),
        NativeStringDecoder.decodeString(byteArrayOf(), 128)
    )

    /**
     * This matches the 9 passed to AdSlot2 in delegate.
     */
    override val type: Int get() = 9

    override val spanStyleInfo: SpanStyleInfo get() = SpanStyleInfo(
        R.drawable.pmf,
        decodeText(byteArrayOf(), 3),
        NativeStringDecoder.decodeString(byteArrayOf(), 60),
        decodeText(byteArrayOf(), 235),
        R.color.j_5
    )

    override fun showDefault(activity: FragmentActivity, containerId: ViewGroup, try5: (Boolean) -> kotlin.Unit) {
        // The boolean callback is wrapped in BooleanHandler05 before it reaches the fragment.
        val fragment = LongClick40.newInstance(BooleanHandler05(try5))
        val fm = activity.supportFragmentManager
        FragmentHelper.showFragment(fm, fragment, TextHelper.getGroupId(byteArrayOf(), 246, fm, containerId))
    }

    override val spannedText: SpannedText get() {
        val text = decodeText(byteArrayOf(), 116)  // 获取文本
        // For 125.5 seconds, m is 2 (from 2.09) and s is 5 (from a remainder of 5.5).
        val m = (elapsedSeconds / 60f).toInt()  // 分钟数
        val s = (elapsedSeconds % 60f).toInt()  // 秒数
        val sb1 = TextHelper.newBuilderWithInt(m)
        TextHelper.appendDecodedNumber(byteArrayOf(), 58, sb1, s)
        val stringWithInentMin = TextHelper.appendAndReturn(byteArrayOf(), 226, sb1)
        val sb = TextHelper.newBuilderWith(stringWithInentMin)
        val stringWithInentted = TextHelper.appendAndReturn(byteArrayOf(), 185, sb)
        val color = SpanBuilder()
        color.setText(stringWithInentted)
        // The size and style apply only to the minutes-and-seconds part inside the full string.
        color.absoluteSize(18, stringWithInentMin)
        color.style(1, stringWithInentMin)

        return SpannedText(text, color.spannable)
    }

}
