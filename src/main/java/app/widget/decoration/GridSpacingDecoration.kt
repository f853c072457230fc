package app.widget.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws [horizontal] under each cell of a [spanCount]-column grid and [vertical] between its columns. */
class GridSpacingDecoration(
    private val horizontal: Drawable?,
    private val vertical: Drawable?,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    private fun height() = horizontal?.intrinsicHeight?.coerceAtLeast(0) ?: 0
    private fun width() = vertical?.intrinsicWidth?.coerceAtLeast(0) ?: 0

    private fun isLastColumn(view: View, parent: RecyclerView) = (parent.getChildAdapterPosition(view) + 1) % spanCount == 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, if (isLastColumn(view, parent)) 0 else width(), height())
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            horizontal?.run {
                setBounds(child.left, child.bottom, child.right + width(), child.bottom + height())
                draw(c)
            }
            if (!isLastColumn(child, parent)) vertical?.run {
                setBounds(child.right, child.top, child.right + width(), child.bottom)
                draw(c)
            }
        }
    }
}
