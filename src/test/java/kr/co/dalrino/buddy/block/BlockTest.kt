package kr.co.dalrino.buddy.block

import android.content.Intent
import android.view.View
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.intro.pick
import kr.co.dalrino.buddy.intro.popupText
import kr.co.dalrino.buddy.intro.press
import kr.co.dalrino.buddy.intro.type
import kr.co.dalrino.buddy.models.Block
import kr.co.dalrino.buddy.stub.StubServer
import kr.co.dalrino.buddy.ui.block.BlockedActivity
import kr.co.dalrino.buddy.ui.intro.AgreementActivity
import kr.co.dalrino.buddy.ui.web.WebActivity
import kr.co.dalrino.buddy.utils.UserUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlockTest {
    @get:Rule val rule = StubServerRule()

    @Test
    fun aBlockedMemberLeavesWithTheTypedOtherReason() {
        val app = RuntimeEnvironment.getApplication()
        rule.server.setState(rule.signUp("benched").index, "blocked")
        BlockedActivity.startActivity(Host.launch(Intent(app, WebActivity::class.java)), Block(1L, 1L, 0))
        val a = Host.launch(shadowOf(app).nextStartedActivity) as BlockedActivity
        a.findViewById<View>(R.id.tvEnd).performClick()
        Host.settle(300)
        a.pick(a.resources.getStringArray(R.array.leave_reason).size - 1)
        a.press("SelectedDialogFragment")
        a.type("LeaveOtherDialogFragment", "Moving abroad")
        a.press("LeaveOtherDialogFragment")
        a.press()
        Host.settle(5000)
        assertEquals("Moving abroad", StubServer.lastLeaveReason)
        assertEquals(a.getString(R.string.popup_completed_leave), a.popupText())
        a.press()
        assertEquals(AgreementActivity::class.java.name, Host.settle()!!.component!!.className)
        assertTrue(UserUtils.getUserToken().isNullOrEmpty())
    }
}
