/*
 * Shows the friends list with one view type. Each row binds the shared FriendViewModel, the
 * current category and the whole item list. Binding a row near the end of the loaded data asks for
 * the next page through EventBus.
 */
package kr.co.dalrino.buddy.ui.main.friend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalrino.buddy.databinding.ItemFriendListBinding
import kr.co.dalrino.buddy.extensions.isNextPage
import kr.co.dalrino.buddy.models.Friends
import kr.co.dalrino.buddy.models.enums.SortingType
import kr.co.dalrino.buddy.models.eventbus.EBNextPage
import kr.co.dalrino.buddy.ui.base.BaseRecyclerViewAdapter
import kr.co.dalrino.buddy.utils.ResourceUtils
import org.greenrobot.eventbus.EventBus

class FriendDefaultAdapter(val viewModel: FriendViewModel) : BaseRecyclerViewAdapter<Friends>() {
    /**
     * Read at bind time, so rows bound before a change keep the old category until they are
     * rebound.
     */
    var category: SortingType = SortingType.Connect

    init {
        // Ids are only row positions, so stable ids stay off.
        setHasStableIds(false)
    }

    override fun onCreateViewHolderImpl(parent: ViewGroup, adapter: BaseRecyclerViewAdapter<Friends>, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFriendListBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        binding.viewModel = viewModel
        return CommunityViewHolder(binding)
    }

    override fun onBindViewHolderImpl(viewHolder: RecyclerView.ViewHolder, adapter: BaseRecyclerViewAdapter<Friends>, position: Int) {
        if (viewHolder is CommunityViewHolder) {
            // The holder gets the whole data list and picks its row by bindingAdapterPosition, not
            // by the position argument.
            viewHolder.onbind(adapter.data)
        }
    }

    override fun getItemViewTypeImpl(position: Int): Int {
        return 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class CommunityViewHolder(val binding: ItemFriendListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onbind(items: List<Friends>) {
            binding.category = category
            binding.item = items[bindingAdapterPosition]
            binding.pos = bindingAdapterPosition
            // The binding gets the full list and the position, so the layout can look at
            // neighbouring items.
            binding.items = items
            binding.executePendingBindings()

            // The page size and the 70f value decide how close to the end this bind must be. Once
            // past that point and with hasMore set, the current page number is posted and
            // setNextPage(false, 1) is called right after.
            if (isNextPage(itemCount, bindingAdapterPosition, ResourceUtils.getPageSize(), 70f)) {
                if (hasMore) {
                    EventBus.getDefault().post(EBNextPage(page))
                    setNextPage(false, 1)
                }
            }
        }
    }
}
