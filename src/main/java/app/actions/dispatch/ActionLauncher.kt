package app.actions.dispatch

import android.content.Context
import app.actions.ActionHandler
import app.charge.ui.model.ActionEvent
import app.charge.ui.model.MediaItem

/**
 * Builds the handler for a single media item or a list of them and passes on
 * the context and the optional event callback.
 */
class ActionLauncher(
    var context: Context,
    var callback: ((ActionEvent) -> Unit)? = null,
) {
    constructor(
        sources: List<MediaItem>,
        context: Context,
        callback: ((ActionEvent) -> Unit)? = null,
    ) : this(context, callback) {
        this.sources = sources
    }

    constructor(
        item: MediaItem,
        context: Context,
        callback: ((ActionEvent) -> Unit)? = null,
    ) : this(context, callback) {
        this.sources = item
    }

    // The item or list that is wrapped for the created handler
    private lateinit var sources: Any

    /**
     * Creates the handler for the stored item or list.
     */
    fun createAction(): ActionHandler {
        val wrapper = ActionHandler.ActionWrapper(sources)
        return PendingUploadHandler(wrapper, context, callback)
    }
}
