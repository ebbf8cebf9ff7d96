/*
 * Covers the settings screen and the blocked-friends list reached from it. settings() opens the
 * screen from the more tab and signs nobody up, so each test signs up first. Preference changes
 * are polled with Screens.until because they are not written at once, and each list choice goes
 * through Screens.pick.
 */
package kr.co.dalrino.buddy.etc

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.stub.StubServer
import kr.co.dalrino.buddy.ui.components.ItemSwitchView
import kr.co.dalrino.buddy.ui.intro.IntroActivity
import kr.co.dalrino.buddy.ui.main.VIPStoreActivity
import kr.co.dalrino.buddy.ui.main.etc.settings.BlockFriendsActivity
import kr.co.dalrino.buddy.ui.main.etc.settings.SettingsActivity
import kr.co.dalrino.buddy.ui.sms.SmsActivity
import kr.co.dalrino.buddy.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule val rule = StubServerRule()

    private fun settings(): SettingsActivity {
        Screens.moreTab().requireView().requireViewById<View>(R.id.ivSetting).performClick()
        return Screens.next(SettingsActivity::class.java).also { Host.settle(1000) }
    }

    @Test fun settingsChangeSwitchesUnitsThemesLanguageAndRoutes() {
        rule.signUp(Screens.name("sam"))
        val s = settings()
        val users = rule.get<UserRepository>()
        val preview = s.requireViewById<ItemSwitchView>(R.id.itemPreviewPush).switchCompat
        // Whatever the switch starts as, the test expects the opposite.
        val on = !preview.isChecked
        preview.performClick()
        // The default is the old value, so an unset preference does not end the wait.
        Screens.until { PreferenceUtils.getBoolean("PREF_PREVIEW_PUSH", !on) == on }
        // The server holds the same setting.
        assertEquals(on, users.getNotificationInfo().blockingFirst().data!!.previewPush)
        s.requireViewById<ItemSwitchView>(R.id.itemMarketingAgree).switchCompat.performClick()
        Screens.until { PreferenceUtils.getBoolean("PREF_AGREED_MARKETING", false) }
        s.requireViewById<View>(R.id.isvDistanceUnit).performClick()
        Host.settle(500)
        Screens.pick(s, "mi")
        assertEquals("mi", PreferenceUtils.getString("PREF_DISTANCE_UNIT", ""))
        s.requireViewById<View>(R.id.isvTranslate).performClick()
        Host.settle(500)
        Screens.pick(s, "Japanese")
        // Picking Japanese stores the language code JA.
        assertEquals("JA", PreferenceUtils.getString("PREF_TRANSLATE_LANGUAGE", ""))
        s.requireViewById<View>(R.id.isvChatTheme).performClick()
        // The chat theme entry routes to the VIP store.
        assertEquals(VIPStoreActivity::class.java.name, Host.settle()!!.component!!.className)
        s.viewModel.onChangeNumberClick()
        assertEquals(SmsActivity::class.java.name, Host.settle()!!.component!!.className)
        s.requireViewById<View>(R.id.isvTheme).performClick()
        Host.settle(500)
        Screens.pick(s, s.getString(R.string.theme_type_dark))
        // The dark theme sets the process-wide night mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test fun leavingGivesAReasonAndEndsTheAccount() {
        rule.signUp(Screens.name("lee"))
        val s = settings()
        s.viewModel.onLeaveClick()
        Host.settle(500)
        // Picks the first leave reason, then confirms.
        Screens.pick(s, s.getString(R.string.leave_reason_msg_1))
        Screens.press(s)
        assertTrue(Screens.message(s).contains(s.getString(R.string.popup_completed_leave)))
        Screens.popup(s).requireView().requireViewById<View>(R.id.tvPositive).performClick()
        // Closing the completion popup returns to the intro screen.
        assertEquals(IntroActivity::class.java.name, Host.settle()!!.component!!.className)
        // The stub server recorded the reason text that was picked.
        assertEquals(s.getString(R.string.leave_reason_msg_1), StubServer.lastLeaveReason)
    }

    @Test fun blockedFriendsAreListedAndUnblockedOneThenAll() {
        val others = listOf("b1", "b2", "b3").map { rule.signUp(Screens.name(it)) }
        // Signed up last, so the blocks below are made by this member.
        rule.signUp(Screens.name("me"))
        val users = rule.get<UserRepository>()
        others.forEach { users.block(it.index).blockingFirst() }
        settings().viewModel.onBlockFriendClick()
        val b = Screens.next(BlockFriendsActivity::class.java)
        Host.settle(1000)
        val rv = b.requireViewById<RecyclerView>(R.id.rvChat)
        // One row per blocked member.
        assertEquals(3, Screens.rows(rv).size)
        Screens.rows(rv)[0].requireViewById<View>(R.id.tvUnBlock).performClick()
        Host.settle(500)
        // Confirms the unblock; the next popup names the member.
        Screens.press(b)
        Host.settle(500)
        val told = Screens.message(b)
        // Row order is not assumed, so any of the three names may appear.
        assertTrue(told, others.any { told.contains("You unblocked ${it.profile!!.nickname}.") })
        assertEquals(2, users.getUserBlocks().blockingFirst().data!!.size)
        // The adapter drops the row as well as the server.
        assertEquals(2, rv.adapter!!.itemCount)
        Screens.press(b)
        // Unblocking everyone starts from the screen's left action.
        b.onLeftClick()
        Host.settle(300)
        Screens.press(b)
        // The confirmation counts the two members still blocked.
        assertTrue(Screens.message(b).contains("You unblocked 2 members."))
        assertEquals(0, users.getUserBlocks().blockingFirst().data!!.size)
        assertEquals(0, rv.adapter!!.itemCount)
    }
}
