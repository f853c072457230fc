/*
 * Adds even spacing around the cells of a RecyclerView using GridLayoutManager, deriving each
 * cell's left and right offsets from its column so all columns end up equally wide. With
 * includeEdge the outer border also gets the full gap and every row gets bottom spacing; without
 * it only the gaps between cells are filled, using top spacing on rows after the first.
 */
package app.ui.audio

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private var spacing: Int,
    private var includeEdge: Boolean = true,
): RecyclerView.ItemDecoration() {
    private lateinit var dividerPaint: Paint

    init {
        initPaint()
    }

    private fun initPaint() {
        dividerPaint = Paint().apply {
            color = Color.WHITE
            alpha = 153
            style = Paint.Style.FILL
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With no layout manager the cast gives null and the view gets no offsets.
        val layoutManager = parent.layoutManager as GridLayoutManager? ?: return

        val spanCount = layoutManager.spanCount
        var position = parent.getChildLayoutPosition(view)
        // Position modulo spanCount matches the real column only when every item spans one cell.
        val column = position % spanCount

        // Split the spacing between neighbouring columns so every cell gets the same total gap
        if (includeEdge) {
            // With spacing 30 and 3 columns, column 0 gets 30 and 10, column 1 gets 20 and 20,
            // column 2 gets 10 and 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            // Only the first row gets a top gap, because each row's bottom gap separates it from
            // the next.
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // With spacing 30 and 3 columns, column 0 gets 0 and 20, column 1 gets 10 and 10,
            // column 2 gets 20 and 0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
