/*
 * Bridges a Boolean callback into a coroutine by resuming the held continuation successfully with
 * each accepted value.
 */
package app.ads.reward.ui

import app.util.action.ValueAction
import kotlin.coroutines.Continuation

class ContinuationConsumer(val continuation: Continuation<Boolean>) :
    ValueAction<Boolean> {
    override fun accept(loading: Boolean) {
        continuation.resumeWith(Result.success(loading))
    }
}
