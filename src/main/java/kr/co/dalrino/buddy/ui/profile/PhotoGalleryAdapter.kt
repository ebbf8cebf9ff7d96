/*
 * Binds each photo URL string into an ItemPhotoGalleryBinding page for the gallery pager. Every
 * row gets the shared PhotoGalleryViewModel from the activity, plus its own URL and position, so
 * the layout can combine per-page and gallery-wide state.
 */
package kr.co.dalrino.buddy.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalrino.buddy.databinding.ItemPhotoGalleryBinding
import kr.co.dalrino.buddy.ui.base.BaseRecyclerViewAdapter

class PhotoGalleryAdapter(val viewModel: PhotoGalleryViewModel?, val lifecycleOwner: LifecycleOwner) : BaseRecyclerViewAdapter<String>() {

    override fun onCreateViewHolderImpl(parent: ViewGroup, adapter: BaseRecyclerViewAdapter<String>, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPhotoGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.viewModel = viewModel
        return ThumbnailViewHolder(binding)
    }

    override fun onBindViewHolderImpl(viewHolder: RecyclerView.ViewHolder, adapter: BaseRecyclerViewAdapter<String>, position: Int) {
        // as? turns binding into a no-op for any holder this adapter did not create.
        val photo: String = data[position]

        (viewHolder as? ThumbnailViewHolder)?.onbind(photo, position)
    }

    override fun getItemViewTypeImpl(position: Int): Int {
        // All pages use the single view type 0.
        return 0
    }

    class ThumbnailViewHolder(val binding: ItemPhotoGalleryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onbind(photo: String, position: Int) {
            binding.item = photo
            binding.pos = position
            // Applies the new URL and position immediately, so a recycled page does not briefly
            // show its previous photo.
            binding.executePendingBindings()
        }
    }
}
