/*
 * Draws the footer or header row for a paging load state: it inflates R.layout.item_loading
 * against the parent and binds it once, and bind toggles the loading view from the state it
 * receives.
 */
package kr.co.dalrino.buddy.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ItemLoadingBinding

class LoadStateViewHolder(parent: ViewGroup, private val retry: () -> Unit) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)) {
    private val dataBinding: ItemLoadingBinding = ItemLoadingBinding.bind(itemView)

    fun bind(loadState: LoadState) {
        // Both Error and NotLoading hide the spinner, and GONE lets the row collapse instead of
        // leaving a blank gap.
        dataBinding.loading.visibility = if (loadState is LoadState.Loading) {
            View.VISIBLE
        } else {
            View.GONE
        }
        dataBinding.executePendingBindings()
    }
}
