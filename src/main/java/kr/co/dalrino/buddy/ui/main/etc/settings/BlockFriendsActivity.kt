/*
 * Lists the users this account has blocked and lets the user unblock one or all of them, each
 * after a confirmation popup. initializeView sets up the list and pull-to-refresh, requests the
 * block list, and observes the view model's LiveData: errors become toasts, messages become
 * popups, a new list stops the refresh spinner and updates the app bar text, and a chosen row
 * opens the unblock prompt. The activity registers with EventBus in initializeView and unregisters
 * in onDestroy, so those two calls must stay paired.
 */
package kr.co.dalrino.buddy.ui.main.etc.settings

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import com.orhanobut.logger.Logger
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivityBlockFriendsBinding
import kr.co.dalrino.buddy.models.eventbus.EBProfileChange
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.utils.PopupUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class BlockFriendsActivity : BaseAppActivity<ActivityBlockFriendsBinding, BlockFriendsViewModel>(R.layout.activity_block_friends) {

    override val viewModel: BlockFriendsViewModel by viewModel()

    override fun initializeView() {
        super.initializeView()
        // EventBus throws if the same instance registers twice, so this must run once per
        // instance. It needs the matching unregister in onDestroy.
        EventBus.getDefault().register(this)

        setRecyclerView()
        setSwipeToRefresh()

        // The first fetch runs after the adapter and refresh listener exist, so its result has
        // somewhere to land.
        viewModel.getUserBlocks()

        viewModel.onErrorMsg.observe(lifecycleOwner) {
            showToast(it)
        }

        viewModel.defaultPopupMessage.observe(lifecycleOwner) {
            PopupUtils.showDefaultPopup(
                supportFragmentManager,
                title = it,
                leftButtonText = getString(R.string.confirm)
            )
        }

        viewModel.blockFriendsList.observe(lifecycleOwner) {
            // Any new list ends a pull-to-refresh in progress, whether the list came from a swipe
            // or from the initial load.
            if (binding.swipeRefreshDefaultLayout.isRefreshing) {
                binding.swipeRefreshDefaultLayout.isRefreshing = false
            }
            // The "all clear" end text appears only while at least one blocked user exists. An
            // empty list clears the text.
            if (it.size > 0) {
                binding.viewAppBarContainer.setEndText(getString(R.string.all_clear))
            } else {
                binding.viewAppBarContainer.setEndText("")
            }
        }

        // The emitted item is the row the user chose. Confirming sends its index to
        // postUserUnBlock.
        viewModel.unBlockItem.observe(lifecycleOwner) {
            PopupUtils.showDefaultPopup(
                supportFragmentManager,
                title = getString(R.string.block_clear_msg),
                leftButtonText = getString(R.string.confirm),
                rightButtonText = getString(R.string.cancel),
                leftButtonBlock = { viewModel.postUserUnBlock(it.index) }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressed() {
        moveBack()
    }

    override fun setDefaultAppBarView() {
        setDefaultAppBarView(binding.viewAppBarContainer)
    }

    override fun moveBack() {
        finish()
    }

    override fun onLeftClick() {
        // A null or empty list does nothing, so "all clear" never prompts when there is nothing to
        // unblock.
        if (viewModel.blockFriendsList.value != null && viewModel.blockFriendsList.value!!.size > 0) {
            PopupUtils.showDefaultPopup(
                supportFragmentManager,
                title = getString(R.string.block_all_clear_msg),
                leftButtonText = getString(R.string.confirm),
                rightButtonText = getString(R.string.cancel),
                leftButtonBlock = { binding.vm?.postUserUnBlockAll() }
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventProfileChange(event: EBProfileChange) {
        Logger.d("onEventProfileChange")
    }

    private fun setRecyclerView() =
        binding.run {
            swipeRefreshDefaultLayout.setColorSchemeColors(ContextCompat.getColor(this@BlockFriendsActivity, R.color.red_orange))
            rvChat.run {
                itemAnimator = DefaultItemAnimator()
                (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                adapter = BlockFriendsAdapter(viewModel)
            }
        }

    private fun setSwipeToRefresh() =
        binding.run {
            swipeRefreshDefaultLayout.setOnRefreshListener {
                // If vm is null, no fetch runs and the spinner keeps spinning, because only a list
                // emission clears it.
                vm?.getUserBlocks()
            }
        }

    companion object {

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, BlockFriendsActivity::class.java).apply { putExtras(bundleOf()) })
        }
    }
}
