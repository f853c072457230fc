package app.coroutines

import java.util.concurrent.atomic.AtomicBoolean

class AtomicFlag(initial: Boolean = false) : AtomicBoolean(initial) {

    /**
     * Checks whether the flag is set
     */

    fun isSet(): Boolean = get()

    /**
     * Tries to clear the flag
     * @return true if the flag was cleared by calling
     */

    fun tryClear(): Boolean = compareAndSet(true, false)

    /**
     * Tries to set the flag
     * @return true if the flag was set by calling
     */

    fun trySet(): Boolean = compareAndSet(false, true)

    /**
     * Runs [block] if the flag is set, without changing the flag
     * @return true if the flag was set
     */

    inline fun runIfSet(block: () -> Unit): Boolean {
        return if (get()) {
            block()
            true
        } else {
            false
        }
    }

    /**
     * Runs [block] if the flag is not set, without changing the flag
     * @return true if the flag was set
     */

    inline fun runIfClear(block: () -> Unit): Boolean {
        return if (!get()) {
            block()
            false
        } else {
            true
        }
    }

    /**
     * Spins until this call clears the flag
     */
    fun awaitAndClear() {
        while (!tryClear()) {
            // spin-loop
        }
    }

    /**
     * Spins until this call sets the flag
     */
    fun awaitAndSet() {
        while (!trySet()) {
            // spin-loop
        }
    }
}
