/*
 * Finishes a card swipe for one view holder. It resets the container and overlay alpha, pushes the
 * state code onto the activity's undoStack and sends a tracking event. State 1 records the item as
 * selected, adds its wrapped form to cartItems, adds its duration to the view model and refreshes
 * the sheet. State 4 records the item in removedItems, and any other state adds it to no list.
 * Every path ends by asking the activity to load the first pending item.
 */
package com.zenvafen.selection

import app.di.provider.tracking.AnalyticsTracker
import app.main.charge.databinding.ChargeAdapterHost
import app.charge.ui.model.MediaItem
import app.ui.chargeadapter.ChargeItemAdapter
import app.util.crypto.text.codec.TextDecoder
import com.x.q.NativeStringDecoder

/**
 * 역할: 카드 형태의 뷰를 원상 복구하고, 상태에 따라 통계 이벤트를 보내며 항목을 해당 목록에 추가하는 콜백.
 */
 class PageTransitionAction(
        private val selection: SelectionActivity,
        private val state: Int,
        private val item: MediaItem
) : Function1<ChargeItemAdapter.ChargeItemViewHolder, Unit> {

    override fun invoke(holder: ChargeItemAdapter.ChargeItemViewHolder) {
        val binding = holder.binding as ChargeAdapterHost
        binding.container.alpha = 1.0f
        binding.front.alpha = 0.0f
        binding.back.alpha = 0.0f

        // The state is pushed for every swipe, including states that change no list.
        selection.undoStack.add(state)
        AnalyticsTracker.trackValue(
            NativeStringDecoder.decodeString(
                byteArrayOf(), 167
            )
        )

        if (state != 1) {
            if (state == 4) {
                AnalyticsTracker.trackValue(
                    NativeStringDecoder.decodeString(
                        byteArrayOf(), 205
                    )
                )

                selection.removedItems.addLast(item)
            }
        } else {
            AnalyticsTracker.trackValue(TextDecoder.decodeText(byteArrayOf(), 67))

            selection.selectedItems.addLast(item)

            selection.cartItems.addLast(selection.wrapItem(item!!))

            val viewModel = selection.viewModel
            viewModel.apply {
                addElapsed(item.getDuration())
            }

            selection.updateSheetState()
        }

        selection.loadFirstPending()
    }
}
