/*
 * Builds a new TaskState from the slot context's event key and owner, with resolveEcpm() as its
 * code and the slot token as its message.
 */
package app.ads.render

import ad.space.BidSlot
import app.ads.model.list.TaskState

fun BidSlot.toTrackingEvent(): TaskState {
    return TaskState(this.context.eventKey, owner = this.context.owner).apply {
        this.code = resolveEcpm()
        this.message = this@toTrackingEvent.token
    }
}
