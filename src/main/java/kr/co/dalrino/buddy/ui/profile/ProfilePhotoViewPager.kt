/*
 * Binds Photo items into item_my_profile_photo pages for a profile. With the My type, images load
 * plainly. With Friend, isEmptyMyPhoto switches to blurred images, and the same flag blocks clicks
 * for both types. Changing the flag triggers notifyDataSetChanged, so every page is rebound under
 * the new rule.
 */
package kr.co.dalrino.buddy.ui.profile

import android.content.Context
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ItemMyProfilePhotoBinding
import kr.co.dalrino.buddy.extensions.getBlurImage
import kr.co.dalrino.buddy.extensions.getImage
import kr.co.dalrino.buddy.models.Photo
import kr.co.dalrino.buddy.ui.base.BaseRecyclerViewSingleAdapter

class ProfilePhotoViewPager(private val context: Context, private val type: ProfileViewModel.ProfileType,
                            items: List<Photo>, private val listener: Listener? = null) :
    BaseRecyclerViewSingleAdapter<Photo, ItemMyProfilePhotoBinding>(items) {
    /**
     * Kotlin names this property's setter setEmptyMyPhoto(Boolean), which would clash on the JVM
     * with the function below; the rename avoids that.
     */
    @set:JvmName("emptyMyPhoto")
    var isEmptyMyPhoto = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    fun setEmptyMyPhoto(isEmpty: Boolean) { isEmptyMyPhoto = isEmpty }

    interface Listener {
        /**
         * Default body lets implementers override nothing.
         */
        fun onClick(position: Int) {}
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_my_profile_photo
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val photo: Photo = items[position]

        holder.binding?.apply {
            when (type) {
                ProfileViewModel.ProfileType.My -> ivPhoto.getImage(context, photo.uri)
                ProfileViewModel.ProfileType.Friend -> {
                    if (isEmptyMyPhoto) {
                        ivPhoto.getBlurImage(context, photo.uri)
                    } else {
                        // Only this unblurred Friend path passes the extra logo_sad_200 drawable
                        // to getImage.
                        ivPhoto.getImage(context, photo.uri, R.drawable.logo_sad_200)
                    }
                }
            }

            ivPhoto.setOnClickListener {
                // The flag is read when clicked, not when bound, while position is the one
                // captured at bind time.
                if (!isEmptyMyPhoto) listener?.onClick(position)
            }
        }
    }
}
