package app.http.range.handler

import analytics.session.BusEvent
import analytics.session.PendingBatch
import analytics.session.PostbackManager
import app.binding.action.BindingAction

/**
 * The session bus's check of the postback strategy: each strategy event not yet sent whose modules' rules all pass
 * (a rule that throws does not pass) is handed on to be posted back, with what its rules passed on.
 */
class StrategyCheck : BindingAction() {
    override fun dispatch(event: BusEvent) {
        val batch = event as? PendingBatch ?: PendingBatch(event.name)
        val passed = PostbackManager.getEvents().filterNot { PostbackManager.isEventSent(it, null) }.mapNotNull { slot ->
            val results = runCatching { slot.modules.map { ResultFactory.createResultFor(it).load(batch) } }.getOrNull()
            if (results != null && results.all { it.valid }) ItemAdapter(slot, results.firstNotNullOfOrNull { it.payload }) else null
        }
        if (passed.isNotEmpty()) PostbackManager.enqueueEntries(passed)
    }
}
