/*
 * Blocked-friends list with pull-to-refresh and a scroll listener. The initial load and every
 * refresh call loadBlockList(1). The right button asks for confirmation before clearing all
 * blocks, and only when the list is non-empty. Loading state, close, list contents and unblock
 * results are observed from the view model.
 */
package kr.co.dalrino.buddy.ui.etc.settings

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import bindings.ActivityBlockFriendsBinding
import callbacks.ObserverAdapter
import com.unity3d.ads.adplayer.e_2
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.ui.base.BaseAppActivity
import settingsui.BlockFriendsAdapter
import settingsui.BlockFriendsObserver
import settingsui.BlockFriendsViewModel
import settingsui.BlockScrollListener
import utils.AgoraManager
import utils.DialogHelper

class BlockFriendsActivity : BaseAppActivity<ActivityBlockFriendsBinding, BlockFriendsViewModel>(R.layout.activity_block_friends) {
    private val viewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(BlockFriendsViewModel::class.java)
    }

    override fun onPrepareData() {
        statusBarHolder = binding.viewStatusBar
    }

    override fun provideViewModel() = viewModel

    override fun onClickBack() {
        finish()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        finish()
    }

    override fun onClickRightButton() {
        // A null or empty block list shows no dialog.
        provideViewModel().blockList.value?.let {
            if (it.size > 0) {
                DialogHelper.showConfirmDialog(
                    supportFragmentManager = supportFragmentManager,
                    message = getString(R.string.block_all_clear_msg),
                    actionTitle = getString(R.string.confirm),
                    cancelTitle = getString(R.string.cancel),
                    onClickAction = e_2(this, 14)
                )
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(binding) {
            refreshLayout.setColorSchemeColors(getColor(R.color.red_orange))
            recyclerView.apply {
                // Turning off change animations means changed items are rebound in place without
                // cross-fading.
                itemAnimator = DefaultItemAnimator()
                (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                // The adapter gets the view model itself rather than a copy of the list.
                adapter = BlockFriendsAdapter(provideViewModel())
                addOnScrollListener(BlockScrollListener(this@BlockFriendsActivity))
            }
            refreshLayout.setOnRefreshListener {
                // A pull-to-refresh makes the same call as the initial load below.
                provideViewModel().loadBlockList(1)
            }
        }
        provideViewModel().loadBlockList(1)
        with(provideViewModel()) {
            AgoraManager.observeData(isLoading, lifecycleOwner(), BlockFriendsObserver(this@BlockFriendsActivity, 0))
            AgoraManager.observeData(closeEvent, lifecycleOwner(), BlockFriendsObserver(this@BlockFriendsActivity, 1))
            AgoraManager.observeData(blockList, lifecycleOwner(), BlockFriendsObserver(this@BlockFriendsActivity, 2))
            // unblockResult goes through ObserverAdapter with tag 13. The other three events share
            // BlockFriendsObserver, tagged 0 to 2.
            AgoraManager.observeData(unblockResult, lifecycleOwner(), ObserverAdapter(13, this@BlockFriendsActivity, this))
        }
    }
}
