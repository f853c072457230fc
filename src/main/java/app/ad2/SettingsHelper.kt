package app.ad2

import android.content.Context
import app.cache.sampling.FlagHolder
import app.core.viewmodel.AppContextHolder

// Display settings the charge pages read: the reduced page set and small screens.
class SettingsHelper private constructor() {

    fun isCompactMode(): Boolean = ItemRegistry.instance.getRestBaseConfig() == RestBaseConfig.MINIMAL

    // Screens under 640dp high give the animation page a fixed-height container.
    fun isCompactScreen(): Boolean {
        val metrics = AppContextHolder.getContext().resources.displayMetrics
        return metrics.heightPixels / metrics.density < 640
    }

    // Which of the ad page's two ads may lead (AdFragment.pickAdType); both containers always load.
    fun isPrimaryAdEnabled(): Boolean = true
    fun isSecondaryAdEnabled(): Boolean = true
    fun isAltSecondaryAdEnabled(): Boolean = false

    // Set once the tip page has shown its result (ChargeTipPage2); pages then vary what they pick.
    fun isEnabled(): Boolean = FlagHolder.INSTANCE.isEnabled()

    // The additional page set is on (ChargeGuideHandler words its prompt by it).
    fun isActive(): Boolean = ItemRegistry.instance.getRestBaseConfig() == RestBaseConfig.ADDITIONAL

    // The storage detail step's selector of the next page: no setting in the tree turns it off.
    fun isSelectorEnabled(): Boolean = true

    // Opens the charge page of this id, as the page list does.
    fun openItem(context: Context, id: Int): Boolean = ItemRegistry.instance.openPage(context, id)

    companion object {
        private val helper by lazy { SettingsHelper() }

        @JvmStatic
        fun getInstance(): SettingsHelper = helper
    }
}
