package app.charge.ui.page.touch

import androidx.recyclerview.widget.RecyclerView

/**
 * What a card stack reports while its top card is dragged: the drag's share of the way out and its side
 * ([SWIPING_NONE], [SWIPING_LEFT], [SWIPING_RIGHT]), the card thrown out with its side ([SWIPED_LEFT],
 * [SWIPED_RIGHT]), and the stack running empty.
 */
abstract class DragCallback<T> {
    abstract fun onItemSwiped(holder: RecyclerView.ViewHolder, f: Float, i: Int)

    abstract fun onItemDragged(holder: RecyclerView.ViewHolder, item: T, i: Int)

    abstract fun onDragFinished()

    companion object {
        const val SWIPING_NONE = 1
        const val SWIPING_LEFT = 4
        const val SWIPING_RIGHT = 8
        // A card thrown left goes to the picked items, one thrown right is passed over.
        const val SWIPED_LEFT = 1
        const val SWIPED_RIGHT = 4
    }
}
