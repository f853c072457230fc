package app.ad2

import android.content.Context

// The charge pages by their config id, and the page set they lead on to.
class ItemRegistry private constructor() {

    val pages: Map<Int, BaseChargePage> by lazy {
        listOf<BaseChargePage>().associateBy { it.getConfig().id }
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
    }
}
