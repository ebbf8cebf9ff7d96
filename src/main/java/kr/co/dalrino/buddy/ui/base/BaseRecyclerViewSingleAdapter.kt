/*
 * Base RecyclerView adapter that inflates one subclass-chosen layout for every item and gives each
 * view a holder typed to its data binding; filling views from items is left to subclasses.
 */
package kr.co.dalrino.buddy.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewSingleAdapter<T, VDB : ViewDataBinding>(
    var items: List<T>,
) : RecyclerView.Adapter<BaseRecyclerViewSingleAdapter<T, VDB>.BaseViewHolder>() {
    var binding: Any? = null
    @LayoutRes
    abstract fun getLayoutResId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Passing false lets RecyclerView attach the view itself while the parent's layout params
        // still apply.
        val view = LayoutInflater.from(parent.context).inflate(getLayoutResId(), parent, false)
        return BaseViewHolder(view)
    }

    inner class BaseViewHolder(view: View) : BindingViewHolder<VDB>(view)

    override fun getItemCount(): Int = items.size
}
