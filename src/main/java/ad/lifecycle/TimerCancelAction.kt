/*
 * Completion action for CountdownTimer that notifies the owner's current listener, if it has one.
 */
package ad.lifecycle

import io.reactivex.rxjava3.functions.Action

class TimerCancelAction(val owner: CountdownTimer) : Action {
    override fun run() {
        owner.listener?.onComplete()
    }
}
