/*
 * Binds each Photo to a profile photo cell. Items with a non-empty medium show the photo container
 * with that image loaded, and the others show the empty placeholder. Taps go to the Listener: an
 * empty cell calls onEmptyClick, and a filled cell calls onPhotoClick with the photo's own index
 * field rather than the adapter position.
 */
package kr.co.dalrino.buddy.ui.editmyprofile

import android.content.Context
import android.view.View

import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ItemProfilePhotoBinding
import kr.co.dalrino.buddy.extensions.getImage
import kr.co.dalrino.buddy.models.Photo
import kr.co.dalrino.buddy.ui.base.BaseRecyclerViewSingleAdapter

class EditPhotoAdapter(
    private val context: Context,
    items: List<Photo>,
    val listener: Listener
) : BaseRecyclerViewSingleAdapter<Photo, ItemProfilePhotoBinding>(items) {

    override fun getLayoutResId(): Int = R.layout.item_profile_photo

    interface Listener {
        fun onEmptyClick()
        fun onPhotoClick(index: Int)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        holder.binding?.run {
            if (!item.medium.isNullOrEmpty()) {
                ivEmpty.visibility = View.GONE
                viewPhotoContainer.visibility = View.VISIBLE
                ivPhoto.getImage(context, item.medium)
            } else {
                ivEmpty.visibility = View.VISIBLE
                viewPhotoContainer.visibility = View.GONE
            }

            // Both click listeners are reset on every bind. The lambdas capture the current item,
            // so a recycled holder reports this item's index, and only the visible view can
            // receive the tap.
            ivEmpty.setOnClickListener {
                listener.onEmptyClick()
            }
            viewPhotoContainer.setOnClickListener {
                listener.onPhotoClick(item.index)
            }
        }
    }
}
