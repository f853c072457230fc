/*
 * Shows a battery info screen with a back button, two tabs and a list. Each tab click calls
 * switchTab. That method restyles both tab views, reads the battery state and replaces the
 * adapter's rows. The first tab builds three label and duration rows from one state value. The
 * second tab shows an empty list.
 */
package app.batinfo.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.battery.BatteryReader
import app.ui.base2.LayoutFragment as BaseFragment
import app.charge.ui.base.BaseStateViewModel as BaseViewModel
import app.ui.util.setOnThrottledClick
import app.databinding4.DurationFormatter
import app.main.feature.bathome.databinding.BatInfoFragmentBinding
import app.util.security.crypto.text.decodeText
import com.didi.drouter.annotation.Router
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

@Router(path = "/bat_home/fragment/bat_info")
class BatInfoFragment : BaseFragment(R.layout.wq4) {

    /**
     * Created once per fragment; every switchTab call swaps its items rather than making a new
     * adapter.
     */
    private val adapter = BatInfoAdapter()

    /**
     * ViewModelProvider scopes the ViewModel to this fragment, so repeated calls return the same
     * instance.
     */
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this)[ChargeBinderStub::class.java]

    override fun initView() {
        (binding as BatInfoFragmentBinding).recyclerView.adapter = adapter

        (binding as BatInfoFragmentBinding).backButton.setOnThrottledClick {
            activity?.finish()
        }

        (binding as BatInfoFragmentBinding).tabOne.setOnThrottledClick {
            switchTab(1)
        }
        (binding as BatInfoFragmentBinding).tabTwo.setOnThrottledClick {
            switchTab(2)
        }

        // Selecting tab 1 here sets the tab colors and list contents before any click.
        switchTab(1)
    }

    /**
     * A position of 1 selects the first tab; any other value takes the second-tab branch.
     */
    fun switchTab(position: Int) {
        val unselectedTextColor = Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(), 208))
        val unselectedBgColor = Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(), 221))

        val selectedTextColor = Color.WHITE

        val left: TextView
        val right: TextView
        val listData: List<Pair<String, String>>

        if (position == 1) {
            left = (binding as BatInfoFragmentBinding).tabOne
            right = (binding as BatInfoFragmentBinding).tabTwo

            val state = BatteryReader.readBatteryState((binding as BatInfoFragmentBinding).root.context)
            // This one value drives all three rows. It is multiplied by 72, 7 and 4 before
            // formatting, so 10 yields 720, 70 and 40.
            val level = state.maxFileSizeMb
            // The suffix shown after the first duration depends only on whether minLevel equals 2.
            val emptyPercent = if (state.minLevel == 2) NativeStringDecoder.decodeString(byteArrayOf(), 63) else decodeText(byteArrayOf(), 130)

            listData = listOf(
                NativeStringDecoder.decodeString(byteArrayOf(), 208) to "${DurationFormatter.formatDuration(level * 72)}/$emptyPercent",
                NativeStringDecoder.decodeString(byteArrayOf(), 35) to DurationFormatter.formatDuration(level * 7),
                NativeStringDecoder.decodeString(byteArrayOf(), 71) to DurationFormatter.formatDuration(level * 4)
            )

        } else {
            left = (binding as BatInfoFragmentBinding).tabTwo
            right = (binding as BatInfoFragmentBinding).tabOne

            // The state is read here, but its result is not used; the list stays empty.
            BatteryReader.readBatteryState((binding as BatInfoFragmentBinding).root.context)

            listData = listOf()
        }

        // The chosen tab gets white text and the accent tint, while the other tab gets the two
        // parsed colors.
        left.setTextColor(selectedTextColor)
        left.backgroundTintList = ResourcesCompat.getColorStateList(left.resources, R.color.ysu, null)


        right.setTextColor(unselectedTextColor)
        right.backgroundTintList = ColorStateList.valueOf(unselectedBgColor)

        // setItems replaces every row, so switching tabs leaves no rows from the other tab.
        adapter.setItems(listData)
    }
}
