package app.charge.ui.page.touch

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Lets the top card of a stack be thrown left or right; the thrown card leaves [items] and the callbacks hear of it. */
class TouchHelperCallback<T>(
    private val adapter: RecyclerView.Adapter<*>,
    private var items: MutableList<T>
) : ItemTouchHelper.Callback() {

    private var callbacks: DragCallback<T>? = null

    fun setItemCallbacks(callbacks: DragCallback<T>) {
        this.callbacks = callbacks
    }

    fun setItems(items: MutableList<T>) {
        this.items = items
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        if (position < 0 || position >= items.size) return
        viewHolder.itemView.setOnTouchListener(null)
        val item = items.removeAt(position)
        adapter.notifyDataSetChanged()
        val side = if (direction == ItemTouchHelper.LEFT) DragCallback.SWIPED_LEFT else DragCallback.SWIPED_RIGHT
        callbacks?.onItemDragged(viewHolder, item, side)
        if (items.isEmpty()) callbacks?.onDragFinished()
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
            dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) return
        val ratio = (dX / (recyclerView.width * getSwipeThreshold(viewHolder))).coerceIn(-1f, 1f)
        val side = when {
            ratio < 0 -> DragCallback.SWIPING_LEFT
            ratio > 0 -> DragCallback.SWIPING_RIGHT
            else -> DragCallback.SWIPING_NONE
        }
        callbacks?.onItemSwiped(viewHolder, ratio, side)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.rotation = 0f
    }
}
