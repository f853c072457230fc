package ads.config.slot

import ad.space.KeyValueFilter

/** An ad slot that a fetch session loads for: its id, the request queue its loaders go to, and the request under way. */
interface AdSlot : KeyValueFilter {
    fun slotId(): String

    fun queueName(): String

    fun setRequestId(requestId: String)
}
