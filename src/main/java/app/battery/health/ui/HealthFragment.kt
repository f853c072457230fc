/*
 * Shows a battery health screen built from one read of the battery state. initView reads the
 * state, turns two of its fields into a score, and sorts the rounded score into one of four bands.
 * Each band picks a status text and an indicator color, and the two middle bands also open
 * HealthTipsDialog. The score, the status and the color are then written into the binding, and the
 * list adapter is given its rows.
 */
package app.battery.health.ui

import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.batinfo.ui.ChargeBinderStub
import app.battery.BatteryReader
import app.ui.base2.LayoutFragment as BaseFragment
import app.ui.util.setOnThrottledClick
import app.util.crypto.decodeText
import com.didi.drouter.annotation.Router
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import app.charge.ui.base.BaseStateViewModel as BaseViewModel
import app.battery.health.databinding.HealthBinding
import kotlin.math.roundToInt

@Router(path = "/bat_home/fragment/bat_health")
class HealthFragment : BaseFragment(R.layout.gln) {
    /**
     * Starts as a decoded default and is replaced by the chosen status each time initView runs.
     */
    var statusText = NativeStringDecoder.decodeString(byteArrayOf(), 144)

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this)[ChargeBinderStub::class.java]
    }

    /**
     * Created with the fragment and attached to the recycler view in initView.
     */
    val adapter = HealthItemAdapter()

    override fun initView() {
        (binding as HealthBinding).recyclerView.adapter = adapter
        (binding as HealthBinding).backIcon.setOnThrottledClick { activity?.finish() }
        (binding as HealthBinding).tipsText.setOnThrottledClick(ContextRouteAction)
        val batteryInfo = BatteryReader.readBatteryState(binding.root.context)
        // Score: a fifth of the level plus a base value that depends on the health state
        val score = (batteryInfo.maxFileSizeMb) * (0.2) + (when (batteryInfo.minLevel) {
            2 -> 80
            3 -> 59
            5 -> 30
            7 -> 59
            else -> 0
        })

        val status: String
        val color: Int
        // The same rounding drives both the band and the shown percentage. Scores above 100 or
        // below 30 fall to the else band.
        when (score.roundToInt()) {
            in 80..100 -> {
                status = NativeStringDecoder.decodeString(byteArrayOf(), 107)
                color = ResourcesCompat.getColor(binding.root.resources, R.color.ysu, null)
            }

            in 59..79 -> {
                status = NativeStringDecoder.decodeString(byteArrayOf(), 154)
                color = Color.parseColor(decodeText(byteArrayOf(), 219))
                // A new dialog is shown on every initView in this band, with an empty tag.
                HealthTipsDialog().show(childFragmentManager, "")
            }

            in 30..58 -> {
                status = decodeText(byteArrayOf(), 19)
                color = Color.parseColor(decodeText(byteArrayOf(), 114))
                HealthTipsDialog().show(childFragmentManager, "")
            }

            else -> {
                color = Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(), 123))
                status = NativeStringDecoder.decodeString(byteArrayOf(), 33)
            }
        }
        this.statusText = status

        (binding as HealthBinding).scoreText.text = "${score.roundToInt()}%"
        (binding as HealthBinding).statusView.text = NativeStringDecoder.decodeString(byteArrayOf(), 63) + status

        (binding as HealthBinding).indicator.backgroundTintList = android.content.res.ColorStateList.valueOf(color)

        // The list is empty, so the recycler view shows no rows.
        val list = listOf<Pair<CharSequence?, String?>>()
        adapter.setList(list)
    }
}
