/*
 * Sets card alpha values on one view holder from a swipe offset and a state code, both fixed at
 * construction. The container fades with the magnitude of the offset. The state decides whether
 * the front or back overlay shows; any state other than 1, 4 or 8 leaves both overlays unchanged.
 */
package com.zenvafen.selection

import android.view.ViewGroup
import app.main.charge.databinding.ChargeAdapterHost
import app.ui.chargeadapter.ChargeItemAdapter
import app.net.logging.facade.LogFacade
import app.util.crypto.text.codec.TextDecoder

/**
 * 스와이프 오프셋에 따라 카드 컨테이너와 앞/뒤 뷰의 투명도를 조정함.
 */
class PageTransformAction(
        private val offset: Float,
        private val state: Int
) : Function1<ChargeItemAdapter.ChargeItemViewHolder, Unit> {

    override fun invoke(holder: ChargeItemAdapter.ChargeItemViewHolder) {
        transformPage(holder)
    }

    fun transformPage(holder: ChargeItemAdapter.ChargeItemViewHolder) {
        // Logs the offset appended to a decoded text before any view is changed.
        LogFacade.infoFormatted(
            TextDecoder.decodeText(byteArrayOf(), 151),
            TextDecoder.decodeText(byteArrayOf(), 128) + offset
        )
        // The cast throws ClassCastException if the holder's binding is not a ChargeAdapterHost.
        val adapterItemBinding = holder.binding as ChargeAdapterHost

        val container: ViewGroup = adapterItemBinding.container
        // Only the magnitude matters: offset 0.4 gives 1 - 0.4 * 0.15 = 0.94, and offset -1 gives
        // 0.85.
        container.alpha = 1 - Math.abs(offset) * 0.15f

        when (state) {
            1 -> {
                val backOfCard = adapterItemBinding.back
                backOfCard.alpha = 0.0f

                val frontOfCard = adapterItemBinding.front
                frontOfCard.alpha = 0.0f
            }
            4 -> {
                // At offset 0, only the front is cleared and the back keeps whatever alpha it
                // already had.
                if (offset == 0.0f) {
                    adapterItemBinding.front.alpha = 0.0f
                } else {
                    // Offset -0.3 gives a front alpha of 0.3 + 0.5 = 0.8, so any nonzero swipe
                    // starts the overlay at least half visible.
                    val scaleProgress = Math.abs(offset) + 0.5f
                    adapterItemBinding.front.alpha = scaleProgress
                    adapterItemBinding.back.alpha = 0.0f
                }
            }
            8 -> {
                // This mirrors state 4 with the roles of the front and back views swapped.
                if (offset == 0.0f) {
                    adapterItemBinding.back.alpha = 0.0f
                } else {
                    adapterItemBinding.front.alpha = 0.0f
                    adapterItemBinding.back.alpha = Math.abs(offset) + 0.5f
                }
            }
        }
    }
}
