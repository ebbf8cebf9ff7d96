/*
 * Tests the friends tab, the filter screen and friend search against the stub server. Location
 * permissions and GPS are enabled before each test. Members are signed up with a gender and birth
 * year, and some get a latitude at longitude 127.0. The member signed up last starts the app on
 * the friends tab. The list readers keep only nicknames that start with mine, which each test
 * narrows to its own members.
 */
package kr.co.dalrino.buddy.main

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.data.feed.FeedRepository
import kr.co.dalrino.buddy.data.point.PointRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.etc.Screens
import kr.co.dalrino.buddy.models.Friends
import kr.co.dalrino.buddy.models.enums.Gender
import kr.co.dalrino.buddy.stub.TestStore
import kr.co.dalrino.buddy.ui.base.BaseRecyclerViewAdapter
import kr.co.dalrino.buddy.ui.components.dialog.DefaultDialogFragment
import kr.co.dalrino.buddy.ui.filter.SearchActivity
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.ui.main.VIPStoreActivity
import kr.co.dalrino.buddy.ui.main.feed.FeedAdapter
import kr.co.dalrino.buddy.ui.main.feed.FeedFragment
import kr.co.dalrino.buddy.ui.main.friend.FriendFragment
import kr.co.dalrino.buddy.ui.main.friend.FriendSearchActivity
import kr.co.dalrino.buddy.ui.main.friend.FriendSearchAdapter
import kr.co.dalrino.buddy.ui.profile.ProfileActivity
import kr.co.dalrino.buddy.utils.FilterUtils
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.UserUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class FriendsTest {
    @get:Rule val rule = StubServerRule()
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity
    private var mine = "fr_"
    private val tab get() = main.supportFragmentManager.fragments.filterIsInstance<FriendFragment>().single()

    @Before fun device() {
        Host.device()
        // Both location permissions are granted and the GPS provider is enabled before each test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * Signs the member up with a gender and birth year; with a latitude, it also stores that
     * member's position at longitude 127.0.
     */
    private fun member(nick: String, gender: String = "female", year: Int = 1995, lat: Double? = null) =
        rule.signUp(nick, gender, year).also { if (lat != null) rule.get<UserRepository>().updateStatus(lat, 127.0).blockingFirst() }

    private fun post() = rule.get<FeedRepository>().postFeedsCreate(emptyList(), "hi".toRequestBody("text/plain".toMediaTypeOrNull())).blockingFirst()

    /** The member's program from its start, on the friends tab. */
    private fun open() {
        // The cast fails if the program does not start on MainActivity.
        main = Host.startProgram() as MainActivity
        Host.settle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun names(id: Int) = (tab.requireView().findViewById<RecyclerView>(id)!!.adapter as BaseRecyclerViewAdapter<Friends>).data
        .map { it.profile!!.nickname!! }.filter { it.startsWith(mine) }

    /**
     * Returns the intent started within 1000, or null.
     */
    private fun click(id: Int, v: View = tab.requireView()): Intent? { v.findViewById<View>(id)!!.performClick(); return Host.settle(1000) }

    /** Drags the upper thumb of a range slider to [value] of [min]..[max] (the slider adds half a step). */
    private fun drag(s: ViewGroup, min: Float, max: Float, value: Float) {
        // Laid out 1000 px wide so the bar has a width; per is pixels per unit, e.g. age 19..55
        // gives bar.width/36 per year.
        s.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        s.layout(0, 0, 1000, s.measuredHeight)
        val bar = s.findViewById<View>(R.id.range_container)!!
        val per = bar.width / (max - min)
        fun touch(action: Int, x: Float) = s.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 5f, 0))
        touch(MotionEvent.ACTION_DOWN, s.findViewById<View>(R.id.upper_thumb)!!.left + 1f)
        // Moves to the pixel for the value plus half a pixel; age 40 on 19..55 lands 21 units from
        // the bar's left edge.
        touch(MotionEvent.ACTION_MOVE, bar.left + (value - min) * per + 0.5f)
        touch(MotionEvent.ACTION_UP, 0f)
    }

    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @Test fun friendsTabSortsFiltersShowsPhotosAndPages() {
        mine = "fr_l"
        member("fr_la", lat = 37.5)
        // Sent while fr_la is current, so fr_la is the only one of these members with a photo.
        rule.get<UserRepository>().setPhoto(File.createTempFile("fr_", ".webp").apply { writeBytes(byteArrayOf(1)) }).blockingFirst()
        member("fr_lb", "male", lat = 37.6)
        // 21 male members without a position are set to Taiwan, one more than the first page
        // holds.
        repeat(21) { member("fr_lt$it", "male"); rule.get<UserRepository>().updateProfile(countryCode = "TW").blockingFirst() }
        member("fr_lme", lat = 37.5)
        open()
        assertEquals(listOf("fr_lme", "fr_lb", "fr_la"), names(R.id.rvFriend))
        // Counts rows that end within the list's height; a phone-sized screen must show at least
        // three.
        val shown = tab.binding.rvFriend.let { rv -> (0 until rv.childCount).count { rv.getChildAt(it).bottom <= rv.height } }
        assertTrue("rows on a phone screen: $shown", shown >= 3)
        click(R.id.tvDisplayType)
        assertEquals(listOf("fr_lme", "fr_la", "fr_lb"), names(R.id.rvFriend))
        click(R.id.ivMethod)
        assertEquals(View.VISIBLE, tab.binding.rvPhotoFriend.visibility)
        // The photo view lists only fr_la, the member with a photo.
        assertEquals(listOf("fr_la"), names(R.id.rvPhotoFriend))
        click(R.id.ivMethod)
        click(R.id.tvDisplayType)
        click(R.id.tvGender)
        Screens.pick(main, main.getString(R.string.male))
        assertEquals(listOf("fr_lme", "fr_lb"), names(R.id.rvFriend))
        click(R.id.tvCountry)
        Screens.pick(main, "Taiwan")
        // The first page holds 20 of the 21 members in Taiwan.
        assertEquals(20, names(R.id.rvFriend).count { it.startsWith("fr_lt") })
        val rv = tab.binding.rvFriend
        Screens.rows(rv)
        // Scrolling to the last row loads the next page, which brings in the 21st member.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        Screens.rows(rv)
        Host.settle()
        assertEquals(21, names(R.id.rvFriend).count { it.startsWith("fr_lt") })
        click(R.id.ivFilter)
        val s = Host.launch(click(R.id.icFilter)!!) as SearchActivity
        // Before any change, the filter screen's apply button is disabled.
        assertEquals(false, s.viewModel.isEnabledButton.value)
    }

    @Test fun rewardedVideoOfTheSurpriseAdGivesPointsOnceADay() {
        member("fr_ad")
        open()
        val vm = tab.binding.vm!!
        assertEquals(true, vm.showAdvertisement.value)
        val before = UserUtils.point!!
        click(R.id.viewAdContainer)
        main.supportFragmentManager.fragments.filterIsInstance<DefaultDialogFragment>()
            .last { it.arguments?.getString("ARG_MESSAGE") == main.getString(R.string.popup_surprise_ad) }.requireView().findViewById<View>(R.id.tvPositive)!!.performClick()
        Host.settle()
        // The rewarded video adds 20 points, and the message reports the new total.
        assertEquals(before + 20, UserUtils.point)
        assertTrue(Screens.message(main).contains("You got 20 points. You have ${before + 20} points now."))
        assertEquals(false, vm.showAdvertisement.value)
        // Reopening the program keeps the advertisement hidden for the rest of the day.
        open()
        assertEquals(false, tab.binding.vm!!.showAdvertisement.value)
    }

    @Test fun filterInMilesNarrowsFriendsByGenderAgeAndDistanceAndResetsTo500Km() {
        mine = "fr_f"
        member("fr_fa", lat = 37.5).also { post() }
        member("fr_fb", "male", lat = 37.6).also { post() }
        member("fr_fc", "male", lat = 38.5)
        member("fr_fd", "male", 1975, lat = 37.5)
        member("fr_fm", lat = 37.5)
        // Distances are shown in miles; the range 1.2..310.7 mi comes to about 500 km at its top.
        PreferenceUtils.putString("PREF_DISTANCE_UNIT", "mi")
        open()
        click(R.id.tvDisplayType)
        assertEquals(5, names(R.id.rvFriend).size)
        click(R.id.ivFilter)
        var s = Host.launch(click(R.id.icFilter)!!) as SearchActivity
        assertEquals(false, s.viewModel.isEnabledButton.value)
        (s.binding.tvGender.parent as ViewGroup).getChildAt(2).performClick()
        drag(s.binding.sliderAge, 19f, 55f, 40f)
        // 30.5 plus the slider's half step is 31 miles, about 49.9 km, and FilterUtils stores that
        // value below.
        drag(s.binding.sliderDistance, 1.2f, 310.7f, 30.5f)
        Host.settle()
        assertEquals(true, s.viewModel.isEnabledButton.value)
        click(R.id.button, s.binding.root)
        assertTrue(s.isFinishing)
        assertEquals(40, FilterUtils.getMaxAge().toInt())
        assertEquals(49.9f, FilterUtils.getMaxDistance(), 0.4f)
        // fr_fc, one degree of latitude away (about 111 km), falls outside the distance; fr_fd,
        // born in 1975, is older than 40; fr_fa is left out by the gender choice.
        assertEquals(listOf("fr_fm", "fr_fb"), names(R.id.rvFriend))

        s = Host.launch(Intent(app, SearchActivity::class.java)) as SearchActivity
        // tvEnd resets the filter: the distance goes back to 500 km and all five members show
        // again.
        click(R.id.tvEnd, s.binding.root)
        click(R.id.button, s.binding.root)
        assertEquals(500f, FilterUtils.getMaxDistance(), 0.1f)
        assertFalse(FilterUtils.isResetFilter())
        assertEquals(5, names(R.id.rvFriend).size)

        click(R.id.clNavFeed, main.window.decorView)
        val feed = main.supportFragmentManager.fragments.filterIsInstance<FeedFragment>().single()
        fun posts() = (feed.binding.rvFeed.adapter as FeedAdapter).data.map { it.profile.nickname }.filter { it.startsWith(mine) }
        assertEquals(setOf("fr_fa", "fr_fb"), posts().toSet())
        s = Host.launch(click(R.id.ivFilter, feed.requireView())!!) as SearchActivity
        (s.binding.tvGender.parent as ViewGroup).getChildAt(3).performClick()
        Host.settle(300)
        click(R.id.button, s.binding.root)
        assertEquals(listOf("fr_fa"), posts())
        // The feed filter does not change the friends filter's gender, which the reset left at
        // All.
        assertEquals(Gender.All, FilterUtils.getGender())
    }

    @Test fun friendSearchIsForVipMembersAndOpensTheProfileFound() {
        val sa = member("fr_sa")
        member("fr_sb", "male")
        member("fr_sme")
        open()
        click(R.id.ivFilter)
        // Without VIP, the search button opens the VIP store instead.
        assertEquals(VIPStoreActivity::class.java.name, click(R.id.icSearch)!!.component!!.className)
        TestStore.pay("fr-vip")
        // A paid purchase token is verified through PointRepository, so the member becomes VIP
        // before the program is opened again.
        rule.get<PointRepository>().verification(false, """{"purchaseToken":"fr-vip","productId":"buddy.vip.monthly"}""", null, "").blockingFirst()
        open()
        click(R.id.ivFilter)
        val s = Host.launch(click(R.id.icSearch)!!) as FriendSearchActivity
        val b = s.binding
        b.etSearch.setText("fr_s")
        // Results arrive asynchronously; the test waits until both members matching "fr_s" are
        // listed.
        Screens.until { b.rvMain.adapter!!.itemCount == 2 }
        val found = (b.rvMain.adapter as FriendSearchAdapter).data
        assertEquals(setOf("fr_sa", "fr_sb"), found.map { it.nickname }.toSet())
        // Finds fr_sa's position in the adapter data and clicks that row's container.
        val i = click(R.id.container, Screens.rows(b.rvMain)[found.indexOfFirst { it.nickname == "fr_sa" }])!!
        assertEquals(ProfileActivity::class.java.name, i.component!!.className)
        assertEquals(sa.index, i.getIntExtra("INTENT_USER_INDEX", 0))
        // A query made only of spaces hides the result list and shows the find-user view.
        b.etSearch.setText("   ")
        Screens.until { b.rvMain.visibility == View.GONE }
        assertEquals(View.VISIBLE, b.clFindUserId.visibility)
    }
}
