package app.activity.tracker.util

import app.logging2.AdLogger

/** The activity tracker's log: the app's [AdLogger] under the name the tracker calls. */
class TrackerLogger : AdLogger() {
    companion object {
        @JvmStatic
        val instance: TrackerLogger by lazy { TrackerLogger() }
    }
}
