package app.ad2

import android.content.Context
import app.actions.AppListStore
import app.actions.ChargeCardPage
import app.actions.ChargeCardPage2
import app.actions.ChargeCardProvider
import app.actions.ChargeFragment
import app.actions.ChargeGuideHandler
import app.actions.ChargeTipPage2
import app.actions.ChildRule
import app.actions.RewardAdPage

// The charge pages by their config id, and the page set they lead on to.
class ItemRegistry private constructor() {

    // Keyed by each page's config id, written out: a config is made only when its page is used.
    val pages: Map<Int, BaseChargePage> by lazy {
        mapOf(9 to ChargeCardPage2(), 11 to ChargeCardProvider(), 14 to AppListStore(), 18 to ChargeGuideHandler(), 22 to ChargeTipPage2(), 24 to ChargeFragment(), 12 to ChildRule(), 19 to ChargeCardPage(), 10 to RewardAdPage())
    }

    private var restBaseConfig: RestBaseConfig = RestBaseConfig.PRACTICAL

    fun getPageMap(): Map<Int, BaseChargePage> = pages

    fun getRestBaseConfig(): RestBaseConfig = restBaseConfig

    fun setRestBaseConfig(config: RestBaseConfig) {
        restBaseConfig = config
    }

    // Opens the page registered under [id]; false when there is none or it did not show.
    fun openPage(context: Context, id: Int): Boolean = pages[id]?.tryShow(context) ?: false

    companion object instances {
        @get:JvmName("instance")
        val instance: ItemRegistry by lazy { ItemRegistry() }

        fun getInstance(): ItemRegistry = instance
    }

    object SettingsHelperInstance {
        fun getInstance(): SettingsHelper = SettingsHelper.getInstance()

        fun settings(): SettingsHelper = SettingsHelper.getInstance()

        fun currentStatus(): SettingsHelper = SettingsHelper.getInstance()

        // The registry itself, as the tool list opens its pages through it.
        fun getHelper(): ItemRegistry = instance
    }
}
