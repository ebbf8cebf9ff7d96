/*
 * Drives the feed tab of MainActivity against the stub server. Members first post through
 * FeedRepository, then the member under test starts the app and moves to the feed tab. The tests
 * read the FeedAdapter's data, tap rows, popups and the refresh listener, and check both the
 * intents started and the list that follows. The tall screen qualifier lets several rows be laid
 * out at once, because findViewHolderForAdapterPosition only returns holders for rows on screen.
 * Row names are filtered through the test's own nicknames, so posts by other members do not affect
 * the order assertions.
 */
package kr.co.dalrino.buddy.feed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.canhub.cropper.CropImage
import java.io.File
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.data.feed.FeedRepository
import kr.co.dalrino.buddy.databinding.ItemFeedBinding
import kr.co.dalrino.buddy.ui.components.dialog.DefaultDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.MoreFeedDialogFragment
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.ui.main.feed.FeedAdapter
import kr.co.dalrino.buddy.ui.main.feed.FeedFragment
import kr.co.dalrino.buddy.ui.main.feed.FeedWriteActivity
import kr.co.dalrino.buddy.ui.profile.PhotoGalleryActivity
import kr.co.dalrino.buddy.ui.profile.ProfileActivity
import kr.co.dalrino.buddy.utils.UserUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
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
@Config(qualifiers = "w360dp-h1600dp")
class FeedTest {
    @get:Rule val rule = StubServerRule()
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity
    /**
     * single() fails if the tab is not showing or if more than one FeedFragment is attached.
     */
    private val fragment get() = main.supportFragmentManager.fragments.filterIsInstance<FeedFragment>().single()
    private val all get() = (fragment.binding.rvFeed.adapter as FeedAdapter).data.map { it.profile.nickname }

    private var mine = listOf("ann9", "bob9", "carl9")
    /**
     * Keeps the adapter's order but drops every nickname not listed in mine.
     */
    private val names get() = all.filter { it in mine }

    @Before fun device() {
        Host.device()
    }

    /**
     * Signs the member up and posts as that member; with photo set, a three-byte image/webp part
     * is attached under "photos". Returns the member's index.
     */
    private fun post(nick: String, text: String, photo: Boolean = false): Int {
        val login = rule.signUp(nick)
        val parts = if (photo) listOf(MultipartBody.Part.createFormData("photos", "p.webp", byteArrayOf(1, 2, 3).toRequestBody("image/webp".toMediaTypeOrNull()))) else emptyList()
        rule.get<FeedRepository>().postFeedsCreate(parts, text.toRequestBody("text/plain".toMediaTypeOrNull())).blockingFirst()
        return login.index
    }

    /** The signed-up member's program, moved to the feed tab with the bottom navigation. */
    private fun openFeedTab() {
        val top = Host.startProgram()
        // Host.startProgram may stop on another screen; MainActivity is then launched with
        // NEW_TASK and CLEAR_TOP.
        main = top as? MainActivity ?: Host.launch(Intent(app, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)) as MainActivity
        Host.settle()
        main.findViewById<View>(R.id.clNavFeed)!!.performClick()
        Host.settle()
    }

    /**
     * Settles first so the row is bound; the cast fails if that position is not laid out.
     */
    private fun row(i: Int): ItemFeedBinding {
        Host.settle(300)
        return (fragment.binding.rvFeed.findViewHolderForAdapterPosition(i) as FeedAdapter.CommunityViewHolder).binding
    }

    /**
     * Matches a dialog whose message or title argument equals the text; single() fails if no
     * dialog matches or if several do.
     */
    private fun dialog(message: String) = main.supportFragmentManager.fragments.filterIsInstance<DefaultDialogFragment>()
        .single { message in listOf(it.arguments?.getString("ARG_MESSAGE"), it.arguments?.getString("ARG_TITLE")) }

    /**
     * The popup text is the feed_post_reward string formatted with the current feed cost from the
     * fragment's view model.
     */
    private fun dailyPopup() = dialog(main.getString(R.string.feed_post_reward).format(fragment.binding.vm!!.onFeedCost.value))

    /**
     * The !! fails the test if the click started no activity.
     */
    private fun started(click: () -> Unit): Intent { click(); return Host.settle()!! }

    @Test fun feedTabListsTranslatesOpensRefreshesAndBlocks() {
        post("ann9", "안녕하세요 반가워요")
        val bob = post("bob9", "hello from bob", photo = true)
        val me = rule.signUp("me9").also { UserUtils.setProfile(it.profile!!) }
        openFeedTab()
        // bob9 posted after ann9 and appears above it.
        assertEquals(listOf("bob9", "ann9"), names)
        val banner = fragment.binding.icFeedBanner.flAds
        assertEquals(View.VISIBLE, banner.visibility)

        val vm = fragment.binding.vm!!
        // Closes the daily posting popup with its negative button before the rows are tapped.
        dailyPopup().requireView().findViewById<View>(R.id.tvNegative)!!.performClick()

        row(all.indexOf("ann9")).tvTranslateShow.performClick()
        Host.settle()
        val annFeed = vm.onFeeds.value!!.single { it.profile.nickname == "ann9" }.feed
        // The assertion message is the translated text, so a failure shows what came back.
        assertTrue(annFeed.translateContent, annFeed.isTransShow && annFeed.translateContent!!.startsWith("[ko→"))

        val gallery = started { row(all.indexOf("bob9")).imageView1.performClick() }
        assertEquals(PhotoGalleryActivity::class.java.name, gallery.component!!.className)
        assertEquals(1, gallery.getStringArrayListExtra("DATA")!!.size)
        val profile = started { row(all.indexOf("bob9")).container.performClick() }
        assertEquals(ProfileActivity::class.java.name, profile.component!!.className)
        assertEquals(bob, profile.getIntExtra("INTENT_USER_INDEX", 0))

        post("carl9", "carl was here")
        // carl9's sign-up made carl9 current; the refresh has to run as me9.
        rule.use(me)
        val swipe = fragment.binding.swipeRefreshDefaultLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        Host.settle()
        // The refresh brings in carl9's new post at the top.
        assertEquals(listOf("carl9", "bob9", "ann9"), names)

        row(all.indexOf("bob9")).ivMore.performClick()
        Host.settle(300)
        main.supportFragmentManager.fragments.filterIsInstance<MoreFeedDialogFragment>().single().requireView().findViewById<View>(R.id.tvBlock)!!.performClick()
        Host.settle()
        // The confirmation dialog is found through the block message formatted with bob9's
        // nickname.
        dialog(main.getString(R.string.popup_block_format, "bob9")).requireView().findViewById<View>(R.id.tvPositive)!!.performClick()
        Host.settle()
        assertEquals(listOf("carl9", "ann9"), names)
    }

    @Test fun writePostWithPhotoShowsItInTheList() {
        // Set before any post so that names filters on this test's members.
        mine = listOf("eve9", "fay9")
        post("eve9", "hello from eve")
        UserUtils.setProfile(rule.signUp("fay9").profile!!)
        openFeedTab()
        // The positive button of the daily popup starts FeedWriteActivity, which is then launched
        // from that intent.
        val write = Host.launch(started { dailyPopup().requireView().findViewById<View>(R.id.tvPositive)!!.performClick() }) as FeedWriteActivity
        val text = write.findViewById<android.widget.EditText>(R.id.etContent)!!
        val button = write.findViewById<View>(R.id.button)!!

        // With the image permission granted, the add-photo button goes straight to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val file = File(app.cacheDir, "pick.png")
        // A real 40×30 PNG is written, so the picked file can be decoded.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        write.findViewById<View>(R.id.btAddPhoto)!!.performClick()
        val pick = shadowOf(write).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The picker returns the file's URI; the crop screen is then answered with a CropImage
        // result that wraps the same file.
        shadowOf(write).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val crop = shadowOf(write).nextStartedActivityForResult
        shadowOf(write).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
            CropImage.ActivityResult(Uri.fromFile(file), Uri.fromFile(file), null, floatArrayOf(), android.graphics.Rect(), 0, android.graphics.Rect(), 1)))
        assertEquals(1, write.viewModel.photoUris!!.size)
        // Empties the application's queue of started activities, so the picker and crop intents
        // are not later read as ones started by posting.
        while (shadowOf(app).nextStartedActivity != null) Unit

        text.setText("Good morning, everyone")
        Host.settle()
        assertTrue(button.isEnabled)
        // Text made only of spaces has to disable the button, just as empty text would.
        text.setText("    ")
        Host.settle()
        assertFalse(button.isEnabled)
        text.setText("Good morning, everyone")
        Host.settle()
        button.performClick()
        Host.settle()
        assertEquals(listOf("fay9", "eve9"), names)
        assertEquals(1, (fragment.binding.rvFeed.adapter as FeedAdapter).data.single { it.profile.nickname == "fay9" }.feed.photos.size)
    }
}
