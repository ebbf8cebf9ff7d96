/*
 * RecyclerView layout manager whose layout pass catches IndexOutOfBoundsException and logs it
 * instead of letting it propagate. It offers only the four-argument constructor with a non-null
 * AttributeSet, the form used when inflating from XML.
 */
package kr.co.dalrino.buddy.ui.base

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.logger.Logger

class SafeLinearLayoutManager(
    context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int,
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Logger.e("SafeLinearLayoutManager: IndexOutOfBoundsException caught during layout")
        }
    }
}
