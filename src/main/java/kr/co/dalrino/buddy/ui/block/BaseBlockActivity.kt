/*
 * Base activity for the block screens that turns BlockViewModel events into popups. A leave click
 * opens a reason picker, then a confirmation popup whose callback calls leave. An inquiry click
 * opens an email composer with profile fields. Completed leave wipes local data and restarts at
 * AgreementActivity.
 */
package kr.co.dalrino.buddy.ui.block

import android.content.Intent

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.ui.intro.AgreementActivity
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.REQUEST_CODE_INQUIRY
import kr.co.dalrino.buddy.utils.SystemUtils

abstract class BaseBlockActivity<B : ViewDataBinding>(@LayoutRes private val layoutResId: Int) :
    BaseAppActivity<B, BlockViewModel>(layoutResId) {
    override val viewModel: BlockViewModel by viewModel()

    override fun initializeView() {
        super.initializeView()

        // Observers are registered after super.initializeView, so the base setup is done before
        // any event is handled.
        viewModel.clickLeave.observe(lifecycleOwner) {
            PopupUtils.showLeaveReasonPopup(
                activity,
                supportFragmentManager,
                getString(R.string.leave_reason_msg_1)
            ) { reason, position ->
                if (reason == getString(R.string.leave_reason_msg_5)) {
                    PopupUtils.showLeaveOtherPopup(supportFragmentManager, "") {
                        // Free text from the other-reason popup is sent with the index equal to
                        // the leave_reason array length. With five array entries, the custom text
                        // goes out as 5.
                        showLeavePopup(it, resources.getStringArray(R.array.leave_reason).toList().size)
                    }
                } else {
                    // The picker's zero-based position becomes a one-based index, so the first
                    // reason is sent as 1.
                    showLeavePopup(reason, position + 1)
                }
            }
        }

        viewModel.openEmail.observe(lifecycleOwner) {
            // Profile fields are read when the event fires and may be null if myProfile has no
            // value yet. The trailing lambda shows the available-email popup.
            SystemUtils.sendEmail(
                activity,
                REQUEST_CODE_INQUIRY,
                viewModel.myProfile.value?.index,
                viewModel.myProfile.value?.nickname,
                viewModel.myProfile.value?.countryCode
            ) {
                PopupUtils.showAvailableEmailPopup(activity, supportFragmentManager)
            }
        }

        viewModel.isCompletedLeave.observe(lifecycleOwner) {
            PopupUtils.showCompletedLeavePopup(
                activity,
                supportFragmentManager
            ) {
                // Messages and view-model state are cleared inside the completion popup's
                // callback, before the new task starts.
                viewModel.deleteMessages()
                viewModel.clear()
                val intent = Intent(activity, AgreementActivity::class.java)
                // NEW_TASK with CLEAR_TASK drops every existing activity, so back cannot return to
                // the block screens.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }
    }

    /**
     * Confirmation step shared by both reason paths. leave runs only from this popup's callback.
     */
    private fun showLeavePopup(reason: String, index: Int) {
        PopupUtils.showLeavePopup(
            activity,
            getString(R.string.popup_block_leave_message),
            supportFragmentManager
        ) {
            viewModel.leave(reason, index)
        }
    }

    private fun showInquiryPopup() {
        PopupUtils.showAvailableEmailPopup(activity, supportFragmentManager)
    }
}
