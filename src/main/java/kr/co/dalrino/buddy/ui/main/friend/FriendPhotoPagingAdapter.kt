/*
 * Binds paged Friends into photo grid cells. Rows whose type matches EnumApp.FriendType.Default
 * get a fixed 118dp height with 1dp margins, a last-access time or distance label chosen by the
 * current sort type, a location indicator, the first photo, and a click that opens
 * ProfileActivity. Other rows are hidden and shrunk to zero size. setSortType and isEmptyMyPhotos
 * store state that binding or clicks read, then rebind all rows. BasePagingAdapter inflates
 * R.layout.item_friend_photo for each holder.
 */
package kr.co.dalrino.buddy.ui.main.friend

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.databinding.ItemFriendPhotoBinding
import kr.co.dalrino.buddy.extensions.dp
import kr.co.dalrino.buddy.extensions.getImage
import kr.co.dalrino.buddy.extensions.lastAccessDate
import kr.co.dalrino.buddy.location.D2LocationManager
import kr.co.dalrino.buddy.models.Friends
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.enums.SortingType
import kr.co.dalrino.buddy.ui.base.BaseHolder
import kr.co.dalrino.buddy.ui.base.BasePagingAdapter
import kr.co.dalrino.buddy.ui.profile.ProfileActivity
import kr.co.dalrino.buddy.utils.UserUtils

/**
 * 공유사진 Adapter
 */
class FriendPhotoPagingAdapter(private val context: Context) :
    BasePagingAdapter<ItemFriendPhotoBinding, Friends>(IMAGE_COMPARATOR) {

    /**
     * Passed to ProfileActivity when a photo is clicked and set through isEmptyMyPhotos.
     */
    private var isEmptyMyPhotos: Boolean = false
    /**
     * Chooses each row's label: Connect shows the last access time, and any other value shows the
     * distance.
     */
    private var sortingType: SortingType = SortingType.Connect

    companion object {
        /**
         * Both identity and content are the profile index, so new photos for the same friend are
         * not picked up by diffing alone.
         */
        private val IMAGE_COMPARATOR = object : DiffUtil.ItemCallback<Friends>() {
            override fun areItemsTheSame(oldItem: Friends, newItem: Friends): Boolean =
                oldItem.profile?.index == newItem.profile?.index

            override fun areContentsTheSame(oldItem: Friends, newItem: Friends): Boolean =
                oldItem.profile?.index == newItem.profile?.index
        }
    }

    override fun getLayoutResId(): Int = R.layout.item_friend_photo

    fun setSortType(sortingType: SortingType) {
        this.sortingType = sortingType
        notifyDataSetChanged()
    }

    /**
     * Stores the flag that a photo click reads, then rebinds all rows.
     */
    fun isEmptyMyPhotos(isEmpty: Boolean) {
        isEmptyMyPhotos = isEmpty
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseHolder<out ItemFriendPhotoBinding>, position: Int) {
        var binding = holder.binding
        if (binding != null) {
            // getItem returns null for placeholder positions, so type and profile are null there.
            val item = getItem(position)
            val type: String? = item?.type
            val profile: Profile? = item?.profile

            // Only Default-type friends get a visible cell; every other type goes to the else
            // branch.
            if (EnumApp.FriendType.Default.value == type) {
                holder.itemView.run {
                    visibility = View.VISIBLE
                    // Width fills the parent and height is fixed at 118dp. The params are set on
                    // every bind because a recycled holder may have been collapsed by the else
                    // branch.
                    layoutParams =
                        RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            dp(118)
                        )
                }

                // Copies those params into MarginLayoutParams to add a 1dp margin on each side
                // while keeping the width and height just set.
                ViewGroup.MarginLayoutParams(holder.itemView.layoutParams).run {
                    setMargins(dp(1), dp(1), dp(1), dp(1))

                    holder.itemView.layoutParams = this
                }

                val marginLayout: ViewGroup.MarginLayoutParams? = holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams
                var marginLayoutPx: Int = (marginLayout?.bottomMargin ?: 0)

                // 마지막 접속 시간 & 거리 설정
                binding.run {
                    // For example, with Connect the label comes from lastAccessDate(); after
                    // setSortType with any other type, it shows UserUtils.getDistance of
                    // profile.distance.
                    if (SortingType.Connect == sortingType) {
                        tvTime.text = profile?.lastAccessDate?.lastAccessDate()
                    } else {
                        tvTime.text =
                            UserUtils.getDistance(profile?.distance)
                    }

                    // When the profile or hasLocation is null, the indicator falls back to whether
                    // the app holds location permission.
                    ivLocation.isActivated =
                        profile?.hasLocation ?: D2LocationManager.getInstance()
                            .hasD2PermissionLocation(BuddyApp.app)
                }

                // 프로필 이미지 설정
                // A recycled row drops the previous friend's photo first.
                binding.ivPhoto.getImage(context, null)
                profile?.photos?.run {
                    // Only the first photo's medium image is shown; an empty list shows none.
                    firstOrNull()?.run {
                        medium?.run {
                            binding.ivPhoto.visibility = View.VISIBLE
                            binding.ivPhoto.getImage(context, this)
                        }
                    }
                }

                binding.ivPhoto.setOnClickListener {
                    // A missing profile opens ProfileActivity with index 0.
                    ProfileActivity.startActivity(context, profile?.index ?: 0, isEmptyMyPhotos)
                }
            } else {
                // Hidden rows keep their adapter position, but GONE and 0x0 params make them take
                // up no space in the grid.
                holder.itemView.run {
                    visibility = View.GONE
                    layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
        }
    }
}
