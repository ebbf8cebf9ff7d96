/*
 * Launches IntroActivity and follows the screen it starts next. A fresh install goes to the
 * agreement. A stored login moves on according to the member's state on the stub server. A
 * PUSHDATA extra is passed along to the next screen. An expired state ends on the agreement once
 * the popup is pressed. A raised minimum version sends the user to the store.
 */
package kr.co.dalrino.buddy.intro

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.models.eventbus.PushData
import kr.co.dalrino.buddy.stub.StubServer
import kr.co.dalrino.buddy.ui.block.BlockedActivity
import kr.co.dalrino.buddy.ui.block.DeactivatedActivity
import kr.co.dalrino.buddy.ui.block.ReportDeactivatedActivity
import kr.co.dalrino.buddy.ui.intro.AgreementActivity
import kr.co.dalrino.buddy.ui.intro.IntroActivity
import kr.co.dalrino.buddy.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IntroTest {
    @get:Rule val rule = StubServerRule()

    private fun intro(push: PushData? = null) =
        Host.launch(Intent(RuntimeEnvironment.getApplication(), IntroActivity::class.java).putExtra("PUSHDATA", push)) as FragmentActivity

    @Test
    fun aNewInstallStartsOnTheAgreement() {
        assertTrue(Host.startProgram() is AgreementActivity)
    }

    @Test
    fun aStoredTokenLogsInAndGoesOnByTheMembersState() {
        // Each state is paired with the screen the intro must open; the state is the assertion
        // message, so a failure names the case.
        for ((state, screen) in listOf("activated" to MainActivity::class, "blocked" to BlockedActivity::class,
                "deactivated" to DeactivatedActivity::class, "report-deactivated" to ReportDeactivatedActivity::class)) {
            rule.server.setState(rule.signUp("m$state").index, state)
            intro()
            assertEquals(state, screen.java.name, Host.settle(20000)?.component?.className)
        }
        rule.signUp("pushed")
        val push = PushData("chat", 7)
        // The PUSHDATA equal to the one the intro received must reach the screen it starts.
        assertEquals(push, intro(push).let { Host.settle(20000)!!.getSerializableExtra("PUSHDATA") })
        // An expired member shows a popup; pressing its positive button leads to the agreement.
        rule.server.setState(rule.signUp("late").index, "expired")
        val a = intro()
        Host.settle(20000)
        a.press()
        assertEquals(AgreementActivity::class.java.name, Host.settle()!!.component!!.className)
    }

    @Test
    fun anOutdatedVersionIsSentToTheStore() {
        // A minimum version of 999 makes the intro demand an update.
        StubServer.minVersion = 999
        try {
            val a = intro()
            Host.settle(20000)
            assertEquals(a.getString(R.string.update_app_description), a.popupText())
            a.press()
            assertEquals("market://details?id=kr.co.dalrino.buddy", Host.settle()!!.data.toString())
            assertTrue(a.isFinishing)
        } finally {
            // Resets the shared static to 188 even after a failure, so later tests do not start
            // with the raised minimum.
            StubServer.minVersion = 188
        }
    }
}
