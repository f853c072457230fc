package app.ads.lifecycle

import android.os.SystemClock

/** Times a show: a [Mark] taken when it starts tells how long ago that was. */
object ShowTiming {
    class Mark private constructor(private val startMillis: Long) {
        fun elapsed(): Long = SystemClock.elapsedRealtime() - startMillis

        companion object {
            @JvmStatic
            fun start(): Mark = Mark(SystemClock.elapsedRealtime())
        }
    }
}
