/*
 * Covers the chat room screen, ChatDetailActivity, against StubServer. Members are signed up
 * through StubServerRule, messages are sent with ChatRepository under one member's tokens, and
 * then the other member is made active and the room is opened by the app's own intent. The shown
 * list is read from the view model's clientMessages and compared with what getMessages returns
 * from the server. Sending, photo, GIF and voice input, popups, the more menu and PDF sharing are
 * all driven through the binding's views. Repository calls run under whichever tokens were saved
 * last, so each step first switches the member with rule.use.
 */
package kr.co.dalrino.buddy.chat

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.masoudss.lib.WaveformSeekBar
import com.canhub.cropper.CropImage
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.Giphy
import java.io.File
import java.net.URL
import java.time.Duration
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.data.chat.ChatRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.etc.Screens
import kr.co.dalrino.buddy.models.Message.Type
import kr.co.dalrino.buddy.ui.components.dialog.MoreChatDialogFragment
import kr.co.dalrino.buddy.ui.main.chat.ChatDetailActivity
import kr.co.dalrino.buddy.ui.profile.ProfileActivity
import kr.co.dalrino.buddy.utils.PreferenceUtils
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ChatRoomTest {
    @get:Rule val rule = StubServerRule()
    private val app get() = RuntimeEnvironment.getApplication()
    private val chat get() = rule.get<ChatRepository>()

    @Before fun device() {
        Host.device()
        // With PREF_SHOW_MANNER false the room opens with a policy popup, as the translate test
        // relies on; true is set here for the other tests.
        PreferenceUtils.putBoolean("PREF_SHOW_MANNER", true)
    }

    /** The room with [partner], opened by the app's own intent. */
    private fun open(partner: Int) = (Host.launch(Intent(app, ChatDetailActivity::class.java).putExtra(ChatDetailActivity.INTENT_USER_ID, partner)) as ChatDetailActivity)
        .also { Host.settle(2000) }

    /**
     * A message without text is shown by its type, e.g. a quit entry appears as "quit".
     */
    private fun ChatDetailActivity.shown() = viewModel.clientMessages.value?.first.orEmpty().map { it.message ?: it.type }

    private fun ChatDetailActivity.send(text: String) {
        binding.etMessage.setText(text); Host.settle(300)
        binding.ibSend.performClick(); Host.settle(2000)
    }

    /**
     * Screens.rows is called on the list before the holder at position i is looked up; a position
     * with no holder gives null and fails at !!.
     */
    private fun ChatDetailActivity.row(i: Int) = binding.rvChat.let { Screens.rows(it); it.findViewHolderForAdapterPosition(i)!!.itemView }

    /**
     * Returns the active member's history with partner as stored on the server, used to check what
     * was really sent.
     */
    private fun serverMessages(partner: Int) = chat.getMessages(partner, false, 0).blockingFirst().data!!

    /**
     * Returns the value of Host.settle after the click, which the tests read as the intent the
     * click started.
     */
    private fun click(v: View): Intent? { v.performClick(); return Host.settle(1500) }

    private fun ChatDetailActivity.popupButton() = Screens.popup(this).requireView().requireViewById<View>(R.id.tvPositive)

    private fun ChatDetailActivity.more(id: Int): Intent? {
        binding.ivMore.performClick(); Host.settle(300)
        // Opens the more menu, finds the MoreChatDialogFragment by its tag and clicks the item
        // with the given id.
        return click((supportFragmentManager.findFragmentByTag("MoreChatDialogFragment") as MoreChatDialogFragment).requireView().requireViewById(id))
    }

    @Test fun roomShowsStoredMessagesSyncsNewOnesSendsTextAndSkipsAnEmptyOne() {
        val bob = rule.signUp("cr_bob1")
        val ann = rule.signUp("cr_ann1")
        val said = mutableListOf("hi bob", "are you there?")
        // Ann's tokens are active after her signUp, so both messages go from ann to bob.
        said.forEach { chat.sendMessage(Type.Text, bob.index, it).blockingFirst() }
        rule.use(bob)
        val room = open(ann.index)
        assertEquals("cr_ann1", room.binding.tvNickname.text)
        assertEquals(said, room.shown())

        // Whitespace-only text must not reach the server, which still holds two messages.
        room.send("   ")
        assertEquals(2, serverMessages(ann.index).size)
        room.send("yes, here")
        said += "yes, here"
        assertEquals(said, room.shown())
        room.finish()

        // Ann writes back while the room is closed; opening it from either side must then show all
        // four messages.
        rule.use(ann)
        chat.sendMessage(Type.Text, bob.index, "good").blockingFirst()
        said += "good"
        assertEquals(said, open(bob.index).shown())
        rule.use(bob)
        assertEquals(said, open(ann.index).shown())
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "w360dp-h640dp-xhdpi") fun onAPhoneTheMessagesShowAboveTheInput() {
        val bob = rule.signUp("cr_bob0")
        val ann = rule.signUp("cr_ann0")
        listOf("one", "two").forEach { chat.sendMessage(Type.Text, bob.index, it).blockingFirst() }
        rule.use(bob)
        val room = open(ann.index)
        val list = room.binding.rvChat
        // The input's y position in the window; the list's bottom edge must not pass it, and both
        // rows must lie within the list's bounds.
        val input = IntArray(2).also { room.binding.etMessage.getLocationInWindow(it) }[1]
        assertTrue(list.height > 0 && IntArray(2).also { list.getLocationInWindow(it) }[1] + list.height <= input)
        assertEquals(2, list.childCount)
        assertTrue((0 until list.childCount).all { list.getChildAt(it).run { top >= 0 && bottom <= list.height } })
        // The first row must show five tips, idv1 to idv5, each with visible non-blank text.
        val tips = listOf(R.id.idv1, R.id.idv2, R.id.idv3, R.id.idv4, R.id.idv5).map { list.getChildAt(0).requireViewById<View>(it).requireViewById<TextView>(R.id.tvDescription) }
        assertTrue(tips.all { it.isShown && it.text.isNotBlank() })
    }

    @Test fun photoGifAndVoiceAreSentAndTheVoicePlays() {
        val ann = rule.signUp("cr_ann2")
        val bob = rule.signUp("cr_bob2")
        // Bob is active after his signUp, so this message goes from bob to ann and opens their
        // room.
        chat.sendMessage(Type.Text, ann.index, "hello ann").blockingFirst()
        val room = open(ann.index)
        // Every file reports a 2000 ms duration to ShadowMediaPlayer, giving voice playback a
        // length to advance through.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.RECORD_AUDIO)
        val picked = File(app.cacheDir, "pick.png")
        picked.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(picked)
        room.binding.ibAlbum.performClick()
        // Two activity results are fed back in order: the album pick returns the file URI, then
        // the crop step returns a CropImage result for the same file.
        shadowOf(room).receiveResult(shadowOf(room).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        shadowOf(room).receiveResult(shadowOf(room).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
            CropImage.ActivityResult(uri, uri, null, floatArrayOf(), Rect(), 0, Rect(), 1)))
        // Drains the remaining started activities so later reads see only new ones.
        while (shadowOf(app).nextStartedActivity != null) Unit
        Host.settle(2000)
        // The server must serve the uploaded photo with the WebP content type.
        assertEquals("image/webp", URL(serverMessages(ann.index).last().photo).openConnection().contentType)

        // Two GIFs are placed in Giphy.media and position 1 of the picker list is chosen, so the
        // sent GIF URL must contain gif_two.
        Giphy.media.add(Media("gif_one", "http://x/1.gif")); Giphy.media.add(Media("gif_two", "http://x/2.gif"))
        room.binding.ibGif.performClick(); Host.settle(300)
        ((Screens.popup(room).dialog as AlertDialog).listView).performItemClick(null, 1, 1)
        Host.settle(2000)
        assertTrue(serverMessages(ann.index).last().gif!!.contains("/gif_two/"))

        assertTrue(room.binding.ibVoice.performLongClick())
        // The view model's private tempFilePath is read by reflection, and 4096 bytes are written
        // there as the recorded audio.
        val path = room.viewModel.javaClass.getDeclaredField("tempFilePath").apply { isAccessible = true }.get(room.viewModel) as String
        File(path).writeBytes(ByteArray(4096) { (it * 7).toByte() })
        // The touch is released after a real wait of just over one second.
        Thread.sleep(1100)
        room.binding.ibVoice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(true, room.viewModel.isRecordEnd.value)
        room.binding.ibRecordSend.performClick()
        Host.settle(2000)
        assertEquals(listOf("text", "file", "gif", "audio"), serverMessages(ann.index).map { it.type })
        // The server's audio must be exactly the 4096 bytes written.
        assertEquals(4096, URL(serverMessages(ann.index).last().audio).readBytes().size)

        room.row(3).requireViewById<View>(R.id.ivVoicePlay).performClick()
        Host.settle(500)
        // Row 3 holds the voice message, the fourth sent; after play, the waveform progress must
        // be above 0.
        assertTrue(room.row(3).requireViewById<WaveformSeekBar>(R.id.wfsbVoice).progress > 0)
    }

    @Test fun aVoiceRecordingStopsItselfAtSixtySecondsAndKeepsThatLength() {
        val ann = rule.signUp("cr_ann6")
        rule.signUp("cr_bob6")
        chat.sendMessage(Type.Text, ann.index, "hello ann").blockingFirst()
        val room = open(ann.index)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertTrue(room.binding.ibVoice.performLongClick())
        // The main looper advances 61 s of virtual time while the button is held; the shown length
        // must not change on the later release, so recording ended by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        val length = room.binding.tvRecordEnd.text.toString()
        room.binding.ibVoice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(true, room.viewModel.isRecordEnd.value)
        assertEquals(length, room.binding.tvRecordEnd.text.toString())
    }

    @Test fun quitAndPaidReplyPromptsGateSendingAndAMemberWhoLeftCannotBeWritten() {
        val bob = rule.signUp("cr_bob3")
        val ann = rule.signUp("cr_ann3")
        chat.sendMessage(Type.Text, bob.index, "bye soon").blockingFirst()
        // Ann leaves the room, which puts a quit entry in bob's view.
        chat.deleteRoom(bob.index).blockingFirst()
        rule.use(bob)
        val room = open(ann.index)
        assertEquals(listOf("bye soon", "quit"), room.shown())
        // Sending to a partner who quit is held back: the server keeps two messages and a popup
        // opens, and its positive button then sends "wait!", as checked below.
        room.send("wait!")
        assertEquals(2, serverMessages(ann.index).size)
        click(room.popupButton())

        // paidReply is set on the loaded chatInfo, so the next send opens the paid-reply guide
        // first; confirming it sends the message.
        room.viewModel.chatInfo.value!!.paidReply = true
        room.send("still there?")
        assertTrue(Screens.message(room).contains(room.getString(R.string.chat_reply_guide_msg_format).substringBefore("%")))
        assertEquals("wait!", serverMessages(ann.index).last().message)
        click(room.popupButton())
        room.send("hello?")
        assertEquals(listOf("wait!", "still there?", "hello?"), serverMessages(ann.index).takeLast(3).map { it.message })
        room.finish()

        rule.use(ann)
        // Ann leaves the service; her room must then show the unknown-member name, a disabled
        // input, and no recording on a long press of voice.
        rule.get<UserRepository>().leave(mapOf("reason" to "bye")).blockingFirst()
        rule.use(bob)
        val gone = open(ann.index)
        assertEquals(gone.getString(R.string.conversation_unknown), gone.binding.tvNickname.text)
        assertFalse(gone.binding.etMessage.isEnabled)
        gone.binding.ibVoice.performLongClick()
        assertEquals(false, gone.viewModel.isRecording.value)
    }

    @Test fun translateNotificationPagesAndProfile() {
        val bob = rule.signUp("cr_bob4")
        val ann = rule.signUp("cr_ann4")
        // The message is Korean text, so its translation must begin with "[ko→".
        chat.sendMessage(Type.Text, bob.index, "안녕하세요 반가워요").blockingFirst()
        rule.use(bob)
        PreferenceUtils.putBoolean("PREF_SHOW_MANNER", false)
        val room = open(ann.index)
        // The entry popup's positive button opens a page whose TITLE extra is management_policy.
        assertEquals(room.getString(R.string.management_policy), click(room.popupButton())!!.getStringExtra("TITLE"))

        room.row(0).requireViewById<View>(R.id.tvMessage).performClick()
        Host.settle(2000)
        val shown = room.viewModel.clientMessages.value!!.first
        assertEquals(1, shown.size)
        assertTrue(shown[0].translatedMessage!!.startsWith("[ko→"))

        val bar = room.binding.tvTimezone.parent as ViewGroup
        val bell = bar.getChildAt(bar.indexOfChild(room.binding.tvTimezone) + 1)
        // The bell is the view right after tvTimezone; two clicks must switch the room's noti flag
        // off and then on, read from the server each time.
        assertEquals(listOf(false, true), List(2) { click(bell); chat.getRoomsIndex(ann.index).blockingFirst().data!![0].noti })

        assertEquals(room.getString(R.string.safe_use_warning_guide), click(room.binding.clWarning)!!.getStringExtra("TITLE"))
        val profile = room.more(R.id.tvProfile)!!
        assertEquals(ProfileActivity::class.java.name, profile.component!!.className)
        assertEquals(ann.index, profile.getIntExtra("INTENT_USER_INDEX", 0))
    }

    @Test fun moreMenuLeavesBlocksAndReports() {
        val ann = rule.signUp("cr_ann5")
        val (bob, cat, dan) = listOf("cr_bob5", "cr_cat5", "cr_dan5")
            .map { rule.signUp(it).also { chat.sendMessage(Type.Text, ann.index, "hi ann").blockingFirst() } }
        rule.use(bob)
        val left = open(ann.index)
        left.more(R.id.tvExit)
        click(left.popupButton())
        assertTrue(left.isFinishing)
        assertTrue(chat.getRooms().blockingFirst().data!!.default.none { it.user.index == ann.index })

        rule.use(cat)
        val blocked = open(ann.index)
        blocked.more(R.id.tvBlock)
        click(blocked.popupButton())
        // Blocking takes two confirmations before the room finishes.
        click(blocked.popupButton())
        assertTrue(blocked.isFinishing)
        assertEquals(listOf(ann.index), rule.get<UserRepository>().getUserBlocks().blockingFirst().data!!.map { it.index })

        rule.use(dan)
        val reported = open(ann.index)
        reported.more(R.id.tvReport)
        Screens.pick(reported, reported.resources.getStringArray(R.array.reports)[1])
        assertTrue(reported.isFinishing)
    }

    /**
     * PdfHost is installed as a Robolectric shadow, and the shared file's lines must be "%PDF" and
     * "page".
     */
    @Test @Config(shadows = [PdfHost::class]) fun theChatIsSharedAsAPdf() {
        val bob = rule.signUp("cr_bob6")
        val ann = rule.signUp("cr_ann6")
        listOf("one", "two").forEach { chat.sendMessage(Type.Text, bob.index, it).blockingFirst() }
        rule.use(bob)
        // The intent returned by tvSaveChat carries the share in EXTRA_INTENT; its type and
        // EXTRA_STREAM are checked.
        val shared = open(ann.index).more(R.id.tvSaveChat)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", shared.type)
        val pdf = app.contentResolver.openInputStream(shared.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.reader().readLines()
        assertEquals(listOf("%PDF", "page"), pdf)
    }
}
