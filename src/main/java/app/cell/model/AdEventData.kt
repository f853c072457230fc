package app.cell.model

import com.google.gson.annotations.SerializedName

/** A postback sent to the attribution API: whose, for which strategy, which event and window. */
class AdEventData {
    @SerializedName("uid")
    var uid: String? = null

    @SerializedName("strategy_id")
    var strategyId: Int = 0

    @SerializedName("event_type")
    var eventType: String = ""

    @SerializedName("window_period")
    var windowPeriod: String? = null
}
