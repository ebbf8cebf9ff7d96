/*
 * Binds FAQ category rows in a RecyclerView. Each row's generated binding receives the shared
 * FAQViewModel, the CategoryItem at its adapter position and that position, so the layout can send
 * taps back to the view model. There is only one view type, and item ids are the positions.
 */
package kr.co.dalrino.buddy.ui.main.etc.service

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalrino.buddy.databinding.ItemFaqCategoryBinding
import kr.co.dalrino.buddy.models.CategoryItem
import kr.co.dalrino.buddy.ui.base.BaseRecyclerViewAdapter

class FaqCategoryAdapter(
    val viewModel: FAQViewModel?,
    val lifecycleOwner: LifecycleOwner
) : BaseRecyclerViewAdapter<CategoryItem>() {

    init {
        // Stable ids come from getItemId, which returns the position as the id.
        setHasStableIds(true)
    }

    override fun onCreateViewHolderImpl(
        parent: ViewGroup,
        adapter: BaseRecyclerViewAdapter<CategoryItem>,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding : ItemFaqCategoryBinding = ItemFaqCategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).apply {
            // The view model may be null; it is handed to the layout as is.
            this.viewModel = this@FaqCategoryAdapter.viewModel
        }
        return MainViewHolder(binding)
    }

    override fun onBindViewHolderImpl(
        viewHolder: RecyclerView.ViewHolder,
        adapter: BaseRecyclerViewAdapter<CategoryItem>,
        position: Int
    ) {
        if (viewHolder is MainViewHolder) {
            // Passes the whole data list, and the holder picks its own row by position.
            viewHolder.onbind(data)
        }
    }

    override fun getItemViewTypeImpl(position: Int): Int {
        return 0
    }

    override fun getItemId(position: Int) : Long{
        return position.toLong()
    }

    inner class MainViewHolder(
        val binding: ItemFaqCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onbind(items: List<CategoryItem>) {
            // Reads bindingAdapterPosition instead of a position argument. executePendingBindings
            // applies the values immediately, so a recycled row does not keep showing its previous
            // item.
            binding.item = items[bindingAdapterPosition]
            binding.pos = bindingAdapterPosition
            binding.executePendingBindings()
        }
    }
}
