package app.navigation.event

import androidx.fragment.app.Fragment

/** The page a NavigationConsumer serves: its pageTag names the ad placement shown over it; mode is the state its pages share. */
open class SwitchFragment : Fragment() {

    var pageTag: String = ""

    companion object {
        @JvmStatic
        var mode: Int = 0
    }
}
