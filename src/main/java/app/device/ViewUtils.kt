package app.device

/** Whether a screen that tracks itself (the clean page's step) is up: each call turns it on, or off again. */
class ViewUtils private constructor() {

    private var isTracking: Boolean = false

    fun trackScreen() {
        isTracking = !isTracking
    }

    companion object {
        private val instance by lazy { ViewUtils() }

        @JvmStatic
        fun instance(): ViewUtils = instance
    }
}
