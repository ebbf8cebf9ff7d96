/*
 * Shows free store items in a single list. observeViewModel installs a FreeStoreAdapter bound to
 * the view model and requests loadItems. Each of the three LiveData lists then goes into its own
 * adapter field, and the whole list is redrawn. pageReset is passed to resetPage.
 */
package kr.co.dalrino.buddy.ui.etc.store

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import databinding.FreeStoreBinding
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.ui.base.BaseAppActivity
import store.FreeStoreAdapter
import store.FreeStoreViewModel
import util.observeData

class FreeStoreActivity : BaseAppActivity<FreeStoreBinding, FreeStoreViewModel>(R.layout.activity_free_store) {

    override val viewModel: FreeStoreViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(this)[FreeStoreViewModel::class.java]
    }

    override fun onPrepareData() {
        toolbar = binding.toolbar
    }

    override fun observeViewModel() {
        super.observeViewModel()

        binding.rvFreeStoreMain.apply {
            itemAnimator = DefaultItemAnimator()
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = FreeStoreAdapter(viewModel)
        }
        viewModel.loadItems()

        // freeItems feeds repurchableItems and singleItems feeds nonRepurchableItems. If the
        // adapter is not a FreeStoreAdapter, the safe cast yields null and the update is skipped.
        viewModel.freeItems.observeData(observerOwner()) { (binding.rvFreeStoreMain.adapter as? FreeStoreAdapter)?.apply { repurchableItems = it; notifyDataSetChanged() } }
        viewModel.singleItems.observeData(observerOwner()) { (binding.rvFreeStoreMain.adapter as? FreeStoreAdapter)?.apply { nonRepurchableItems = it; notifyDataSetChanged() } }
        viewModel.stampItems.observeData(observerOwner()) { (binding.rvFreeStoreMain.adapter as? FreeStoreAdapter)?.apply { stampItems = it; notifyDataSetChanged() } }
        viewModel.pageReset.observeData(observerOwner()) { resetPage(it) }
    }

}
