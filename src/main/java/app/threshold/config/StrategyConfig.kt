package app.threshold.config

import com.google.gson.annotations.SerializedName as oO00oOo0

/**
 * Top-level strategy configuration.
 *
 * @property strategyId Strategy identifier
 * @property strategyVer Strategy version number
 * @property callbackAimModuleArray List of callback aim module configurations
 */
class StrategyConfig {
    @oO00oOo0("strategy_id")
    var strategyId: Int = 0

    @oO00oOo0("strategy_ver")
    var strategyVer: Int = 0

    @oO00oOo0("callback_aim_module_array")
    var callbackAimModuleArray: List<CallbackAim> = emptyList()
}
