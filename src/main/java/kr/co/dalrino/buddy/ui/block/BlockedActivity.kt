/*
 * Shows the account-block notice. The companion launcher puts a Block's blocked time into an extra
 * and starts this screen; initializeView formats that time into tvDate. The app bar hides its back
 * button, and a left click is forwarded to the bound view model's clickLeave.
 */
package kr.co.dalrino.buddy.ui.block

import android.content.Context
import android.content.Intent
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivityBlockBinding
import kr.co.dalrino.buddy.extensions.formatDate
import kr.co.dalrino.buddy.models.Block

/**
 * BlockedActivity.kt
 * Description: 차단 안내 창
 */
class BlockedActivity: BaseBlockActivity<ActivityBlockBinding>(R.layout.activity_block) {
    companion object {
        private const val INTENT_BLOCKED_TIME = "INTENT_BLOCKED_TIME"
        fun startActivity(context: Context, block: Block) {
            val intent = Intent(context, BlockedActivity::class.java)
            // CLEAR_TASK together with NEW_TASK clears the existing task first, so this screen
            // becomes its only activity and back cannot return to earlier screens.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(INTENT_BLOCKED_TIME, block.blockedTime)
            context.startActivity(intent)
        }
    }

    override fun initializeView() {
        super.initializeView()
        binding.apply {
            intent?.let {
                // A missing extra falls back to 0 and is still formatted; finish runs only when
                // intent is null.
                val blockedTime = it.getLongExtra(INTENT_BLOCKED_TIME,0)
                tvDate.text = blockedTime.formatDate(getString(R.string.block_date_format))
            }?:run { finish() }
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
