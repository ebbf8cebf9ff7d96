/*
 * Shows the account-deactivated notice. The companion launcher copies a Block's blocked and
 * restricted times into extras and starts this screen as the only activity of a cleared task.
 * initializeView reads both times back, closes the screen if either is 0, and otherwise shows the
 * restricted time in tvDate. The app bar has no back button, and a left click is passed to the
 * view model's clickLeave.
 */
package kr.co.dalrino.buddy.ui.block

import android.content.Context
import android.content.Intent
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivityDeactivatedBinding
import kr.co.dalrino.buddy.extensions.formatDate
import kr.co.dalrino.buddy.models.Block

/**
 * DeactivatedActivity.kt
 * Description: 계정 비활성화 안내창
 */
class DeactivatedActivity: BaseBlockActivity<ActivityDeactivatedBinding>(R.layout.activity_deactivated) {

    companion object {
        private const val BLOCKED_MIN_TIME = 0x01
        private const val BLOCKED_MAX_TIME = 0x07
        private const val INTENT_BLOCKED_TIME = "INTENT_BLOCKED_TIME"
        private const val INTENT_RESTRICTED_TIME = "INTENT_RESTRICTED_TIME"
        fun startActivity(context: Context, block: Block) {
            val intent = Intent(context, DeactivatedActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(INTENT_BLOCKED_TIME,block.blockedTime)
            intent.putExtra(INTENT_RESTRICTED_TIME,block.restrictedTime)
            context.startActivity(intent)
        }
    }

    override fun initializeView() {
        super.initializeView()
        // The !! turns a null intent into a NullPointerException, while a missing extra just gives
        // 0.
        val blockedTime = intent?.getLongExtra(INTENT_BLOCKED_TIME,0)!!
        val restrictedTime = intent?.getLongExtra(INTENT_RESTRICTED_TIME,0)!!

        // 0 is the default for a missing extra, so a time that is absent or sent as 0 closes the
        // screen before tvDate is set.
        if(blockedTime == 0.toLong() || restrictedTime == 0.toLong()) {
            finish()
            return
        }

        binding.apply {
            // Only restrictedTime is displayed; blockedTime serves solely as the presence check
            // above.
            tvDate.text = restrictedTime.formatDate(getString(R.string.report_deactivated_time_format))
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
