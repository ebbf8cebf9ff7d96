/*
 * Binds the list of CountryInfo rows for the country search screen, using one view type. Each new
 * row's binding gets the view model passed in at construction. On bind, the holder reads its item
 * from the adapter's full data list at its own current position, then sets both the item and that
 * position on the row binding.
 */
package kr.co.dalrino.buddy.ui.sms

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalrino.buddy.databinding.ItemSmsSearchBinding
import kr.co.dalrino.buddy.models.CountryInfo
import kr.co.dalrino.buddy.ui.base.BaseRecyclerViewAdapter

class SmsSearchAdapter(
    temp: SmsSearchViewModel?
 ) : BaseRecyclerViewAdapter<CountryInfo>() {

    init {
        setHasStableIds(false)
    }

    val viewModel: SmsSearchViewModel? = temp

    override fun onCreateViewHolderImpl(
        parent: ViewGroup, adapter: BaseRecyclerViewAdapter<CountryInfo>, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemSmsSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        binding.viewModel = viewModel

        return CommunityViewHolder(binding)
    }

    override fun getItemViewTypeImpl(position: Int): Int = 0

    override fun onBindViewHolderImpl(
        viewHolder: RecyclerView.ViewHolder, adapter: BaseRecyclerViewAdapter<CountryInfo>, position: Int
    ) {
        if (viewHolder is CommunityViewHolder) {
            // Passes the whole data list rather than one item; the holder picks its own entry by
            // position.
            val items = adapter.data
            viewHolder.onbind(items)
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class CommunityViewHolder(val binding: ItemSmsSearchBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onbind(items: List<CountryInfo>) {
            // Uses bindingAdapterPosition rather than the position argument, so the item and pos
            // match where the holder currently sits.
            val item = items[bindingAdapterPosition]		//=== 포지션 값 사용시
            binding.item = item
            binding.pos = bindingAdapterPosition
            // Applies the bound values immediately instead of on the next frame, so the row is
            // measured with its real content.
            binding.executePendingBindings()
        }

    }
}
