/*
 * Declares the adapter for a paged friend list, built on BasePagingAdapter with
 * R.layout.item_friend_list rows and a callback that receives a Friends item. It keeps a sorting
 * type that setSortType replaces before asking every row to rebind. Paged items are compared only
 * by their profile index.
 */
package kr.co.dalrino.buddy.ui.main.friend

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ItemFriendListBinding
import kr.co.dalrino.buddy.models.Friends
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.enums.SortingType
import kr.co.dalrino.buddy.ui.base.BaseHolder
import kr.co.dalrino.buddy.ui.base.BasePagingAdapter

// 현 위치 리스트 Adapter
class FriendPagingDefaultAdapter(
    private val context: Context,
    private val moveProfileView: (Friends) -> Unit
) :
    BasePagingAdapter<ItemFriendListBinding, Friends>(IMAGE_COMPARATOR) {

    /**
     * Starts as Connect; setSortType is the only place in this class that changes it.
     */
    private var sortingType: SortingType = SortingType.Connect
    private var myProfile: Profile? = null

    companion object {
        const val FIRST_INDEX = 0
        const val PAGE_NUMBER_1 = 1
        private val IMAGE_COMPARATOR = object : DiffUtil.ItemCallback<Friends>() {
            // Two items count as the same row when their profile indexes match; two items with
            // null profiles also match, because null == null in Kotlin.
            override fun areItemsTheSame(oldItem: Friends, newItem: Friends): Boolean =
                oldItem.profile?.index == newItem.profile?.index

            // Contents are judged by the same index check, so a friend whose other fields change
            // keeps its old row and is not redrawn by diffing alone.
            override fun areContentsTheSame(oldItem: Friends, newItem: Friends): Boolean =
                oldItem.profile?.index == newItem.profile?.index
        }
    }

    override fun getLayoutResId(): Int = R.layout.item_friend_list

    /**
     * A full notifyDataSetChanged is used because no item changed, so a diff would find nothing to
     * update.
     */
    fun setSortType(sortingType: SortingType) {
        this.sortingType = sortingType
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseHolder<out ItemFriendListBinding>, position: Int) {
        var binding = holder.binding
    }
}
