/*
 * Lists notices. A NoticeAdapter is bound to the recycler view with change animations off and a
 * spacing decoration. The loading state is then shown, and the repository is asked for notices
 * under request code 1053 with two NoticeCallback handlers, tagged 0 and 1. Finally noticeEvent is
 * observed for the activity's lifecycle.
 */
package kr.co.dalrino.buddy.ui.etc.notice

import androidx.recyclerview.widget.DefaultItemAnimator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.g0_2
import databinding.ActivityNoticeBinding
import decoration.LinearSpacingDecoration
import etc.NoticeCallback
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.extensions.pixelFromDP
import kr.co.dalrino.buddy.ui.base.BaseAppActivity
import notices.NoticeAdapter
import notices.NoticeViewModel
import support.ViewModelInitializer
import util.Globals
import viewmodel.BaseViewModel

class NoticeActivity : BaseAppActivity<ActivityNoticeBinding, NoticeViewModel>(R.layout.activity_notice) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val viewModelLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelInitializer(this, 7))

    override fun onPrepareData() {
        toolbarView = binding.toolbar
    }

    /**
     * Returns the same lazily created instance that observeViewModel casts to NoticeViewModel.
     */
    override fun getViewModel(): BaseViewModel = viewModelLazy as NoticeViewModel

    override fun observeViewModel() {
        super.observeViewModel()

        // bind view
        (viewModelLazy as NoticeViewModel).run {
            binding.rvNotice.adapter = NoticeAdapter(binding.viewModel)
            binding.rvNotice.run {
                itemAnimator = DefaultItemAnimator().also {
                    it.supportsChangeAnimations = false
                }
                // DEFAULT_VALUE is 0, so the spacing is 0 dp converted to pixels, which means no
                // gap.
                addItemDecoration(LinearSpacingDecoration(context.pixelFromDP(DEFAULT_VALUE), 1))
            }

            // observer
            showLoading(true)
            request(repository.getNotices(0 + 1, 100, DEFAULT_VALUE), 1053, NoticeCallback(this, 0), NoticeCallback(this, 1))
            Globals.observe(noticeEvent, observerOwner(), g0_2(15))
        }
    }
}
