package app.actions.dispatch

import app.actions.ActionHandler
import app.recyclebin.model.RecycledItem

/**
 * Creates the handler that restores a recycled item to the media store.
 */
class SourceActionFactory(
    private val source: RecycledItem,
) {
    /**
     * Creates the conditional action handler for the recycled item.
     */
    fun createAction(): ActionHandler {
        val wrapper = ActionHandler.ActionWrapper(source)
        return ConditionalActionHandler(wrapper)
    }
}
