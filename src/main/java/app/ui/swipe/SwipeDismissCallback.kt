/*
 * Provides swipe-to-dismiss for a RecyclerView through ItemTouchHelper. Items swipe up, left or
 * right, and onMove never allows dragging. While the swipe runs, onChildDraw moves, tilts and
 * shrinks the item. Past the 20% threshold, onSwiped restores the view, then calls onSwipeFinished
 * before onPositionSwiped. Returning zero turns off out-of-bounds auto scroll.
 */
package app.ui.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeDismissCallback(
    private val onPositionSwiped: (Int) -> Unit,
    private val onSwipeFinished: () -> Unit
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val idleCode = makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.UP)
        val swipeCode = makeFlag(ItemTouchHelper.ACTION_STATE_SWIPE,
            ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
        return idleCode or swipeCode
    }

    // Tilts the item with its vertical offset and shrinks it while it is still close
    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
            dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val absPosition = Math.abs(dY)
        val divisor = 24

        viewHolder.itemView.translationX = dX
        viewHolder.itemView.translationY = dY
        // Rotation in degrees grows with vertical distance, so a dY of -240 gives 10 degrees.
        viewHolder.itemView.rotation = (absPosition / divisor)

        val basicSize = 1000F
        // Scale shrinks linearly, so 200 px gives 0.8. Past 500 px the scale is no longer updated,
        // and the item keeps its last value.
        if (absPosition < 500F) {
            val scale = ((basicSize - absPosition) / basicSize)
            viewHolder.itemView.scaleX = scale
            viewHolder.itemView.scaleY = scale
        }
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Restores the transforms so a recycled holder view does not keep this item's tilt and
        // shrink.
        viewHolder.itemView.rotation = 0F
        viewHolder.itemView.scaleX = 1F
        viewHolder.itemView.scaleY = 1F
        viewHolder.itemView.translationX = 0F
        viewHolder.itemView.translationY = 0F

        onSwipeFinished.invoke()
        onPositionSwiped.invoke(viewHolder.adapterPosition)
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 0.2F
    }

    override fun interpolateOutOfBoundsScroll(recyclerView: RecyclerView, viewSize: Int, viewSizeOutOfBounds: Int,
            totalSize: Int, msSinceStartScroll: Long): Int {
        return 0
    }
}
