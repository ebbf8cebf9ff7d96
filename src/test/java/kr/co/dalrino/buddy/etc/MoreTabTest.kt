/*
 * Exercises the more tab as a freshly signed-up member sees it, reached through Screens.moreTab.
 * Each click is followed by Host.settle, whose returned Intent is what the click started, so
 * routes are checked by class name or data without launching them. Point checks read the balance
 * back from the server.
 */
package kr.co.dalrino.buddy.etc

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.databinding.FragmentEtcBinding
import kr.co.dalrino.buddy.ui.intro.AgreementActivity
import kr.co.dalrino.buddy.ui.main.etc.attendance.AttendanceActivity
import kr.co.dalrino.buddy.ui.main.VIPStoreActivity
import kr.co.dalrino.buddy.ui.web.WebActivity
import kr.co.dalrino.buddy.utils.UserUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MoreTabTest {
    @get:Rule val rule = StubServerRule()

    @Test fun moreTabShowsTheMemberAndOpensItsScreens() {
        val me = rule.signUp(Screens.name("morty"))
        val etc = Screens.moreTab()
        val v = etc.requireView()
        // Clicks a view and returns the Intent that Host.settle hands back.
        fun click(id: Int): Intent? = v.requireViewById<View>(id).performClick().let { Host.settle() }
        assertEquals(me.profile!!.nickname, v.requireViewById<TextView>(R.id.tvNickName).text.toString())
        // The notice badge shows for a member who has opened no notice.
        assertEquals(View.VISIBLE, v.requireViewById<View>(R.id.ivNoticeBadge).visibility)
        assertEquals(VIPStoreActivity::class.java.name, click(R.id.clVip)!!.component!!.className)
        assertEquals(WebActivity::class.java.name, click(R.id.isvSuggest)!!.component!!.className)
        // The review entry opens the store listing for this app's own package.
        assertEquals("market://details?id=" + etc.requireContext().packageName, click(R.id.isvReview)!!.dataString)
        // Copying the index is driven through the view model, then given time to reach the
        // clipboard.
        DataBindingUtil.getBinding<FragmentEtcBinding>(v)!!.vm!!.onClickUserIndex(me.index)
        Host.settle(300)
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("${me.index}", clip.getItemAt(0).text.toString())
        val out = click(R.id.tvLogout)!!
        assertEquals(AgreementActivity::class.java.name, out.component!!.className)
        // Logout clears the task, so back cannot return to the signed-in screens.
        assertTrue(out.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The stored token is gone after logout.
        assertTrue(UserUtils.getUserToken().isNullOrEmpty())
    }

    @Test fun attendanceAfterTheAdGivesPointsOnceADay() {
        rule.signUp(Screens.name("ann"))
        val etc = Screens.moreTab()
        val a = etc.requireActivity()
        val attend = etc.requireView().requireViewById<View>(R.id.clAttendance)
        attend.performClick()
        Host.settle(1000)
        // The popup text doubles as the assertion message, so a failure shows what it said.
        assertTrue(Screens.message(a), Screens.message(a).contains("10"))
        // The starting 100 points plus the 10 from attendance.
        assertEquals(110, rule.get<UserRepository>().getProfile().blockingFirst().data!!.point)
        Screens.press(a)
        attend.performClick()
        Host.settle(1000)
        // A second click the same day shows the ad loading message.
        assertTrue(Screens.message(a), Screens.message(a).contains(a.getString(R.string.ad_loding_message)))
        Screens.press(a)
        attend.performClick()
        Host.settle(1000)
        // A third click is told attendance is already done.
        assertTrue(Screens.message(a), Screens.message(a).contains("already"))
    }

    @Test fun theAttendanceScreenStampsTodayThroughItsButton() {
        rule.signUp(Screens.name("stamp"))
        // Opened directly by intent rather than from the tab.
        val a = Host.launch(Intent(RuntimeEnvironment.getApplication(), AttendanceActivity::class.java))
        Host.settle(1000)
        a.requireViewById<View>(R.id.button).performClick()
        Host.settle(1000)
        assertEquals(a.getString(R.string.toast_attendance_completed_points), ShadowToast.getTextOfLatestToast())
        assertEquals(110, rule.get<UserRepository>().getProfile().blockingFirst().data!!.point)
    }
}
