package kr.co.dalrino.buddy.ui.components

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows [emptyView] instead of [rv] while the adapter has no rows; in a section list the header row does not count.
 */
class RcvDataObserver(private val rv: RecyclerView, private val emptyView: View, private val isSection: Boolean) : RecyclerView.AdapterDataObserver() {
    private fun check() = checkDataCntSectionRcv((rv.adapter?.itemCount ?: 0) <= if (isSection) 1 else 0)

    fun checkDataCntSectionRcv(isEmpty: Boolean) {
        emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        rv.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun onChanged() = check()
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = check()
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = check()
}
