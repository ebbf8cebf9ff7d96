/*
 * Drives each repository against the stub server held by StubServerRule and checks what comes
 * back, blocking on the first emission of each Observable. rule.signUp registers a member, and the
 * requests after it act as the member signed up last, so the order of signUp calls decides who
 * sends each request; rule.use switches back to an earlier member. Several checks rely on a new
 * member starting with 100 points, and on static StubServer fields that a test must put back when
 * it changes them.
 */
package kr.co.dalrino.buddy.data

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URL
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.data.chat.ChatRepository
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.feed.FeedRepository
import kr.co.dalrino.buddy.data.lobby.LobbyRepository
import kr.co.dalrino.buddy.data.point.PointRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.interceptor.RefreshException
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.enums.EventType
import kr.co.dalrino.buddy.models.responses.etc.Policy.PolicyType
import kr.co.dalrino.buddy.stub.StubServer
import kr.co.dalrino.buddy.stub.TestStore
import kr.co.dalrino.buddy.utils.PreferenceUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerRepositoriesTest {
    @get:Rule val rule = StubServerRule()
    /**
     * A getter rather than a stored value, so each use asks the rule again.
     */
    private val users get() = rule.get<UserRepository>()

    @Test
    fun userVerifiesJoinsEditsProfileFollowsAndBlocks() {
        val q = mapOf("number" to "1099990000", "deviceId" to "d", "callingCode" to "82", "recaptchaToken" to "")
        val code = users.getCertificationCode(q).blockingFirst().data.code
        // The stub server keeps the last code it issued, so the code handed to the client can be
        // checked against it.
        assertEquals(StubServer.lastCode, code)
        // Confirmation sends the same fields plus the code; the non-null assertion fails here if
        // no code came back.
        val confirm = users.confirmCertification(q + ("code" to code!!)).blockingFirst()
        assertTrue(confirm.isSuccess)
        assertNull(confirm.data)
        val ann = rule.signUp("ann")
        // Signed up last, so the profile, follow and block calls below act as this member.
        rule.signUp("ben", "male", 1990)
        val photo = File.createTempFile("img", ".webp").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The returned URL is fetched to show the uploaded bytes are served back unchanged.
        assertArrayEquals(byteArrayOf(1, 2, 3), URL(users.setPhoto(photo).blockingFirst().data.url).readBytes())
        val p = users.updateProfile("ben", null, null, "hello", "KR", 1, "music").blockingFirst().data
        assertEquals("hello", p.description)
        assertEquals("hobby", p.keywords!![0].categoryId)
        assertEquals(true, users.addFollow(ann.index).blockingFirst().data.following)
        users.block(ann.index).blockingFirst()
        assertEquals(listOf(ann.index), users.getUserBlocks().blockingFirst().data.map { it.index })
        // A blocked member no longer appears in search results.
        assertTrue(users.getUserSearch(mapOf("user_idx" to "ann")).blockingFirst().data.profiles.none { it.index == ann.index })
    }

    @Test
    fun lobbyFiltersMembersByDistanceAndGivesTheDailyEventOnce() {
        val near = rule.signUp("near", "male")
        // Each status update sets the location of the member signed up just before it.
        users.updateStatus(-40.0, -140.0).blockingFirst()
        rule.signUp("far", "male")
        users.updateStatus(-40.0, -135.0).blockingFirst()
        rule.signUp("me")
        val lobby = rule.get<LobbyRepository>()
        // At latitude -40 a degree of longitude is about 111 × cos 40° ≈ 85 km, so the second
        // member, 5 degrees east, is about 425 km away and outside the 50 km limit, while the
        // first, 0.01 degrees of latitude off, is about 1 km away.
        val groups = lobby.getLobbyMembers(mapOf("type" to "default", "sorting" to "distance", "onlyPhoto" to "false", "minAge" to "18",
            "maxAge" to "80", "distance" to "50", "pageNumber" to "1", "pageSize" to "20", "lastAccessTime" to "0",
            "latitude" to "-40.01", "longitude" to "-140.0")).blockingFirst().data
        // Only the last group is checked, and it must hold the near member alone.
        assertEquals(listOf(near.index), groups.last().profiles!!.map { it.index })
        val before = lobby.getEvent(EventType.Attendance).blockingFirst().data
        val after = lobby.setEvent(EventType.Attendance).blockingFirst().data
        // Claiming attendance adds its reward to the balance read just before.
        assertEquals(before.currentPoint + after.point!!, after.currentPoint)
        // A second claim on the same day is refused.
        assertFalse(lobby.setEvent(EventType.Attendance).blockingFirst().isSuccess)
    }

    @Test
    fun feedIsWrittenWithAPhotoListedAndTranslated() {
        val writer = rule.signUp("writer")
        val feeds = rule.get<FeedRepository>()
        val part = MultipartBody.Part.createFormData("photos", "a.jpg", byteArrayOf(9).toRequestBody("image/*".toMediaType()))
        val written = feeds.postFeedsCreate(listOf(part), "first post".toRequestBody("text/plain".toMediaType())).blockingFirst().data
        // The writer's balance is the starting 100 plus the point value reported for the post.
        assertEquals(written.profile.point, 100 + written.point)
        rule.signUp("reader")
        // Read as a second member, the writer's post must come first.
        val top = feeds.getFeeds(mapOf("type" to "default", "sorting" to "connect", "minAge" to "18", "maxAge" to "80", "distance" to "500",
            "pageNumber" to "1", "pageSize" to "20", "updatedAt" to "0")).blockingFirst().data.feeds[0]
        assertEquals(writer.index, top.profile.index)
        assertArrayEquals(byteArrayOf(9), URL(top.feed.photos[0].uri).readBytes())
        // The translation is only checked to end with the original text.
        assertTrue(feeds.getFeedTranslate(writer.index, mapOf("source_language" to "KO", "target_language" to "EN")).blockingFirst()
            .data.feed.translateContent.endsWith("first post"))
    }

    @Test
    fun chatDeliversToThePartnerWhoReadsPinsAndLeaves() {
        val bob = rule.signUp("bob", "male")
        val amy = rule.signUp("amy")
        val chat = rule.get<ChatRepository>()
        val opened = chat.sendMessage(Message.Type.Text, bob.index, "hi bob").blockingFirst().data
        assertEquals("send", opened.messages[0].direction)
        val photo = File.createTempFile("img", ".webp").apply { writeBytes(byteArrayOf(7)) }
        // The balance reported after sending a file equals the one reported after the text
        // message.
        assertEquals(opened.point, chat.sendMessage(Message.Type.File, bob.index, file = photo).blockingFirst().data.point)
        rule.use(bob)
        // After switching to the receiver, the single room shows both messages unread.
        assertEquals(2, chat.getRooms().blockingFirst().data.default.single().unReadCount)
        assertEquals(listOf("text", "file"), chat.getMessages(amy.index, true, 0).blockingFirst().data.map { it.type })
        // Fetching the messages marks them read, so the unread total drops to zero.
        assertEquals(0, users.unread().blockingFirst().data)
        chat.putChatRoomPin(amy.index).blockingFirst()
        assertEquals(amy.index, chat.getRoomsAll().blockingFirst().data.pinned.single().user.index)
        chat.deleteRoom(amy.index).blockingFirst()
        // Deleting the room also removes its pin.
        assertTrue(chat.getRooms().blockingFirst().data.pinned.isEmpty())
    }

    @Test
    fun storeCountsOnlyAPurchaseTheStorePaidAndOnlyOnce() {
        rule.signUp("buyer")
        val points = rule.get<PointRepository>()
        val product = points.getStore().blockingFirst().data[0]
        // A fresh token on every run, so it matches no payment recorded earlier.
        val token = "t" + System.nanoTime()
        val purchase = """{"productId":"${product.productId}","purchaseToken":"$token"}"""
        // Before the store reports the token paid, verification fails.
        assertFalse(points.verification(false, purchase, null, "sig").blockingFirst().isSuccess)
        TestStore.pay(token)
        assertEquals(100 + product.point!!, points.verification(false, purchase, null, "sig").blockingFirst().data.point)
        // Verifying the same purchase again with the flag set leaves the balance where it was, so
        // it is not credited twice.
        assertEquals(100 + product.point!!, points.verification(true, purchase, null, "sig").blockingFirst().data.point)
    }

    @Test
    fun etcChecksTheVersionAndServesPoliciesNoticesAndFaqs() {
        val etc = rule.get<EtcRepository>()
        assertEquals("ok", etc.getStatus().blockingFirst().data.status)
        // One above the usual minimum makes status report termination; finally puts 188 back
        // because the field is static and shared by later tests.
        StubServer.minVersion = 189
        try {
            assertEquals("terminated", etc.getStatus().blockingFirst().data.status)
        } finally {
            StubServer.minVersion = 188
        }
        assertTrue(etc.getResource().blockingFirst().data.country.isNotEmpty())
        assertTrue(URL(etc.getPolicyUrl(PolicyType.Privacy).blockingFirst().data.url).readText().contains("privacy"))
        assertTrue(etc.readNotice(etc.getNotices(1, 100, 0).blockingFirst().data[0].index).blockingFirst().isSuccess)
        // Every FAQ returned for the keyword mentions it in its title or content.
        assertTrue(etc.getExtraFaqList(mapOf("keyword" to "points")).blockingFirst().data.faqs.all { "point" in it.title + it.content })
    }

    @Test
    fun failedWrapperCarriesTheServersMessage() {
        val r = users.confirmCertification(mapOf("number" to "1000000000", "code" to "x", "deviceId" to "d", "callingCode" to "82")).blockingFirst()
        assertFalse(r.isSuccess)
        // The failed wrapper carries the stub server's own text.
        assertEquals("The code is wrong.", r.message)
    }

    @Test
    fun expiredTokenIsRefreshedAndALeftMemberIsSentToLogin() {
        val me = rule.signUp("expiring")
        // Expiring the tokens sends the next request through the refresh path.
        rule.server.expireTokens()
        assertEquals(me.index, users.getProfile().blockingFirst().data.index)
        // The refreshed token has replaced the stored one.
        assertNotEquals(me.accessToken, PreferenceUtils.getString("PREF_ACCESS_TOKEN", ""))
        users.leave(mapOf("index" to 1, "reason" to "bye")).blockingFirst()
        // Once the member has left, the refresh fails and the error is a RefreshException with
        // code 4031.
        assertEquals(4031, (users.getProfile().test().errors().single() as RefreshException).code)
    }

    @Test
    fun requestsThatExpireTogetherAreAllReplayed() {
        val me = rule.signUp("together")
        rule.server.expireTokens()
        // Four requests on io threads meet the expired token at about the same time.
        val calls = (1..4).map { users.getProfile().subscribeOn(Schedulers.io()) }
        // All four must come back with the member's index, so none is lost while the token is
        // refreshed.
        assertEquals(List(4) { me.index }, Observable.merge(calls).map { it.data.index }.toList().blockingGet())
    }
}
