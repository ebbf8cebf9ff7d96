/*
 * Robolectric tests of viewing another member's profile, run against the stub server. photo()
 * uploads images for the current member. fromFriends() finds a nickname in the friends adapter,
 * opens its row, and returns the ProfileActivity once its view model holds the profile. One test
 * covers toggling the favourite, translating, sending a paid chat message and the photo gallery
 * round trip. The other reports one member and blocks another.
 */
package kr.co.dalrino.buddy.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.etc.Screens
import kr.co.dalrino.buddy.intro.popup
import kr.co.dalrino.buddy.intro.press
import kr.co.dalrino.buddy.intro.type
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.ui.main.friend.FriendDefaultAdapter
import kr.co.dalrino.buddy.ui.profile.PhotoGalleryActivity
import kr.co.dalrino.buddy.ui.profile.ProfileActivity
import kr.co.dalrino.buddy.utils.PreferenceUtils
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
class ProfileTest {
    @get:Rule val rule = StubServerRule()
    private val app get() = RuntimeEnvironment.getApplication()
    private val users get() = rule.get<UserRepository>()

    private fun photo(n: Int) = repeat(n) {
        // The same cache file is rewritten with a fresh 8 by 6 PNG for each upload.
        val f = File(app.cacheDir, "pf.png").apply { outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        users.setPhoto(f).blockingFirst()
    }

    /** The friends tab of the member signed up last, and the profile its row of [nick] opens. */
    private fun fromFriends(nick: String): ProfileActivity {
        val main = Host.launch(Intent(app, MainActivity::class.java)) as MainActivity
        val rv = main.findViewById<RecyclerView>(R.id.rvFriend)!!
        // Waits on the adapter's data rather than on laid-out rows, because the list fills from
        // the server after launch.
        Screens.until { (rv.adapter as FriendDefaultAdapter).data.any { it.profile?.nickname == nick } }
        val i = (rv.adapter as FriendDefaultAdapter).data.indexOfFirst { it.profile?.nickname == nick }
        // Scrolls to the row and lays the list out, so findViewHolderForAdapterPosition finds a
        // holder at that position.
        rv.scrollToPosition(i)
        Screens.rows(rv)
        rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.container)!!.performClick()
        // The click only records a started intent. The intent is launched by hand, and the test
        // waits until the profile has loaded.
        return (Host.launch(Host.settle()!!) as ProfileActivity).also { p -> Screens.until { p.viewModel.profile.value != null } }
    }

    @Test fun profileShowsTheMemberFollowsTranslatesChatsAndOpensTheGallery() {
        val ann = rule.signUp("pf_ann")
        users.updateProfile(about = "안녕하세요 반가워요").blockingFirst()
        photo(2)
        rule.signUp("pf_bob")
        // pf_me signs up last and becomes the viewer. pf_ann's two photos make the counter read
        // 1/2.
        val me = rule.signUp("pf_me")
        photo(1)
        val a = fromFriends("pf_ann")
        val vm = a.viewModel
        assertEquals("pf_ann", a.findViewById<TextView>(R.id.tvNickname)!!.text.toString())
        assertEquals("1/2", a.binding.tvCount.text.toString())

        for (on in listOf(true, false)) {
            // Passes the current state, so the first pass turns the favourite on and the second
            // turns it off. Each pass waits for the server's following flag, then checks the view
            // model and the toast.
            vm.onFavoriteClick(vm.isFavorite.value!!)
            Screens.until { users.getProfile(ann.index).blockingFirst().data!!.following == on }
            Host.settle(300)
            assertEquals(on, vm.isFavorite.value)
            assertEquals(if (on) "pf_ann is in your favourites now." else "pf_ann is no longer in your favourites.", ShadowToast.getTextOfLatestToast())
        }

        a.binding.tvTranslateShow.performClick()
        // pf_ann's Korean introduction must come back prefixed with ko→en, while the nickname
        // stays untranslated.
        Screens.until { a.binding.tvTranslateDescription.text.startsWith("[ko→en") }
        assertEquals("pf_ann", a.binding.tvNickname.text.toString())

        a.binding.button.performClick()
        Host.settle()
        a.type("ChatDialogFragment", "hello ann")
        a.press("ChatDialogFragment")
        Screens.until { ShadowToast.getTextOfLatestToast() == a.getString(R.string.multiple_completed_sending) }
        // Sending one chat message must take 60 points from the balance the viewer had at sign-up.
        assertEquals(me.profile!!.point!! - 60, users.getProfile().blockingFirst().data!!.point)

        val rv = a.binding.vpPhoto.getChildAt(0) as RecyclerView
        Screens.rows(rv)[0].findViewById<View>(R.id.ivPhoto)!!.performClick()
        val open = shadowOf(a).nextStartedActivityForResult
        // The gallery is started for a result with request code 105, and the test launches it from
        // that intent.
        assertEquals(105, open.requestCode)
        val g = Host.launch(open.intent) as PhotoGalleryActivity
        Host.settle(500)
        g.binding.vpPhoto.setCurrentItem(1, false)
        g.onBackPressed()
        Host.settle(500)
        assertTrue(g.isFinishing)
        // Backing out of the gallery finishes it and records a nonzero time under the interstitial
        // preference.
        assertTrue(PreferenceUtils.getLong("PREF_NEW_AD_INTERSTITIAL_NOT_SHOWING", 0L) > 0)
        // The gallery's result, after moving to page 1, is fed back to the profile, which must
        // then show that page.
        shadowOf(a).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(g).resultIntent)
        assertEquals(1, a.binding.vpPhoto.currentItem)
    }

    @Test fun reportLeavesTheProfileAndBlockHidesTheMember() {
        rule.signUp("pf_cat")
        val dan = rule.signUp("pf_dan")
        rule.signUp("pf_me2")
        for ((nick, item) in listOf("pf_cat" to R.id.tvReport, "pf_dan" to R.id.tvBlock)) {
            val a = fromFriends(nick)
            a.binding.ivMore.performClick()
            Host.settle(500)
            a.popup("MoreDialogFragment").requireView().findViewById<View>(item)!!.performClick()
            Host.settle(500)
            // A report is confirmed in a SelectedDialogFragment and a block in a
            // DefaultDialogFragment. Either one must close the profile.
            a.press(if (item == R.id.tvReport) "SelectedDialogFragment" else "DefaultDialogFragment")
            Screens.until { a.isFinishing }
        }
        // Only the blocked member appears in the block list; the report adds nothing to it.
        assertEquals(listOf(dan.index), users.getUserBlocks().blockingFirst().data!!.map { it.index })
    }
}
