/*
 * Shows friends as photo cards with one view type. Each card binds the shared FriendViewModel, the
 * category and its item. It then fills the time or distance text, the location icon and the photo
 * by hand. Binding the last loaded card posts a next-page request through EventBus.
 */
package kr.co.dalrino.buddy.ui.main.friend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.databinding.ItemFriendPhotoBinding
import kr.co.dalrino.buddy.extensions.getImage
import kr.co.dalrino.buddy.extensions.lastAccessDate
import kr.co.dalrino.buddy.location.D2LocationManager
import kr.co.dalrino.buddy.models.Friends
import kr.co.dalrino.buddy.models.enums.SortingType
import kr.co.dalrino.buddy.models.eventbus.EBNextPage
import kr.co.dalrino.buddy.ui.base.BaseRecyclerViewAdapter
import kr.co.dalrino.buddy.utils.UserUtils
import org.greenrobot.eventbus.EventBus

class FriendPhotoAdapter(val viewModel: FriendViewModel) : BaseRecyclerViewAdapter<Friends>() {
    var category: SortingType = SortingType.Connect

    init {
        setHasStableIds(false)
    }

    override fun onCreateViewHolderImpl(parent: ViewGroup, adapter: BaseRecyclerViewAdapter<Friends>, viewType: Int): RecyclerView.ViewHolder {

        val binding = ItemFriendPhotoBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        binding.viewModel = viewModel
        return CommunityViewHolder(binding)
    }

    override fun onBindViewHolderImpl(viewHolder: RecyclerView.ViewHolder, adapter: BaseRecyclerViewAdapter<Friends>, position: Int) {
        if (viewHolder is CommunityViewHolder) {
            viewHolder.onbind(adapter.data)
        }
    }

    override fun getItemViewTypeImpl(position: Int): Int {
        return 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class CommunityViewHolder(val binding: ItemFriendPhotoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onbind(items: List<Friends>) {
            binding.category = category
            binding.item = items[bindingAdapterPosition]
            binding.pos = bindingAdapterPosition

            val item = items[bindingAdapterPosition]

            when (category) {
                // The Connect category shows the last access time, and every other category shows
                // the distance.
                SortingType.Connect -> binding.tvTime.text = item.profile?.lastAccessDate?.lastAccessDate()
                else -> binding.tvTime.text = UserUtils.getDistance(item.profile?.distance)
            }

            // Uses the profile's hasLocation flag when present. When the profile or the flag is
            // null, the icon follows whether the app holds location permission.
            binding.ivLocation.isActivated = item.profile?.hasLocation ?: D2LocationManager.instance.hasD2PermissionLocation(BuddyApp.app)

            // An empty photos list yields no url, the same as a missing one.
            val url = item.profile?.photos?.firstOrNull()?.medium
            // A found url makes the photo visible before it loads; without one, getImage gets
            // null.
            url?.let {
                binding.ivPhoto.visibility = View.VISIBLE
                binding.ivPhoto.getImage(binding.ivPhoto.context, it)
            } ?: run {
                binding.ivPhoto.getImage(binding.ivPhoto.context, null)
            }

            // Runs after the manual view changes so the bound fields are applied right away.
            binding.executePendingBindings()

            // Unlike the threshold in the default adapter, this fires only on the last loaded
            // item: with 20 items that is position 19.
            if (bindingAdapterPosition >= items.size - 1) {
                if (hasMore) {
                    EventBus.getDefault().post(EBNextPage(page))
                    setNextPage(false, 1)
                }
            }
        }
    }
}
