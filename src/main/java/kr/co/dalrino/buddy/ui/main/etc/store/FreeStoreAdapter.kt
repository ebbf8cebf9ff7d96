/*
 * Adapter for the free-charge list, with one row layout for every item. Each row binding gets the
 * shared FreeStoreViewModel, so row views can call into it. Binding hands the holder the adapter's
 * whole data list, and the holder picks its item by its own adapter position.
 */
package kr.co.dalrino.buddy.ui.main.etc.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalrino.buddy.databinding.RowFreeStoreBinding
import kr.co.dalrino.buddy.models.Free
import kr.co.dalrino.buddy.ui.base.BaseRecyclerViewAdapter

// 무료충전소 어댑터
class FreeStoreAdapter(val viewModel: FreeStoreViewModel) : BaseRecyclerViewAdapter<Free>() {

    init {
        // Stable ids work together with getItemId, which returns the row position.
        setHasStableIds(true)
    }

    override fun onCreateViewHolderImpl(
        parent: ViewGroup, adapter: BaseRecyclerViewAdapter<Free>, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            RowFreeStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                this.viewModel = this@FreeStoreAdapter.viewModel
            }
        return DefaultViewHolder(binding)
    }

    override fun onBindViewHolderImpl(
        viewHolder: RecyclerView.ViewHolder, adapter: BaseRecyclerViewAdapter<Free>, position: Int
    ) {
        if (viewHolder is DefaultViewHolder) {
            viewHolder.onbind(adapter.data)
        }
    }

    /**
     * Ids follow position, so an item's id changes if the list is reordered.
     */
    override fun getItemId(position: Int) = position.toLong()
    override fun getItemViewTypeImpl(position: Int) = 0

    inner class DefaultViewHolder(val binding: RowFreeStoreBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onbind(items: List<Free>) {
            binding.run {
                // The index comes from the holder's current adapter position, which must be a
                // valid index into items.
                item = items[bindingAdapterPosition]
                executePendingBindings()
            }
        }
    }
}
