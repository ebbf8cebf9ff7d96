/*
 * Supplies paging adapters with a shared view-holder factory: a subclass names a layout through
 * getLayoutResId, onCreateViewHolder inflates it without attaching it to the parent, and wraps it
 * in an inner holder whose binding BaseHolder takes from the inflated view. Subclasses still pass
 * the DiffUtil callback that compares paged items and write their own onBindViewHolder.
 */
package kr.co.dalrino.buddy.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

abstract class BasePagingAdapter<VDB: ViewDataBinding, E : Any>(itemCallback: DiffUtil.ItemCallback<E>): PagingDataAdapter<E, BaseHolder<out VDB>>(itemCallback) {

    abstract fun getLayoutResId(): Int
    var binding: Any? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<VDB> {
        val view = LayoutInflater.from(parent.context)
            .inflate(getLayoutResId(), parent, false)
        return BaseViewHolder(view)
    }

    inner class BaseViewHolder(view: View): BaseHolder<VDB>(view) {
    }

}
