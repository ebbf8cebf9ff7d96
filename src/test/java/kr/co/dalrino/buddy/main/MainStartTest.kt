/*
 * Robolectric tests of what MainActivity does when it starts or receives a push, run against the
 * stub server. main() launches a fresh MainActivity and settles for three seconds, so each call
 * repeats the start-up work. Results are then read back through the repositories and
 * PreferenceUtils rather than from views. The tests cover the order of the start-up popups, where
 * each push type lands, the first storing of chat rooms, and how often the device location is
 * uploaded.
 */
package kr.co.dalrino.buddy.main

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.CheckBox
import com.google.android.gms.location.LocationResult
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.data.chat.ChatRepository
import kr.co.dalrino.buddy.data.lobby.LobbyRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.etc.Screens
import kr.co.dalrino.buddy.extensions.formatDate
import kr.co.dalrino.buddy.location.D2LocationManager
import kr.co.dalrino.buddy.models.Agreement
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.enums.EventType
import kr.co.dalrino.buddy.models.eventbus.PushData
import kr.co.dalrino.buddy.stub.StubServer
import kr.co.dalrino.buddy.ui.editmyprofile.EditLocationActivity
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.ui.main.chat.ChatDetailActivity
import kr.co.dalrino.buddy.ui.main.etc.store.StoreActivity
import kr.co.dalrino.buddy.ui.web.WebActivity
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.UserUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class MainStartTest {
    @get:Rule val rule = StubServerRule()
    private val app get() = RuntimeEnvironment.getApplication()
    private val users get() = rule.get<UserRepository>()
    private fun main() = (Host.launch(Intent(app, MainActivity::class.java)) as MainActivity).also { Host.settle(3000) }

    @Test fun m1_startUpShowsTheEventThenTheLocationThenTheMarketingPopup() {
        val p = mapOf("callingCode" to "+82", "number" to "1077700001", "deviceId" to "t")
        // Requesting a code lets the stub expose it as StubServer.lastCode, which join needs. The
        // token from join then logs in, and rule.use makes that session current.
        users.getCertificationCode(p + ("recaptchaToken" to "")).blockingFirst()
        val join = users.join(p + mapOf("code" to StubServer.lastCode, "nickname" to "m1_nomad", "gender" to "male", "year" to 1990)).blockingFirst().data
        UserUtils.setProfile(rule.use(users.login(mapOf("authToken" to join.authToken, "deviceToken" to "", "deviceIdfa" to "")).blockingFirst().data).profile!!)
        rule.get<LobbyRepository>().setEvent(EventType.Attendance).blockingFirst()
        val a = main()
        // Starting while the attendance event is set must leave the cached profile at 110 points.
        assertEquals(110, UserUtils.getProfile()!!.point)
        val banner = Screens.popup(a).requireView()
        // Ticking the checkbox before closing stores today's date as yyyyMMdd. Because of this,
        // the second launch below begins with the location popup instead of the banner.
        banner.requireViewById<CheckBox>(R.id.checkbox).isChecked = true
        banner.requireViewById<View>(R.id.tvClose).performClick()
        Host.settle(1000)
        assertEquals(System.currentTimeMillis().formatDate("yyyyMMdd"), PreferenceUtils.getString("PREF_EVENT_NOT_SHOWING", ""))
        assertTrue(Screens.message(a).startsWith(a.getString(R.string.popup_set_location_title)))
        // Declining the location popup must lead straight to the marketing popup. Accepting that
        // popup records the marketing agreement on the server.
        Screens.press(a, R.id.tvNegative)
        assertTrue(Screens.message(a).startsWith(a.getString(R.string.popup_marketing_title)))
        Screens.press(a)
        assertTrue(users.getAgreement(Agreement.Contract.Marketing).blockingFirst().data!!.isAgreed)
        // On a second launch, neither the banner nor the marketing question returns, since the
        // date and the agreement were saved. The location question is asked again, and accepting
        // it opens EditLocationActivity.
        val b = main()
        assertTrue(Screens.message(b).startsWith(b.getString(R.string.popup_set_location_title)))
        Screens.popup(b).requireView().requireViewById<View>(R.id.tvPositive).performClick()
        assertEquals(EditLocationActivity::class.java.name, Host.settle()!!.component!!.className)
    }

    @Test fun m1_pushLandsOnItsTabOrScreen() {
        val ann = rule.signUp("m1_pia"); UserUtils.setProfile(rule.signUp("m1_pete").profile!!)
        Host.device()
        // The push is placed in the first intent, so the start-up path handles it. A talk push
        // with a member index opens that member's chat, passes the index as INTENT_USER_ID, and
        // activates the chat tab.
        val c = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("PUSHDATA", PushData("talk", ann.index))).setup()
        val talk = Host.settle()!!
        assertEquals(ChatDetailActivity::class.java.name to ann.index, talk.component!!.className to talk.getIntExtra("INTENT_USER_ID", 0))
        fun tab(id: Int) = c.get().requireViewById<View>(id).isActivated
        assertTrue(tab(R.id.clNavChat))
        // Later pushes arrive through newIntent. etc and talk without an index only switch tabs.
        // store opens StoreActivity while the chat tab stays active. terms with privacy_history
        // opens WebActivity on the friends tab. A null screen means no activity may be started.
        for ((push, screen, on) in listOf(Triple(PushData("etc", 0), null, R.id.clNavMore), Triple(PushData("talk", 0), null, R.id.clNavChat),
                Triple(PushData("store", 0), StoreActivity::class, R.id.clNavChat), Triple(PushData("terms", 0, "privacy_history"), WebActivity::class, R.id.clNavFriend))) {
            c.newIntent(Intent().putExtra("PUSHDATA", push))
            // notiType serves as the assertion message, so a failure names the push type.
            assertEquals(push.notiType, screen?.java?.name, Host.settle(1500)?.component?.className)
            assertTrue(push.notiType, tab(on))
        }
    }

    @Test fun m1_firstStartStoresAllChatRoomsAndAsksAgainWhileThereAreNone() {
        val chat = rule.get<ChatRepository>()
        val me = rule.signUp("m1_rita").also { UserUtils.setProfile(it.profile!!) }
        main()
        // With no chat rooms yet, the first launch leaves the download time empty. The next launch
        // therefore tries again.
        assertEquals("", PreferenceUtils.getString("CHAT_ROOM_LIST_DOWNSYNC_LAST_TIME", ""))
        // Two members each send the viewer one message, and the viewer pins the second member's
        // room. This gives the second launch two rooms to store, one of them pinned.
        rule.signUp("m1_ria"); chat.sendMessage(Message.Type.Text, me.index, "hi rita").blockingFirst()
        val bob = rule.signUp("m1_rob"); chat.sendMessage(Message.Type.Text, me.index, "hey").blockingFirst()
        rule.use(me); chat.putChatRoomPin(bob.index).blockingFirst()
        main()
        // The stored messages are read on a separate single thread and awaited with get(), which
        // keeps the read off the test's main looper.
        val stored = Executors.newSingleThreadExecutor().submit<List<Message>> { users.getMessages() }.get()
        assertEquals(setOf("hi rita", "hey"), stored.map { it.message }.toSet())
        assertTrue(PreferenceUtils.getString("CHAT_ROOM_LIST_DOWNSYNC_LAST_TIME", "")!!.isNotEmpty())
    }

    @Test fun m1_locationGoesUpAtMostEveryThreeMinutesAndIsClearedWithoutPermission() {
        val ann = rule.signUp("m1_lia"); users.updateStatus(37.5, 127.0).blockingFirst()
        UserUtils.setProfile(rule.signUp("m1_leo").profile!!); users.updateStatus(35.1, 129.0).blockingFirst()
        fun km() = users.getProfile(ann.index).blockingFirst().data!!.distance
        val lm = app.getSystemService(LocationManager::class.java)
        fun at(lat: Double) = shadowOf(lm).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = lat; longitude = 127.0 }).also { Host.settle(2000) }
        // Moves the stored time of the last location upload back by 240_000 ms, which is four
        // minutes. This passes the three-minute gap, so the next report is sent.
        fun later() = PreferenceUtils.putLong("PREF_UPDATE_LOCATION_DATE", PreferenceUtils.getLong("PREF_UPDATE_LOCATION_DATE", 0) - 240_000)
        main()
        // The launch without location permission leaves no stored location for the viewer. ann's
        // distance is therefore null, even though the viewer's status was set above.
        assertNull(km())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        main()
        at(37.6)
        // The first report through the platform LocationManager after permission is granted must
        // still leave the distance empty.
        assertNull(km())
        // The fused-location callback is fed 37.6 directly, which is 0.1 degree north of ann's
        // 37.5 on the same longitude. At about 111 km per degree, 0.1 degree gives the expected
        // 11.1 km.
        later(); D2LocationManager.getInstance().locationCallback.onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = 37.6; longitude = 127.0 })))
        Host.settle(2000)
        assertEquals(11.1, km()!!, 0.1)
        // A report at 38.5, sent without moving the clock back, falls inside the three-minute gap.
        // The distance therefore stays at 11.1.
        at(38.5)
        assertEquals(11.1, km()!!, 0.1)
        // After another simulated four minutes, the next report is uploaded and the distance
        // changes.
        later(); at(95.0)
        assertEquals(5838.0, km()!!, 1.0)
    }
}
