/*
 * Walks one sign-up through JoinActivity. Resources are loaded and a certification code is
 * requested, so StubServer.lastCode holds the code the join screen needs. An empty nickname must
 * be refused with a toast before a typed one is accepted. Each selection row is then confirmed
 * with its popup's positive button, and done leads, via the completion popup, to MainActivity.
 */
package kr.co.dalrino.buddy.join

import android.content.Intent
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.intro.popupText
import kr.co.dalrino.buddy.intro.press
import kr.co.dalrino.buddy.intro.type
import kr.co.dalrino.buddy.stub.StubServer
import kr.co.dalrino.buddy.ui.join.JoinActivity
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.ui.web.WebActivity
import kr.co.dalrino.buddy.utils.ResourceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class JoinTest {
    @get:Rule val rule = StubServerRule()

    @Test
    fun anEmptyNicknameIsRefusedThenTheSignUpReachesMain() {
        val app = RuntimeEnvironment.getApplication()
        // The server's resource data is loaded into ResourceUtils before the join screen opens.
        ResourceUtils.setResource(rule.get<EtcRepository>().getResource().blockingFirst().data!!)
        rule.get<UserRepository>().getCertificationCode(mapOf("number" to "5550400", "deviceId" to "t", "callingCode" to "1", "recaptchaToken" to "")).blockingFirst()
        // JoinActivity.startActivity needs a host activity, so one is launched; the join screen is
        // then taken from the application's started activities.
        JoinActivity.startActivity(Host.launch(Intent(app, WebActivity::class.java)), "5550400", StubServer.lastCode, "1")
        val a = Host.launch(shadowOf(app).nextStartedActivity) as JoinActivity
        a.binding.nickname.performClick()
        Host.settle(300)
        // Pressing the positive button with nothing typed must only show the empty-input toast.
        a.press("NicknameDialogFragment")
        assertEquals(a.getString(R.string.toast_empty_input), ShadowToast.getTextOfLatestToast())
        a.type("NicknameDialogFragment", "Joiner")
        a.press("NicknameDialogFragment")
        Host.settle(5000)
        assertEquals("Joiner", a.binding.nickname.contents)
        // Each row opens a selection popup, and its positive button is pressed without choosing a
        // row.
        for (row in listOf(a.binding.year, a.binding.gender, a.binding.country, a.binding.region)) {
            row.performClick()
            Host.settle(300)
            a.press("SelectedDialogFragment")
        }
        assertTrue(a.binding.done.isEnabled)
        a.binding.done.performClick()
        Host.settle(20000)
        assertEquals(a.getString(R.string.completed_join), a.popupText())
        a.press()
        assertEquals(MainActivity::class.java.name, Host.settle()!!.component!!.className)
    }
}
