/*
 * RecyclerView's create, bind and view-type callbacks each forward to the matching abstract hook,
 * with this adapter passed as an argument. The item count is not overridden, so it follows the
 * list last submitted and diffed with the callback given to the constructor.
 */
package kr.co.dalrino.buddy.ui.base

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * ListAdapter whose subclasses create and bind through the same ...Impl hooks as BaseRecyclerViewAdapter.
 */
abstract class BaseListAdapter<T>(callback: DiffUtil.ItemCallback<T>) : ListAdapter<T, RecyclerView.ViewHolder>(callback) {
    abstract fun onCreateViewHolderImpl(parent: ViewGroup, adapter: BaseListAdapter<T>, viewType: Int): RecyclerView.ViewHolder
    abstract fun onBindViewHolderImpl(viewHolder: RecyclerView.ViewHolder, adapter: BaseListAdapter<T>, position: Int)
    abstract fun getItemViewTypeImpl(position: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = onCreateViewHolderImpl(parent, this, viewType)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = onBindViewHolderImpl(holder, this, position)
    override fun getItemViewType(position: Int) = getItemViewTypeImpl(position)
}
