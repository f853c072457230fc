package view.binding.state

/**
 * Simple counter wrapper.
 */
class Counter(
    /** Current value. */
    var value: Int = 0
) {
    fun isZero(): Boolean = (value == 0)

    fun increment() {
        value++
    }
}
