/*
 * Feeds Firebase RemoteMessages straight into MyFirebaseMessagingService and checks what the
 * shadowed NotificationManager ends up holding. For each notification it checks the PUSHDATA extra
 * inside its tap PendingIntent and, in one case, the screen that tap reaches through MainActivity.
 * StubServerRule provides members and repositories; each test signs its members up and then makes
 * the recipient current, either as the last sign-up or with rule.use, before a push arrives. The
 * @Before step enables pushes for every test, and background effects are awaited by polling while
 * the main looper is drained.
 */
package kr.co.dalrino.buddy.fcm

import kr.co.dalrino.buddy.Host
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.TimeUnit
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.data.chat.ChatRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.eventbus.PushData
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.ui.main.chat.ChatDetailActivity
import kr.co.dalrino.buddy.utils.ChatRoomUtils
import kr.co.dalrino.buddy.stub.StubServer
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.UserUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAppTask

@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {
    @get:Rule val rule = StubServerRule()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read fetches the current notification list; a value captured before a
     * push would miss later posts.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * The chatMessage payload names the sender by index, and its inner message is a JSON object
     * escaped into a string field, so it is parsed twice.
     */
    private fun chatPush(from: Int) = RemoteMessage.Builder("000000000000@fcm.googleapis.com").addData("chatMessage",
        """{"index":$from,"nickname":"ann","badge":1,"message":"{\"message\":\"hi\",\"type\":\"text\",\"point\":0}"}""").build()

    /**
     * A fresh service instance is created through its lifecycle on every call, and
     * onMessageReceived runs synchronously on the test thread.
     */
    private fun receive(message: RemoteMessage) = Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(message)

    /**
     * Polls for up to 10 s, sleeping 20 ms and idling the main looper each round so posted
     * callbacks can run; the final assert fails if the deadline passes first.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(done())
    }

    /**
     * Before each test the device setup runs and the stored push preference is switched on.
     */
    @Before fun pushOn() {
        Host.device()
        PreferenceUtils.putBoolean("PREF_RECEIVED_PUSH", true)
    }

    @Test fun chatPushShowsANotificationWhoseTapOpensTheChat() {
        val ann = rule.signUp("tapAnn")
        rule.signUp("tapMe")
        receive(chatPush(ann.index))
        // single() also asserts that exactly one notification was posted; savedIntent is the
        // Intent wrapped by the PendingIntent.
        val tap = shadowOf(notifications.single().contentIntent).savedIntent
        assertEquals(PushData(EnumApp.PushLandingPage.TALK.page, ann.index), tap.getSerializableExtra("PUSHDATA"))
        // Starts MainActivity with the tap intent, then advances the main looper one second so
        // delayed navigation runs before the started activities are drained.
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // Walks the activities MainActivity started until the chat detail screen appears; first()
        // throws if none of them is that screen.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == ChatDetailActivity::class.java.name }
        assertEquals(ann.index, opened.getIntExtra(ChatDetailActivity.INTENT_USER_ID, 0))
    }

    @Test fun eachChatNotificationOpensItsOwnSender() {
        val ann = rule.signUp("twoAnn")
        val bob = rule.signUp("twoBob")
        rule.signUp("twoMe")
        receive(chatPush(ann.index))
        Thread.sleep(5)
        receive(chatPush(bob.index))
        // Comparing sets ignores order, but the set must still have two entries, so both pushes
        // must each leave a notification with its own sender.
        assertEquals(setOf(PushData(EnumApp.PushLandingPage.TALK.page, ann.index), PushData(EnumApp.PushLandingPage.TALK.page, bob.index)),
            notifications.map { shadowOf(it.contentIntent).savedIntent.getSerializableExtra("PUSHDATA") }.toSet())
    }

    @Test fun adminPointRefreshAfterARestartKeepsTheStoredProfile() {
        // Stores the profile and then clears user info, so the admin push arrives with a cleared
        // session while the stored profile has to survive.
        UserUtils.setProfile(rule.signUp("pointMe").profile!!)
        UserUtils.clearUserInfo()
        receive(RemoteMessage.Builder("000000000000@fcm.googleapis.com").addData("admin",
            """{"index":0,"point":777,"action":"point_refresh","message":"points"}""").build())
        assertEquals("pointMe", UserUtils.getProfile()?.nickname)
        assertEquals(777, UserUtils.getProfile()?.point)
    }

    /**
     * onNewToken has no direct result to check, so the test polls the stub server's device token
     * until it reads back "token-1".
     */
    @Test fun newTokenIsSentToTheServer() {
        rule.signUp("tokenMe")
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("token-1")
        await { rule.get<UserRepository>().getDeviceToken().blockingFirst().data?.token == "token-1" }
    }

    @Test fun pushForTheOpenRoomShowsNone() {
        val me = rule.signUp("roomMe")
        val ann = rule.signUp("roomAnn")
        // Sent while roomAnn is the current member, so a chat with roomMe exists before the test
        // switches to roomMe.
        rule.get<ChatRepository>().sendMessage(Message.Type.Text, me.index, "hi").blockingFirst()
        rule.use(me)
        val room = Robolectric.buildActivity(ChatDetailActivity::class.java, Intent(app, ChatDetailActivity::class.java).putExtra(ChatDetailActivity.INTENT_USER_ID, ann.index)).setup().get()
        // The room screen loads asynchronously; the push is sent only once ChatRoomUtils reports
        // roomAnn's room as open.
        await { ChatRoomUtils.getChatRoomInfo()?.user?.index == ann.index }
        // Makes ActivityManager report a single app task whose top activity is the open chat room.
        val task = ShadowAppTask.newInstance()
        Shadow.extract<ShadowAppTask>(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply { topActivity = room.componentName })
        shadowOf(app.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
        receive(chatPush(ann.index))
        assertTrue(notifications.isEmpty())
    }

    @Test fun aKoreanMemberGetsThePersonalInfoNoticeAYearAfterSigningUp() {
        val users = rule.get<UserRepository>()
        // A +82 calling code with country KR below makes the new member Korean.
        val phone = mapOf("number" to "1055550000", "callingCode" to "+82", "deviceId" to "test")
        users.getCertificationCode(phone + ("recaptchaToken" to "")).blockingFirst()
        val join = users.join(phone + mapOf("code" to StubServer.lastCode, "nickname" to "infoKim", "gender" to "female", "year" to 1995,
            "country" to "KR", "area" to 1)).blockingFirst().data
        UserUtils.setProfile(rule.use(users.login(mapOf("authToken" to join.authToken, "deviceToken" to "", "deviceIdfa" to "")).blockingFirst().data).profile!!)
        val day = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        // Stores a sign-up date 340 days before today in yyyyMMdd form.
        PreferenceUtils.putString("SIGNUP_DATE", day.format(Date(System.currentTimeMillis() - 340 * 86_400_000L)))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        await { notifications.isNotEmpty() }
        assertEquals(app.getString(R.string.personal_info_push_title), shadowOf(notifications.single()).contentTitle)
        // A PendingIntent can carry several intents; the last one holds the PUSHDATA for the terms
        // page with the privacy_history key.
        assertEquals(PushData(EnumApp.PushLandingPage.TERMS.page, 0, "privacy_history"),
            shadowOf(notifications.single().contentIntent).savedIntents.last().getSerializableExtra("PUSHDATA"))
        // Opening MainActivity also records today's date as the date of the first notice.
        assertEquals(day.format(Date()), PreferenceUtils.getString("SIGNUP_DATE_FIRST_PUSH_DATE", ""))
    }
}
