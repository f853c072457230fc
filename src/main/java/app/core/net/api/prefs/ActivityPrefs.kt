package app.core.net.api.prefs

/**
 * The debug panel's dismiss flag, set by its switch. The key it would be stored under stands nowhere,
 * so the flag lasts as long as the process.
 */
object ActivityPrefs {
    @Volatile
    private var dismissed = false

    fun isDismissed(): Boolean = dismissed

    fun setDismissed(value: Boolean) {
        dismissed = value
    }
}
