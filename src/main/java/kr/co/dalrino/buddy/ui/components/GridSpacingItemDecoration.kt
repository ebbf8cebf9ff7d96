package kr.co.dalrino.buddy.ui.components

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal [spacing] between the cells of a grid of [spanCount] columns; [includeEdge] adds it on the outer sides,
 * [firstItemIndent] above the first row.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean, private val firstItemIndent: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        outRect.left = if (includeEdge) spacing - column * spacing / spanCount else column * spacing / spanCount
        outRect.right = if (includeEdge) (column + 1) * spacing / spanCount else spacing - (column + 1) * spacing / spanCount
        outRect.top = if (position < spanCount && firstItemIndent) spacing else 0
        outRect.bottom = spacing
    }
}
