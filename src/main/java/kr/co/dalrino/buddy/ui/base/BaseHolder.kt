/*
 * Gives each RecyclerView holder a data binding of type T, obtained once from its item view when
 * the holder is constructed and exposed as nullable.
 */
package kr.co.dalrino.buddy.ui.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseHolder<T : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
    val binding: T? = DataBindingUtil.bind(view)
}
