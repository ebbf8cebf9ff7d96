/*
 * Robolectric tests of the main screen, run against the stub server through StubServerRule.
 * Members are signed up first, screens are launched with Host, and Host.settle lets queued work
 * run before the tests check views, toasts or started intents.
 */
package kr.co.dalrino.buddy.main

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.ui.editmyprofile.EditKeywordActivity
import kr.co.dalrino.buddy.ui.editmyprofile.EditLocationActivity
import kr.co.dalrino.buddy.ui.editmyprofile.EditMyProfileActivity
import kr.co.dalrino.buddy.ui.filter.SearchActivity
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.ui.main.etc.EtcFragment
import kr.co.dalrino.buddy.ui.main.friend.FriendFragment
import kr.co.dalrino.buddy.ui.main.friend.FriendSearchActivity
import kr.co.dalrino.buddy.ui.myprofile.MyProfileActivity
import kr.co.dalrino.buddy.ui.profile.PhotoGalleryActivity
import kr.co.dalrino.buddy.ui.profile.ProfileActivity
import kr.co.dalrino.buddy.utils.UserUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule val rule = StubServerRule()
    private val app get() = RuntimeEnvironment.getApplication()

    @Test fun mainListsTheMembersSwitchesTabsAndExitsOnTheSecondBack() {
        // The two other members are placed 0.1 degree of latitude apart before the viewer signs
        // up. Each signUp leaves that member as the current one, so updateStatus stores that
        // member's location.
        rule.signUp("ann"); rule.get<UserRepository>().updateStatus(37.5, 127.0).blockingFirst()
        rule.signUp("bob", "male"); rule.get<UserRepository>().updateStatus(37.6, 127.0).blockingFirst()
        UserUtils.setProfile(rule.signUp("me").profile!!)
        val a = Host.launch(Intent(app, MainActivity::class.java)) as MainActivity
        Host.settle(5000)
        // Three members exist, so the friends list must show at least three rows.
        assertTrue(a.findViewById<RecyclerView>(R.id.rvFriend)!!.adapter!!.itemCount >= 3)
        // The friends tab is clicked last, so the loop ends on the tab the screen starts on. After
        // each click, the clicked tab's view must read as activated.
        for (id in listOf(R.id.clNavFeed, R.id.clNavChat, R.id.clNavMore, R.id.clNavFriend)) {
            a.findViewById<View>(id)!!.performClick(); Host.settle(1000)
            assertTrue(a.findViewById<View>(id)!!.isActivated)
        }
        // The first back press only shows the exit toast and keeps the activity. The second press
        // finishes it.
        a.onBackPressed()
        assertEquals(a.getString(R.string.main_popup_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test fun theFriendsAndMoreTabHelpersOpenTheMainScreen() {
        FriendFragment.startActivity(app)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        EtcFragment.startActivity(app)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test fun profileScreensOpenForMembersWithoutPhotos() {
        val me = rule.signUp("me2"); val ann = rule.signUp("ann2")
        rule.use(me)
        // One shared intent carries every extra the eight screens read, including one photo URL
        // and position 0 for the gallery. Intent(i) copies it before setClass, so the template
        // never holds a component.
        val i = Intent().putExtra("INTENT_USER_INDEX", ann.index).putStringArrayListExtra("DATA", arrayListOf("http://x/a.png")).putExtra("POSITION", 0).putExtra("IDX", ann.index)
        val shown = listOf(ProfileActivity::class.java, MyProfileActivity::class.java, EditMyProfileActivity::class.java, EditLocationActivity::class.java,
            EditKeywordActivity::class.java, SearchActivity::class.java, FriendSearchActivity::class.java, PhotoGalleryActivity::class.java)
            .map { c -> Host.launch(Intent(i).setClass(app, c)).also { Host.settle(2000) } }
        // Reaching this count means every launch and settle finished without an exception. The
        // screens' contents are not checked.
        assertEquals(8, shown.size)
    }
}
