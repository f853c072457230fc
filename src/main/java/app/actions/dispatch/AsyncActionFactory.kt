package app.actions.dispatch

import app.actions.ActionHandler
import app.recyclebin.model.RecycledItem

/**
 * Creates the handler that removes a recycled item in the background.
 */
class AsyncActionFactory(
    private val source: RecycledItem,
) {
    /**
     * Creates the background action handler for the recycled item.
     */
    fun createAction(): ActionHandler =
        AsyncActionHandler(
            ActionHandler.ActionWrapper(source),
        )
}
