/*
 * Exercises the main screen's chat list against StubServer. Members signed up through
 * StubServerRule message one member, who is then signed in with profile and resources as after the
 * intro, and the chat tab is opened through MainActivity. Tests read rows from
 * ChatListAdapter.data and act through row menus, edit mode, EventBus refresh posts and a
 * pull-to-refresh called by reflection. They check both the rows and the server's rooms through
 * ChatRepository. Several actions reload the list asynchronously, so conditions are handed to
 * Screens.until rather than asserted once.
 */
package kr.co.dalrino.buddy.chat

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.core.EnumApp.ChatListType
import kr.co.dalrino.buddy.data.chat.ChatRepository
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.etc.Screens
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.eventbus.EBChatRefresh
import kr.co.dalrino.buddy.models.responses.user.LoginResponse
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.ui.main.chat.ChatListAdapter
import kr.co.dalrino.buddy.ui.main.chat.ChatListFragment
import kr.co.dalrino.buddy.ui.main.friend.FriendFragment
import kr.co.dalrino.buddy.ui.message.MultiMessageActivity
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.UserUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.EventBus
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatListTest {
    @get:Rule val rule = StubServerRule()
    private val app get() = RuntimeEnvironment.getApplication()

    /** [n] members message a new member [me]; [me] is then the one signed in. */
    private fun rooms(me: String, n: Int): Pair<LoginResponse, List<LoginResponse>> {
        val m = rule.signUp(me, "male")
        // signUp saves the new member's tokens, so each partner sends its message as itself; with
        // n = 3, member m ends up with three rooms.
        val ps = (1..n).map { i -> rule.signUp("${me}_$i").also { rule.get<ChatRepository>().sendMessage(Message.Type.Text, m.index, "hi $i").blockingFirst() } }
        // signIn runs last so that m, not the final partner, is the active member.
        return signIn(m) to ps
    }

    /** Signs [login] in as the intro leaves it: resources, tokens and profile kept. */
    private fun signIn(login: LoginResponse) = rule.use(login).also {
        // The profile is taken with !!, so a login response without one fails here.
        UserUtils.setProfile(it.profile!!)
        ResourceUtils.setResource(rule.get<EtcRepository>().getResource().blockingFirst().data!!)
    }

    /** The list is loaded again 1.2 s after rooms are left; pulled again, as the app's own reload can race a stale re-post here. */
    private fun ChatListFragment.reloaded(done: () -> Boolean) {
        // A real 1.5 s sleep between two settles outlasts the 1.2 s reload delay before the list
        // is pulled again.
        Host.settle(300); Thread.sleep(1500); Host.settle(500)
        pull()
        Screens.until(done)
    }

    private fun ChatListFragment.list() = requireView().requireViewById<RecyclerView>(R.id.rvChat)
    private fun ChatListFragment.rows() = (list().adapter as ChatListAdapter).data
    /**
     * Ad rows are dropped so name lists compare member rooms only.
     */
    private fun ChatListFragment.names() = rows().filter { it.chatListType != ChatListType.NATIVE_AD }.map { it.user.nickname }

    /** Opens the room menu of the row of [name] and picks [item]. */
    private fun ChatListFragment.menu(a: FragmentActivity, name: String, item: Int) {
        // indexOfLast on the adapter data gives the position used to index the visible rows; a
        // missing name gives -1 and the lookup fails.
        Screens.rows(list())[rows().indexOfLast { it.user.nickname == name }].requireViewById<View>(R.id.container).performLongClick()
        Host.settle(300)
        Screens.press(a, item)
    }

    @Test fun aPinnedRoomLeftElsewhereIsRefreshedInPlace() {
        val (_, ps) = rooms("cl_pl", 1)
        val chat = rule.get<ChatRepository>()
        // The pin is set on the server before the tab opens, so the first load already shows the
        // room as PINNED.
        chat.putChatRoomPin(ps[0].index).blockingFirst()
        val (_, f) = chatTab()
        Screens.until { f.rows().singleOrNull()?.chatListType == ChatListType.PINNED }
        Host.settle(500)
        // The room is deleted on the server behind the list's back; after the EBChatRefresh post
        // for that partner, the pinned row must still show the partner's name.
        chat.deleteRoom(ps[0].index).blockingFirst()
        EventBus.getDefault().post(EBChatRefresh(ps[0].index))
        Host.settle(1000)
        assertEquals(listOf(ps[0].profile!!.nickname), f.names())
    }

    @Test fun roomsListNewestFirstWithAnAdRowAndArePinnedUnpinnedAndLeft() {
        val (_, ps) = rooms("cl_me", 7)
        val (a, f) = chatTab()
        // Rooms are expected newest first, so the partners' order is reversed: with seven
        // partners, cl_me_7 heads the list.
        val nicks = ps.map { it.profile!!.nickname }.reversed()
        Screens.until { f.names() == nicks }
        // With seven rooms the ad row sits at index 6, after six member rows; names() skips it, so
        // nicks[6] is the row below the ad.
        assertEquals(ChatListType.NATIVE_AD, f.rows()[6].chatListType)
        assertNotNull(f.rows()[6].nativeAd)
        // Pinning the oldest room must move it to the top as PINNED, and the server must report it
        // as the single pinned room.
        f.menu(a, nicks[6], R.id.tvPin)
        Screens.until { f.names().first() == nicks[6] }
        assertEquals(ChatListType.PINNED, f.rows()[0].chatListType)
        assertEquals(nicks[6], rule.get<ChatRepository>().getRooms().blockingFirst().data.pinned.single().user.nickname)
        // A second tvPin press on the same room unpins it, and the order returns to newest first.
        f.menu(a, nicks[6], R.id.tvPin)
        Screens.until { f.names() == nicks }
        // Leaving the newest room goes through a confirm popup; after the reload, six rooms remain
        // and no ad row is left.
        f.menu(a, nicks[0], R.id.tvExit)
        Screens.press(a)
        f.reloaded { f.names() == nicks.drop(1) }
        assertTrue(f.rows().none { it.chatListType == ChatListType.NATIVE_AD })
    }

    @Test fun editModeLeavesTheCheckedRoomsAndAllWhenEveryRoomIsChecked() {
        val (_, ps) = rooms("cl_ed", 3)
        val (a, f) = chatTab()
        Screens.until { f.rows().size == 3 }
        val v = f.requireView()
        v.requireViewById<View>(R.id.edit).performClick()
        Host.settle(300)
        // The first two visible rows are checked in edit mode, with a settle after each click.
        Screens.rows(f.list()).take(2).forEach { it.requireViewById<View>(R.id.container).performClick(); Host.settle(100) }
        v.requireViewById<View>(R.id.button).performClick()
        Host.settle(300)
        Screens.press(a)
        // Leaving the two newest rooms leaves only ps[0]'s, the oldest; the second pass checks
        // that single row, so every room is checked.
        f.reloaded { f.names() == listOf(ps[0].profile!!.nickname) }
        v.requireViewById<View>(R.id.edit).performClick()
        Host.settle(300)
        Screens.rows(f.list())[0].requireViewById<View>(R.id.container).performClick()
        v.requireViewById<View>(R.id.button).performClick()
        Host.settle(300)
        Screens.press(a)
        f.reloaded { f.rows().isEmpty() }
        // The server must also report no default rooms left.
        assertTrue(rule.get<ChatRepository>().getRooms().blockingFirst().data.default.isEmpty())
    }

    @Test fun roomMenuReportsAfterTheSaveChatPromptAndBlocks() {
        val (_, ps) = rooms("cl_rb", 2)
        val (a, f) = chatTab()
        Screens.until { f.rows().size == 2 }
        f.menu(a, ps[0].profile!!.nickname, R.id.tvReport)
        Screens.press(a)
        Screens.pick(a, a.resources.getStringArray(R.array.reports)[0])
        Host.settle(1000)
        f.menu(a, ps[1].profile!!.nickname, R.id.tvBlock)
        Screens.press(a)
        // Only ps[1] may appear in the server's block list; the reported ps[0] must not.
        Screens.until { rule.get<UserRepository>().getUserBlocks().blockingFirst().data.map { it.index } == listOf(ps[1].index) }
    }

    @Test fun notificationPromptShowsOncePerDayWhileNotificationsAreOff() {
        rooms("cl_no", 1)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val (a, _) = chatTab()
        // With notifications switched off in the shadow NotificationManager, opening the tab must
        // show the alarm-permission prompt.
        assertTrue(Screens.message(a).contains(a.getString(R.string.popup_permission_alarm_title)))
        Screens.press(a, R.id.tvNegative)
        // The fragment count after dismissal is the baseline: switching to friends and back on the
        // same day must not add another prompt.
        val shown = a.supportFragmentManager.fragments.size
        a.requireViewById<View>(R.id.clNavFriend).performClick(); Host.settle(500)
        a.requireViewById<View>(R.id.clNavChat).performClick(); Host.settle(500)
        assertEquals(shown, a.supportFragmentManager.fragments.size)
        // Dismissing must leave PREF_ALARM_NOT_SHOWING set to a non-empty value.
        assertFalse(PreferenceUtils.getString("PREF_ALARM_NOT_SHOWING", "").isNullOrEmpty())
    }

    @Test fun multiMessageFromTheFriendsTabReachesTheMatchingMembers() {
        val me = rule.signUp("cl_mm", "male", country = "JP")
        // All four members are in JP; x and y are female and z is male, and the loop below expects
        // the message to reach x and y but not z.
        val (x, y, z) = listOf("cl_mm1" to "female", "cl_mm2" to "female", "cl_mm3" to "male").map { (n, g) -> rule.signUp(n, g, country = "JP") }
        signIn(me)
        Host.device()
        val main = Host.launch(Intent(app, MainActivity::class.java)) as FragmentActivity
        Host.settle(2000)
        val label = main.supportFragmentManager.fragments.filterIsInstance<FriendFragment>().single().requireView().requireViewById<View>(R.id.tvGroupMessage)
        (label.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(label) - 1) }.performClick()
        val m = Screens.next(MultiMessageActivity::class.java)
        Host.settle(1000)
        val send = m.requireViewById<View>(R.id.button)
        // Send must stay disabled until text is typed.
        assertFalse(send.isEnabled)
        m.requireViewById<EditText>(R.id.etMessage).setText("hello all")
        Host.settle(300)
        send.performClick()
        Screens.until { m.supportFragmentManager.fragments.isNotEmpty() }
        val said = Screens.message(m)
        // The result popup must name at least two recipients and a point balance, e.g. "Your
        // message went to 2 members. You have 40 points left."
        assertTrue(said, Regex("Your message went to [2-9]\\d* members\\. You have \\d+ points left\\.").containsMatchIn(said))
        Screens.press(m)
        assertTrue(said, m.isFinishing)
        // Each recipient is made active in turn, and its rooms are checked for one from me whose
        // last message is "hello all".
        for ((p, got) in listOf(x to true, y to true, z to false)) {
            rule.use(p)
            assertEquals(got, rule.get<ChatRepository>().getRooms().blockingFirst().data.default.any { it.user.index == me.index && it.messages!!.last().message == "hello all" })
        }
    }
}

/** The chat tab of the main screen, its list pulled down to refresh as the member does. */
internal fun chatTab(): Pair<FragmentActivity, ChatListFragment> {
    Host.device()
    val main = Host.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as FragmentActivity
    Host.settle(1000)
    main.requireViewById<View>(R.id.clNavChat).performClick()
    Host.settle(1000)
    // The list is pulled once right away so it loads the rooms the test just created on the
    // server.
    return main to main.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().single().also { it.pull() }
}

/**
 * SwipeRefreshLayout keeps its listener in the private field mListener; reflection reads it and
 * calls onRefresh directly, so no drag gesture is needed. This depends on that field name inside
 * the library.
 */
internal fun ChatListFragment.pull() {
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(binding.swipeRefreshDefaultLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    Host.settle(1000)
}
