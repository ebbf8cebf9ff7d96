/*
 * Turns a list of blocked-user Profiles into RowBlockFriendsBinding rows. Every row receives the
 * same BlockFriendsViewModel, so actions taken in a row go straight to the model the activity
 * observes. There is a single view type, and item ids are simply positions.
 */
package kr.co.dalrino.buddy.ui.main.etc.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalrino.buddy.databinding.RowBlockFriendsBinding
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.ui.base.BaseRecyclerViewAdapter

class BlockFriendsAdapter(
    val viewModel: BlockFriendsViewModel
) : BaseRecyclerViewAdapter<Profile>() {

    override fun onCreateViewHolderImpl(
        parent: ViewGroup,
        adapter: BaseRecyclerViewAdapter<Profile>,
        viewType: Int
    ): RecyclerView.ViewHolder =
        DefaultViewHolder(
            RowBlockFriendsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .apply { viewModel = this@BlockFriendsAdapter.viewModel }
        )

    override fun onBindViewHolderImpl(
        viewHolder: RecyclerView.ViewHolder,
        adapter: BaseRecyclerViewAdapter<Profile>,
        position: Int
    ) {
        // Only DefaultViewHolder is bound. Any other holder type would be left showing stale
        // content.
        when (viewHolder) {
            is DefaultViewHolder -> viewHolder.onbind(adapter.data, position)
        }
    }

    /**
     * With stable ids off, these position-based ids are not used to track items across changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewTypeImpl(position: Int): Int = 0

    init {
        setHasStableIds(false)
    }

    inner class DefaultViewHolder(val binding: RowBlockFriendsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onbind(items: List<Profile>, pos: Int) =
            binding.run {
                // Uses the position being bound, which stays valid while adapter updates are pending.
                item = items[pos]
                // The row keeps its index alongside the profile.
                position = pos
                executePendingBindings()
            }
    }
}
