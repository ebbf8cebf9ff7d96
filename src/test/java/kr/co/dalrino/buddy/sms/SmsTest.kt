/*
 * Drives the SMS verification screen under Robolectric against the stub server that StubServerRule
 * sets up, and checks where each verification leads. Every test opens the screen with sms(), types
 * a number with request(), then types a code with enter(), whose result is the intent Host.settle
 * returns after the screen reacts. The code the server sent is read from StubServer.lastCode, so
 * request() must run before that value is used. The tests cover a wrong code, a code submitted
 * twice, the three-minute expiry, picking a country for a known member, and the change-number
 * mode.
 */
package kr.co.dalrino.buddy.sms

import android.content.Intent
import android.os.Looper
import android.view.View
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.intro.popupText
import kr.co.dalrino.buddy.intro.press
import kr.co.dalrino.buddy.stub.StubServer
import kr.co.dalrino.buddy.ui.join.JoinActivity
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.ui.sms.SmsActivity
import kr.co.dalrino.buddy.ui.sms.SmsSearchActivity
import kr.co.dalrino.buddy.ui.web.WebActivity
import kr.co.dalrino.buddy.utils.UserUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmsTest {
    @get:Rule val rule = StubServerRule()

    /**
     * Starts SmsActivity from a launched WebActivity, then launches the intent that call recorded
     * on the shadow application, because recording is all that happens to it. It settles for 2000
     * before handing the screen back.
     */
    private fun sms(type: SmsActivity.Type = SmsActivity.Type.Default): SmsActivity {
        val app = RuntimeEnvironment.getApplication()
        SmsActivity.startActivity(Host.launch(Intent(app, WebActivity::class.java)), type)
        return (Host.launch(shadowOf(app).nextStartedActivity) as SmsActivity).also { Host.settle(2000) }
    }

    private fun SmsActivity.request(number: String) {
        binding.etNumber.setText(number)
        binding.tvRequest.performClick()
        Host.settle(3000)
    }

    /**
     * Only types the code, and the tests rely on typing alone to submit it. It returns what
     * Host.settle gives within 20000, which is null when no screen was opened.
     */
    private fun SmsActivity.enter(code: String): Intent? {
        binding.etCode.setText(code)
        return Host.settle(20000)
    }

    @Test
    fun aNewNumberIsVerifiedAndGoesToSignUp() {
        val a = sms()
        a.request("5550100")
        assertTrue(a.binding.viewCodeContainer.visibility == View.VISIBLE)
        assertFalse(a.binding.next.isEnabled)
        // Picks a code that differs from the one sent: if the server sent 000000, the wrong guess
        // is 111111; otherwise it is 000000.
        assertNull(a.enter(if (StubServer.lastCode == "000000") "111111" else "000000"))
        assertEquals("The code is wrong.", a.popupText())
        a.press()
        val join = a.enter(StubServer.lastCode)!!
        assertEquals(JoinActivity::class.java.name, join.component!!.className)
        assertEquals("5550100", join.getStringExtra("INTENT_NUMBER"))
        // No country was picked, so the default calling code +1 is expected.
        assertEquals("+1", join.getStringExtra("CALLING_CODE"))
    }

    @Test
    fun aCodeSentByNextAndByItselfOpensSignUpOnce() {
        val a = sms()
        a.request("5550500")
        a.binding.etCode.setText(StubServer.lastCode)
        a.binding.next.performClick()
        assertEquals(JoinActivity::class.java.name, Host.settle(20000)!!.component!!.className)
        // The code went in both by typing and by next; a second settle that returns null shows
        // sign-up was opened only once.
        assertNull(Host.settle(3000))
    }

    @Test
    fun theSearchHelperAsksForTheCountryAsAResult() {
        val a = sms()
        SmsSearchActivity.startActivity(a, a.binding.vm!!.selectCountryInfo.value!!)
        // The search must be started for a result, and the shadow's recorded request code shows
        // that it was.
        assertEquals(122, shadowOf(a).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun anUnusedCodeExpiresAfterThreeMinutes() {
        val a = sms()
        a.request("5550400")
        // Advances the main looper 181 s, one second past three minutes, so the expiry timer has
        // fired before the popup is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181))
        Host.settle(500)
        assertEquals(a.getString(R.string.sms_exceed_input_time_description), a.popupText())
    }

    @Test
    fun anExistingNumberPicksItsCountryAndLogsIn() {
        val member = rule.signUp("known", number = "5550200")
        // The number is registered on the server, and the local user is cleared so the screen must
        // log the member in rather than reuse a stored session.
        UserUtils.clearUserInfo()
        val a = sms()
        a.binding.clCountryCode.performClick()
        val pick = Host.settle()!!
        val s = Host.launch(pick) as SmsSearchActivity
        s.binding.etCallCode.setText("kor")
        Host.settle(5000)
        // Searching "kor" must leave exactly one country row.
        assertEquals(1, s.binding.rvMain.adapter!!.itemCount)
        s.binding.rvMain.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.container)!!.performClick()
        // Robolectric does not pass results between activities by itself, so the search screen's
        // result is handed back to the SMS screen here.
        shadowOf(a).receiveResult(pick, shadowOf(s).resultCode, shadowOf(s).resultIntent)
        a.request("5550200")
        assertEquals(MainActivity::class.java.name, a.enter(StubServer.lastCode)!!.component!!.className)
        // The stored token must equal the one issued at sign-up, which shows the existing member
        // was found.
        assertEquals(member.authToken, UserUtils.getUserToken())
    }

    @Test
    fun changeNumberModeMovesTheMemberToTheNewNumber() {
        val before = rule.signUp("mover").authToken
        val a = sms(SmsActivity.Type.Change)
        a.request("5550300")
        a.enter(StubServer.lastCode)
        // In Change mode the screen finishes instead of opening another, and the stored token must
        // differ from the one before.
        assertTrue(a.isFinishing)
        assertNotEquals(before, UserUtils.getUserToken())
        // Logs in with the new token straight through the repository to confirm the server accepts
        // it and reports the member as activated.
        val login = rule.get<UserRepository>().login(mapOf("authToken" to UserUtils.getUserToken()!!, "deviceToken" to "", "deviceIdfa" to ""))
        assertEquals("activated", login.blockingFirst().data.type)
    }
}
