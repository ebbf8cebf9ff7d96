/*
 * Shows search results as a list of Profile rows with one view type. Each row is inflated from
 * ItemFriendSearchBinding with the shared view model attached, so row clicks can reach it. Binding
 * hands the base adapter's whole data list to the view holder, which picks its own row by
 * bindingAdapterPosition.
 */
package kr.co.dalrino.buddy.ui.main.friend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalrino.buddy.databinding.ItemFriendSearchBinding
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.ui.base.BaseRecyclerViewAdapter

class FriendSearchAdapter(val viewModel: FriendSearchViewModel?) : BaseRecyclerViewAdapter<Profile>() {

    init {
        // Item ids are just positions, which change when rows shift, so stable ids stay off.
        setHasStableIds(false)
    }

    override fun onCreateViewHolderImpl(parent: ViewGroup, adapter: BaseRecyclerViewAdapter<Profile>, viewType: Int): RecyclerView.ViewHolder {
        return CommunityViewHolder(
            ItemFriendSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                it.viewModel = viewModel
            }
        )
    }

    override fun onBindViewHolderImpl(viewHolder: RecyclerView.ViewHolder, adapter: BaseRecyclerViewAdapter<Profile>, position: Int) {
        if (viewHolder is CommunityViewHolder) {
            viewHolder.onbind(adapter.data)
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewTypeImpl(position: Int): Int {
        return 0
    }

    inner class CommunityViewHolder(val binding: ItemFriendSearchBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onbind(items: List<Profile>) {
            // Indexes the list by bindingAdapterPosition, so this must only run while the holder
            // is bound to this adapter. A position of -1 would throw.
            items[bindingAdapterPosition].also { profile ->

                binding.item = profile
                binding.pos = bindingAdapterPosition
                // Applies item and pos now instead of on the next frame, so a recycled row does
                // not briefly show its previous profile.
                binding.executePendingBindings()
            }
        }
    }
}
