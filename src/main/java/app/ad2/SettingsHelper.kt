package app.ad2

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

    companion object {
        private val helper by lazy { SettingsHelper() }

        @JvmStatic
        fun getInstance(): SettingsHelper = helper
    }
}
