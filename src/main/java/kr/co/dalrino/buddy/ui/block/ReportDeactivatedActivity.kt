/*
 * Shows the notice for an account disabled after reports. The launcher puts the Block's blocked
 * time, restricted time and report count into extras and starts this screen in a cleared task.
 * initializeView finishes when either time is 0. Otherwise it maps the count through
 * ReportTime.getType to one of three duration strings, fills block_cause with it for tvTitle, and
 * formats the blocked time into tvDate. Back is hidden, and a left click goes to the view model's
 * clickLeave.
 */
package kr.co.dalrino.buddy.ui.block

import android.content.Context
import android.content.Intent
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivityReportDeactivatedBinding
import kr.co.dalrino.buddy.extensions.formatDate
import kr.co.dalrino.buddy.models.Block
import kr.co.dalrino.buddy.models.enums.ReportTime

/**
 * ReportDeactivatedActivity.kt
 * Description: 신고로 인한 계정 비활성화 안내창
 */
class ReportDeactivatedActivity : BaseBlockActivity<ActivityReportDeactivatedBinding>(R.layout.activity_report_deactivated) {
    companion object {
        private const val INTENT_BLOCKED_TIME = "INTENT_BLOCKED_TIME"
        private const val INTENT_RESTRICTED_TIME = "INTENT_RESTRICTED_TIME"
        private const val INTENT_REPORT_COUNT = "INTENT_REPORT_COUNT"
        fun startActivity(context: Context, block: Block) {
            val intent = Intent(context, ReportDeactivatedActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(INTENT_BLOCKED_TIME,block.blockedTime)
            intent.putExtra(INTENT_RESTRICTED_TIME,block.restrictedTime)
            intent.putExtra(INTENT_REPORT_COUNT,block.reportCount)
            context.startActivity(intent)
        }
    }

    override fun initializeView() {
        super.initializeView()

        val blockedTime = intent?.getLongExtra(INTENT_BLOCKED_TIME,0)

        val restrictedTime = intent?.getLongExtra(INTENT_RESTRICTED_TIME,0)

        val reportCount = intent?.getIntExtra(INTENT_REPORT_COUNT,0)

        // reportCount is null only when intent is null, because a missing count extra gives 0. A
        // null Long never equals 0, so in that case it is the reportCount test that closes the
        // screen.
        if(blockedTime == 0.toLong() || restrictedTime == 0.toLong() || reportCount == null) {
            finish()
            return
        }

        binding.apply {
            // The !! throws if getType returns null for this count. The when has no else, so these
            // three branches cover every ReportTime value.
            val cause = when(ReportTime.getType(reportCount!!)!!) {
                ReportTime.FIRST -> getString(R.string.block_report_30_minutes)
                ReportTime.SECOND -> getString(R.string.block_report_hour)
                ReportTime.THIRD -> getString(R.string.block_report_3_hours)
            }
            // block_cause is used as a format string whose placeholder receives the duration text.
            tvTitle.text = String.format(getString(R.string.block_cause), cause)
            // This screen shows the blocked time, whereas DeactivatedActivity shows the restricted
            // one.
            tvDate.text = blockedTime?.formatDate(getString(R.string.block_date_format))
        }
    }

    override fun setDefaultAppBarView() {
        setDefaultAppBarView(binding.viewAppBarContainer)
        defaultAppBarView?.setBackBtnVisible(false)
    }

    override fun onLeftClick() {
        binding.vm?.clickLeave?.call()
    }
}
