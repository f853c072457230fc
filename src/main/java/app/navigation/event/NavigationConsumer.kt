/*
 * Handles a tile holder delivered through ResultCallback and logs its item. Depending on the
 * item's ordinal, it either starts a name-based load that forwards into the wrapped Boolean
 * callback or reports true directly.
 */
package app.navigation.event

import app.cache.loader.ResourceLoader as ChargeRepository
import app.download.model.ResultCallback
import app.report.TileHolder
import app.common.base.context.Logger2
import com.x.q.NativeStringDecoder

class NavigationConsumer(
    val callback: ResultCallback<Boolean>,
    val fragment: SwitchFragment
) : ResultCallback<Any> {
    
    override fun accept(tabHolder: Any) {
        // The cast throws ClassCastException if anything other than a TileHolder arrives.
        val holder = tabHolder as TileHolder<*>
        @Suppress("UNUSED_VARIABLE")
        val mode = SwitchFragment.mode
        val logTag = NativeStringDecoder.decodeString(byteArrayOf(), 6)
        Logger2.logError("$logTag${holder.item}")
        
        // Ordinal 1 leaves the answer to the loader and ordinal 8 answers true at once. Any other
        // ordinal never calls callback.
        when (holder.item.ordinal) {
            1 -> {
                ChargeRepository.loadByName(
                    fragment.requireContext(),
                    fragment.pageTag,
                    ForwardingCallback(callback)
                )    
            }
            8 -> callback.accept(true)
            else -> Unit
        }
    }
}
