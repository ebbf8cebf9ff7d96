package kr.co.dalrino.buddy.ui.components

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [width] px after and [height] px below every row but the last.
 */
class SpaceDecoration(private val width: Int, private val height: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) outRect.set(0, 0, width, height)
    }
}
