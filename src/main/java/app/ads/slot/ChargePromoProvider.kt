/*
 * Supplies one ad slot, type 5: a style header, five timed ad requests, a label line and a
 * delegate slot, all built fresh on each property read. It also chooses which fragment to show in
 * a caller's container. The text comes from decoded byte arrays, and numbers are mixed in: five
 * random delays, a random 5 to 15 value, and the mutable elapsed field. The showing methods take a
 * boolean listener and pass it, wrapped, to the fragment they create.
 */
package app.ads.slot

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.databinding.util.FragmentHelper
import app.databinding.util.SpanBuilder
import app.ads.model.AdRequest
import app.ads.model.AdSlot2
import app.ads.model.LabeledSpan
import app.ads.model.SpanStyleInfo
import app.charge.ui.progress.ChargeListFragment
import app.ui.callback.action.AdProvider
import app.ui.cooling.click.SharedViewModelState as CoolingFragment
import app.ui.cooling.click.ListFragment
import app.util.crypto.strings.decode.TextDecoder
import app.text.builder.TextHelper
import com.crypto.strings.StringCipher
import com.huandg.charge.R
import kotlinx.coroutines.delay

class ChargePromoProvider : AdProvider() {
    override val type: Int
        get() = 5

    /**
     * Read by labeledSpan each time it is built, so setting it first changes the next label text;
     * it defaults to 0.
     */
    var elapsed = 0L

    override val spanStyleInfo: SpanStyleInfo get() {
        return SpanStyleInfo(
            R.drawable.tgo,
            TextDecoder.decode(byteArrayOf(), 112),
            StringCipher.decode(byteArrayOf(), 30),
            StringCipher.decode(byteArrayOf(), 238),
            R.color.ucg
        )
    }

    override fun getAdRequests(): List<AdRequest> {
        val adRequests = ArrayList<AdRequest>()
        val delays = mutableListOf<Long>()

        // Each value comes from its own inclusive range, so base falls between 200 and 600; list
        // order matters because the requests below read these values by index 0 to 4.
        val base = (200L..600L).random()
        delays.add(base)
        delays.add((100L..150L).random())
        delays.add((20L..200L).random())
        delays.add((10L..60L).random())
        delays.add((500L..900L).random())


        // The shown delay string is random, but each loader suspends for a fixed time: 1000, 450,
        // 550, 650 and 350 ms, which is 3000 ms if awaited one after another.
        adRequests.add(
            AdRequest(
                R.drawable.gnb,
                TextDecoder.decode(byteArrayOf(), 170),
                delays[0].toString(),
                loader = { delay(1000L) }
            )
        )
        adRequests.add(
            AdRequest(
                R.drawable.ixq,
                StringCipher.decode(byteArrayOf(), 170),
                delays[1].toString(),
                loader = { delay(450L) }
            )
        )
        adRequests.add(
            AdRequest(
                R.drawable.pmh,
                TextDecoder.decode(byteArrayOf(), 20),
                delays[2].toString(),
                loader = { delay(550L) }
            )
        )
        adRequests.add(
            AdRequest(
                R.drawable.g3w,
                TextDecoder.decode(byteArrayOf(), 216),
                delays[3].toString(),
                loader = { delay(650L) }
            )
        )
        adRequests.add(
            AdRequest(
                R.drawable.uzr,
                StringCipher.decode(byteArrayOf(), 177),
                delays[4].toString(),
                loader = { delay(350L) }
            )
        )


        return adRequests
    }

    override val labeledSpan: LabeledSpan get() {
        val text = TextHelper.appendDecoded(
            byteArrayOf(), 69,
            StringBuilder().append(StringCipher.decode(byteArrayOf(), 55)).append(elapsed)
        )
        // Inclusive range, so 5 and 15 can both occur; the value is written into the label builder
        // before the second decoded piece is appended.
        val random = (5..15).random()
        val labelBuilder = StringBuilder()
        TextHelper.appendDecodedInt(byteArrayOf(), 78, labelBuilder, random)
        val label = TextHelper.appendDecoded(byteArrayOf(), 36, labelBuilder)
        return LabeledSpan(
            "",
            label,
            SpanBuilder().apply {
                setText(text)
                // Both calls get the same elapsed value followed by 'M', for example "42M" when
                // elapsed is 42, so size 18 and bold are tied to the same text.
                absoluteSize(18, TextHelper.concat(StringBuilder(), elapsed, 'M'))
                style(Typeface.BOLD, TextHelper.concat(StringBuilder(), elapsed, 'M'))
            }.spannable
        )
    }

    override val delegate: AdSlot2 get() {
        return AdSlot2(
            R.drawable.qko,
            5,
            StringCipher.decode(byteArrayOf(), 86),
            TextDecoder.decode(byteArrayOf(), 53)
        ).apply {
            retries = R.raw.mq3
            label = TextDecoder.decode(byteArrayOf(), 59)
        }
    }

    override fun showDefault(
        activity: FragmentActivity,
        container: ViewGroup,
        listener: (Boolean) -> Unit
    ) {
        ChargeListFragment().apply {
            // The listener is wrapped before showing, so the fragment holds it as its done
            // callback.
            doneCallback = BooleanHandler04(listener)
            FragmentHelper.showFragment(activity.supportFragmentManager, this, container.id)
        }
    }

    override fun confirmImmediately(
        activity: FragmentActivity,
        container: ViewGroup,
        listener: (Boolean) -> Unit
    ) {

        // Only the ListFragment branch has the listener attached; the other branch is built with
        // no listener set.
        val fragment = if (enabled) {
            CoolingFragment()
        } else {
            ListFragment().apply {
                isLoading = BooleanHandler13(listener)
            }
        }

        // Whichever fragment was chosen goes into the same container through the shared helper.
        FragmentHelper.showFragment(activity.supportFragmentManager, fragment, container.id)

    }
}
