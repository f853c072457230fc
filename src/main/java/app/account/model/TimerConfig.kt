/*
 * Maps timer settings from JSON keys onto fields that extend BaseConfig. Gson keeps the
 * initializer values when a key is absent, so timerFirstTime defaults to 60 × 60 = 3600 seconds.
 */
package app.account.model

import com.google.gson.annotations.SerializedName
import com.x.q.NativeStringDecoder
import java.util.concurrent.TimeUnit

/**
 * 定时器配置
 *
 */
class TimerConfig : BaseConfig() {

    /**
     * These on/off settings are plain Ints; no code here limits them to 0 or 1.
     */
    @SerializedName("ta_ad_it")
    var taAdIt = 0

    @SerializedName("timer_super_on")
    var timerSuperOn = 0

    @SerializedName("timer_styles")
    var timerStyles: List<LandPageConfig>? = null

    @SerializedName("timer_on")
    var timerOn = 1

    // 60分钟（单位秒）
    @SerializedName("timer_first_time")
    var timerFirstTime =
        TimeUnit.MINUTES.toSeconds(60L).toInt()

    /**
     * Defaults to 50 when the key is missing.
     */
    @SerializedName("timer_num_limit")
    var timerNumLimit = 50

    /**
     * Begin and end times are kept as unparsed strings; no format is checked here.
     */
    @SerializedName("timer_begin_time")
    var timerBeginTime: String = NativeStringDecoder.decode(byteArrayOf(), 65)

    @SerializedName("timer_end_time")
    var timerEndTime: String = NativeStringDecoder.decode(byteArrayOf(), 47)

    /**
     * Defaults to 60; this class does not state the unit.
     */
    @SerializedName("timer_interval")
    var timerInterval = 60

}
