package app.threshold.config

import com.google.gson.annotations.SerializedName as oO00oOo0

/**
 * Callback target configuration — defines the callback aim template and module list.
 *
 * @property template Callback aim template
 * @property modules List of event configurations managed under this callback target
 */
class CallbackAim {
    @oO00oOo0("callback_aim_template")
    var template: String = ""

    @oO00oOo0("modules")
    var modules: List<EventConfig> = emptyList()
}
