package lib.module.common.config.kv

/** Keys of the main screen's settings in [ConfigStore]. */
object ConfigKeys {
    const val HIDDEN_TAB_TYPES = "hidden_tab_types"
    const val TAB_SWIPE_ENABLED = "tab_swipe_enabled"
}
