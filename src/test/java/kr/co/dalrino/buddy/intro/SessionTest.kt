/*
 * Checks what happens when the stub server expires tokens and WebActivity is opened. The first
 * member sees the expiry popup, moves to the agreement screen when it is pressed, and has no user
 * token left. A member blocked on the server whose tokens are expired is sent to BlockedActivity
 * instead.
 */
package kr.co.dalrino.buddy.intro

import android.content.Intent
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.StubServerRule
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

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @get:Rule val rule = StubServerRule()

    private fun screen() = Host.launch(Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)) as WebActivity

    @Test
    fun aRefusedRefreshEndsTheSessionAndABlockedOneLogsInAgain() {
        val m = rule.signUp("sleepy")
        rule.server.expireTokens()
        // Stores this member's auth and access tokens with "used" as the third value.
        UserUtils.saveTokens(m.authToken, m.accessToken, "used")
        val a = screen()
        Host.settle(20000)
        assertEquals(a.getString(R.string.expire_token_message), a.popupText())
        a.press()
        assertEquals(AgreementActivity::class.java.name, Host.settle()!!.component!!.className)
        // Ending the session also clears the stored user token.
        assertTrue(UserUtils.getUserToken().isNullOrEmpty())

        rule.server.setState(rule.signUp("benched").index, "blocked")
        rule.server.expireTokens()
        screen()
        assertEquals(BlockedActivity::class.java.name, Host.settle(20000)!!.component!!.className)
    }
}
