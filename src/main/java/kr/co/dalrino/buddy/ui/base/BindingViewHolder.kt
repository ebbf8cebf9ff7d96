/*
 * Holder that creates or reuses its view's data binding once, at construction, so adapters read it
 * through binding.
 */
package kr.co.dalrino.buddy.ui.base

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<T : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
    val binding: T? = DataBindingUtil.bind(view)
}
