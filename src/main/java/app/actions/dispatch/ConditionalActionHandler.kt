/*
 * Restores a recycled item through the video or image store helper, chosen by its mime prefix
 * flags, and deletes its gallery DAO entry only when the save returns true. Unlike the background
 * handler, all work runs on the calling thread.
 */
package app.actions.dispatch

import app.actions.ActionHandler
import app.context.AppContext
import app.di.provider.ServiceProvider2
import app.media.picker.MediaStoreHelper
import app.media.picker.VideoMediaStore
import app.recyclebin.model.RecycledItem
import app.util.crypto.decodeText

/**
 * Saves a recycled item back to the media store by its type and removes the
 * recycled entry once saving succeeded.
 */
class ConditionalActionHandler(
    private val request: ActionHandler.ActionWrapper,
) : ActionHandler {
    companion object {
        @JvmField
        val key = decodeText(byteArrayOf(), 89)
    }

    override fun perform(): Boolean {
        val second = request.createAction()
        if (second is RecycledItem) {
            // Checked first, so an item with both prefix flags set goes to the video store.
            if (second.hasSecondaryMimePrefix) {
                // originalPath is forced non-null here, so a null path throws instead of
                // returning.
                if (VideoMediaStore().saveVideo(
                        AppContext.getAppContext(),
                        second.originalPath!!,
                    )
                ) {
                    // A failed save leaves the recycled entry in place.
                    ServiceProvider2.instance
                        .createGalleryDao()
                        .delete(second)
                }
            } else if (second.hasPrimaryMimePrefix) {
                if (MediaStoreHelper().saveImage(
                        AppContext.getAppContext(),
                        second.originalPath!!,
                    )
                ) {
                    ServiceProvider2.instance
                        .createGalleryDao()
                        .delete(second)
                }
            }
        }

        // True is also returned when the item matches neither prefix or a save fails.
        return true
    }
}
