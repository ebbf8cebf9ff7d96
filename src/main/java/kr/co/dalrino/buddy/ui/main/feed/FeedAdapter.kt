/*
 * Binds each Feed into one item layout and hands every row the shared view model and the adapter's
 * current category. Each bind sets the binding variables, expands or collapses the translation
 * view from the feed's flag, and routes content-text clicks to the view model's profile handler.
 * Binding also drives paging: once the bound position nears the end of the loaded items, it posts
 * a next-page event on EventBus with the adapter's page and then calls setNextPage.
 */
package kr.co.dalrino.buddy.ui.main.feed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.dalrino.buddy.databinding.ItemFeedBinding
import kr.co.dalrino.buddy.extensions.collapseView
import kr.co.dalrino.buddy.extensions.expandView
import kr.co.dalrino.buddy.extensions.isNextPage
import kr.co.dalrino.buddy.models.Feed
import kr.co.dalrino.buddy.models.enums.SortingType
import kr.co.dalrino.buddy.models.eventbus.EBFeedNextPage
import kr.co.dalrino.buddy.ui.base.BaseRecyclerViewAdapter
import kr.co.dalrino.buddy.ui.components.ExpandableTextView
import kr.co.dalrino.buddy.utils.ResourceUtils

import org.greenrobot.eventbus.EventBus

class FeedAdapter(
    val viewModel: FeedViewModel?,
) : BaseRecyclerViewAdapter<Feed>() {

    /**
     * Read on every bind, so a change reaches rows only when they are bound again.
     */
    var category: SortingType? = SortingType.Connect

    init {
        setHasStableIds(false)
    }

    override fun getItemViewTypeImpl(position: Int): Int = 0

    override fun onCreateViewHolderImpl(
        parent: ViewGroup,
        adapter: BaseRecyclerViewAdapter<Feed>,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemFeedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.viewModel = this.viewModel
        return CommunityViewHolder(binding)
    }

    override fun onBindViewHolderImpl(
        viewHolder: RecyclerView.ViewHolder,
        adapter: BaseRecyclerViewAdapter<Feed>,
        position: Int
    ) {
        // The holder gets the whole data list and picks its own item by bindingAdapterPosition.
        if (viewHolder is CommunityViewHolder) viewHolder.onbind(adapter.data)
    }

    /**
     * IDs equal positions, so an item's ID changes whenever items before it are inserted or
     * removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    inner class CommunityViewHolder(val binding: ItemFeedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onbind(items: List<Feed>) {
            val feed = items[bindingAdapterPosition]
            binding.category = this@FeedAdapter.category
            binding.item = feed
            binding.pos = bindingAdapterPosition
            // Applies the binding variables right away, so the views are updated before the expand
            // or collapse below runs.
            binding.executePendingBindings()
            // Both branches are needed because a recycled holder keeps the expanded state of the
            // feed it last showed.
            if (feed.feed.isTransShow) binding.tvTranslateDescription.expandView() else binding.tvTranslateDescription.collapseView()
            binding.tvContent.listener =
                object : ExpandableTextView.Listener {
                override fun clickEvent() {
                    viewModel?.onClickProfile(feed)
                }
            }

            // Request the next page once the bound position nears the end of the loaded items
            val itemCount = this@FeedAdapter.itemCount
            if (isNextPage(itemCount, bindingAdapterPosition,
                    ResourceUtils.getFeedPageSize(), 70f)) {
                // The check is `== true`, so a null hasMore is treated the same as no more pages.
                if (this@FeedAdapter.hasMore == true) {
                    EventBus.getDefault().post(EBFeedNextPage(page = this@FeedAdapter.page))
                    this@FeedAdapter.setNextPage(isNextPage = false, page = 1)
                }
            }
        }
    }
}
