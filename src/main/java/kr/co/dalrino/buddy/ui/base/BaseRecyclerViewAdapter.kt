/*
 * Rows live in the mutable data list, whose size is the item count; the create, bind and view-type
 * callbacks forward to the abstract hooks with this adapter passed along.
 */
package kr.co.dalrino.buddy.ui.base

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the rows in [data]; subclasses create and bind through the ...Impl hooks. [hasMore] and [page] keep the paging state.
 */
abstract class BaseRecyclerViewAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: MutableList<T> = mutableListOf()
    var hasMore = false
    var page = 1

    @SuppressLint("NotifyDataSetChanged")
    fun setDataNullable(list: List<T>?) {
        // The incoming list is copied, so later changes to the caller's list do not reach the
        // adapter; null gives an empty list.
        data = list?.toMutableList() ?: mutableListOf()
        // Every row is redrawn, without item-level change animations.
        notifyDataSetChanged()
    }

    /**
     * Only records the paging state; nothing is loaded or redrawn here.
     */
    fun setNextPage(isNextPage: Boolean, page: Int) {
        hasMore = isNextPage
        this.page = page
    }

    abstract fun onCreateViewHolderImpl(parent: ViewGroup, adapter: BaseRecyclerViewAdapter<T>, viewType: Int): RecyclerView.ViewHolder
    abstract fun onBindViewHolderImpl(viewHolder: RecyclerView.ViewHolder, adapter: BaseRecyclerViewAdapter<T>, position: Int)
    abstract fun getItemViewTypeImpl(position: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = onCreateViewHolderImpl(parent, this, viewType)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = onBindViewHolderImpl(holder, this, position)
    override fun getItemViewType(position: Int) = getItemViewTypeImpl(position)
    /**
     * Assigning data directly skips any notify call, so the caller must notify after doing so.
     */
    override fun getItemCount() = data.size
}
