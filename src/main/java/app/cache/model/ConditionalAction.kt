/*
 * Holds a named suspending check and a mutable integer state code.
 */
package app.cache.model

data class ConditionalAction(
    val name: String,
    val predicate: suspend () -> Boolean
) {
    companion object {
        const val STATE_IDLE = 1
        const val STATE_ACTIVE = 2
        const val STATE_DONE = 3
    }

    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var state: Int = STATE_IDLE // Default to STATE_IDLE
}
