/*
 * Deletes a recycled item's original path on the IO dispatcher and, only if
 * StorageUtils.deletePath returns true, deletes the item through the gallery DAO.
 */
package app.actions.dispatch

import app.actions.ActionHandler
import app.cache.StorageUtils
import app.di.provider.ServiceProvider2
import app.recyclebin.model.RecycledItem
import app.util.crypto.decodeText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Removes the recycled entry in the background when its original path is valid.
 */
class AsyncActionHandler(
    private val request: ActionHandler.ActionWrapper,
) : ActionHandler {
    companion object {
        @JvmField
        val key = decodeText(byteArrayOf(), 0)
    }

    override fun perform(): Boolean {
        // Only a RecycledItem unwrapped from the request is handled; any other value is skipped.
        val second = request.createAction()

        if (second is RecycledItem) {
            // perform does not wait for this launch to finish.
            GlobalScope.launch(Dispatchers.IO) {
                val originalPathValid = StorageUtils.deletePath(second.originalPath)
                if (originalPathValid) {
                    ServiceProvider2.instance
                        .createGalleryDao()
                        .delete(second)
                }
            }
        }

        // Always true, even when nothing was launched or the deletion fails later.
        return true
    }
}
