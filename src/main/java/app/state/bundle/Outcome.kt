/*
 * Pairs an enabled flag with an optional code, message and payload; the companion returns shared
 * enabled and disabled instances.
 */
package app.state.bundle

open class Outcome(
    val enabled: Boolean,
    val code: Int = 0,
    val message: String = "",
    val payload: Any? = null,
) {
    companion object {
        private val ENABLED = Outcome(true)
        private val DISABLED = Outcome(false)

        val enabledState: Outcome
            get() = ENABLED

        val disabledState: Outcome
            get() = DISABLED
    }
}
