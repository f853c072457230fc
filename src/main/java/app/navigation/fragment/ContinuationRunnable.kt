/*
 * Wraps a callback and a Boolean continuation as a Runnable, so running it hands that continuation
 * to the callback.
 */
package app.navigation.fragment

import kotlin.coroutines.Continuation

class ContinuationRunnable(val block: (Continuation<Boolean>) -> Unit, val continuation: Continuation<Boolean>) :
    Runnable {
    override fun run() {
        block(continuation)
    }
}
