/*
 * Robolectric tests of editing one's own profile, run against the stub server. edit() walks from
 * the friends tab through MyProfileActivity into EditMyProfileActivity. choose() picks an entry
 * from the list popup that the edit screens share. The tests drive dialogs by fragment tag with
 * type and press, then confirm each change by polling the server copy of the profile through mine
 * until it matches.
 */
package kr.co.dalrino.buddy.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.zhy.view.flowlayout.TagFlowLayout
import java.io.File
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.etc.Screens
import kr.co.dalrino.buddy.intro.press
import kr.co.dalrino.buddy.intro.type
import kr.co.dalrino.buddy.ui.editmyprofile.EditKeywordActivity
import kr.co.dalrino.buddy.ui.editmyprofile.EditLocationActivity
import kr.co.dalrino.buddy.ui.editmyprofile.EditMyProfileActivity
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.ui.main.etc.store.StoreActivity
import kr.co.dalrino.buddy.ui.myprofile.MyProfileActivity
import kr.co.dalrino.buddy.utils.FileManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyProfileTest {
    @get:Rule val rule = StubServerRule()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Fetched from the server on every access, so Screens.until conditions built on it see the
     * latest saved state.
     */
    private val mine get() = rule.get<UserRepository>().getProfile().blockingFirst().data!!

    /** The program of the member signed up last: its row of the friends tab, then my profile's edit button. */
    private fun edit(nick: String): EditMyProfileActivity {
        // Reuses the activity that Host.startProgram returns when it is a MainActivity, and
        // otherwise launches a new one.
        val main = Host.startProgram() as? MainActivity ?: Host.launch(Intent(app, MainActivity::class.java)) as MainActivity
        val rv = main.findViewById<RecyclerView>(R.id.rvFriend)!!
        Screens.until { rv.adapter!!.itemCount > 0 }
        // The current member's row is expected first in the friends list.
        Screens.rows(rv)[0].findViewById<View>(R.id.container)!!.performClick()
        val my = Screens.next(MyProfileActivity::class.java)
        Host.settle()
        assertEquals(nick, my.findViewById<TextView>(R.id.tvNickname)!!.text.toString())
        my.binding.ivEdit.performClick()
        return Screens.next(EditMyProfileActivity::class.java).also { Host.settle() }
    }

    private fun choose(a: FragmentActivity, item: String) {
        val rv = Screens.popup(a).requireView().findViewById<RecyclerView>(R.id.rvCountry)!!
        // Scrolls back to the top before matching, so entries near the start of the list are among
        // the rows searched. Rows are matched by prefix.
        rv.scrollToPosition(0)
        Screens.rows(rv).first { it.findViewById<TextView>(R.id.tvName)!!.text.startsWith(item) }
            .findViewById<View>(R.id.container)!!.performClick()
        Screens.press(a)
    }

    @Test fun editNicknameWithItsChecksGenderAgeAndIntroduction() {
        rule.signUp("pf_mo", "male")
        val e = edit("pf_mo")
        // Three attempts run in order. A blank name must raise the empty-input toast. A name
        // containing a listed word must raise the format error naming that word. pf_mo2 must be
        // accepted, with no toast awaited.
        for ((text, toast) in listOf(" " to e.getString(R.string.toast_empty_input), "pf_idiot" to e.getString(R.string.check_word_error_format, "idiot"), "pf_mo2" to null)) {
            // The dialog is reopened only for the blank name and the final name. The banned-word
            // attempt types into the dialog that stays open after the blank name is refused.
            if (text != "pf_idiot") { e.binding.nickname.performClick(); Host.settle(300) }
            e.type("NicknameDialogFragment", text)
            e.press("NicknameDialogFragment")
            Screens.until { toast == null || ShadowToast.getTextOfLatestToast() == toast }
        }
        // A popup is confirmed with press() before the introduction dialog is given text.
        e.viewModel.onIntroductionClick(); Host.settle(300); e.press(); Host.settle(300)
        e.type("IntroductionDialogFragment", "Hello, I like travel")
        e.press("IntroductionDialogFragment")
        Screens.until { mine.description == "Hello, I like travel" }
        assertEquals("pf_mo2", mine.nickname)
        e.viewModel.onGenderClick(); Host.settle(300); choose(e, e.getString(R.string.female))
        // The chosen birth year is the current year minus 30, so the server must report an age of
        // 30. The gender entry is matched by the localized label for female.
        e.viewModel.onAgeClick(); Host.settle(300); choose(e, "${java.time.LocalDate.now().year - 30}")
        Screens.until { mine.gender == "female" && mine.age == 30 }
        // After the other edits, the screen's nickname field must still show the name saved
        // earlier.
        assertEquals("pf_mo2", e.binding.nickname.contents)
    }

    @Test fun photosComeFromTheGalleryAndTheCameraThroughTheCropperAndAreDeleted() {
        rule.signUp("pf_ph")
        val e = edit("pf_ph")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // Writes a 40 by 30 PNG into the given file and returns that file. This lets it stand in
        // as a picked, captured or cropped image.
        fun png(f: File) = f.also { o -> o.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val picked = png(File(app.cacheDir, "pf_pick.png"))
        for (button in listOf(R.id.tvAlbum, R.id.tvCamera)) {
            Screens.rows(e.binding.rvPhoto)[0].findViewById<View>(R.id.ivEmpty)!!.performClick()
            Host.settle(300)
            Screens.popup(e).requireView().findViewById<View>(button)!!.performClick()
            val source = shadowOf(e).nextStartedActivityForResult
            // The album and the camera are told apart by request code: 103 for the album and 104
            // for the camera.
            assertEquals(if (button == R.id.tvAlbum) 103 else 104, source.requestCode)
            // The camera result carries no data, so the picture is written beforehand to the temp
            // file name that FileManager gives for -1.
            if (button == R.id.tvCamera) png(File(app.cacheDir, FileManager.getTempPhotoFileName(-1)))
            shadowOf(e).receiveResult(source.intent, Activity.RESULT_OK, if (button == R.id.tvAlbum) Intent().setData(Uri.fromFile(picked)) else null)
            // After either source succeeds, the screen must start the cropper. The crop result
            // carries the cropped file's uri, and that file also serves as the original when the
            // crop intent has no data.
            val crop = shadowOf(e).nextStartedActivityForResult
            val out = Uri.fromFile(png(File(app.cacheDir, "pf_crop.png")))
            shadowOf(e).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                CropImage.ActivityResult(crop.intent.data ?: out, out, null, floatArrayOf(), Rect(), 0, Rect(), 1)))
            // Each upload ends with a DefaultDialogFragment, which must be confirmed before the
            // next empty slot is clicked.
            Screens.until { e.supportFragmentManager.findFragmentByTag("DefaultDialogFragment") != null }
            e.press()
        }
        val kept = mine.photos!!.map { it.index }
        assertEquals(2, kept.size)
        Screens.rows(e.binding.rvPhoto)[1].findViewById<View>(R.id.viewPhotoContainer)!!.performClick()
        Host.settle(300)
        e.press()
        // Clicking the second row and confirming must delete a photo. The server's list must then
        // equal the kept indexes without the first one.
        Screens.until { mine.photos!!.map { it.index } == kept.drop(1) }
    }

    @Test fun keywordsAreSavedAndARegionChangeCostsPoints() {
        rule.signUp("pf_kw")
        val e = edit("pf_kw")
        e.binding.ijvKeyword.performClick()
        val k = Screens.next(EditKeywordActivity::class.java)
        Host.settle()
        // One TagFlowLayout per keyword category, in the order the screen lays them out.
        val rows = (0 until k.binding.llKeyword.childCount).map { k.binding.llKeyword.getChildAt(it).findViewById<TagFlowLayout>(R.id.tflKeyword)!! }
        for ((row, tag) in listOf(0 to 0, 0 to 2, 1 to 1)) { rows[row].getChildAt(tag).performClick(); Host.settle(300) }
        // Tags 0 and 2 of the first row and tag 1 of the second must save as hobby {music, travel}
        // and language {english}.
        Screens.until { mine.keywords!!.associate { it.categoryId to it.keywords.toSet() } == mapOf("hobby" to setOf("music", "travel"), "language" to setOf("english")) }

        // Two region changes run in turn. Japan and Tokyo succeed and must leave country JP,
        // region 1 and 0 points. United States and Texas then hit the unavailable-point popup,
        // whose positive button opens StoreActivity.
        for ((country, region) in listOf("Japan" to "Tokyo", "United States" to "Texas")) {
            e.binding.location.performClick()
            val l = Screens.next(EditLocationActivity::class.java)
            Host.settle()
            l.binding.country.performClick(); Host.settle(300); choose(l, country)
            l.binding.region.performClick(); Host.settle(300); choose(l, region)
            l.binding.btnSetting.performClick(); Host.settle(300)
            Screens.press(l)
            val done = l.getString(if (country == "Japan") R.string.popup_setting_my_location_success_title else R.string.popup_unavailable_point)
            Screens.until { Screens.message(l).contains(done) }
            Screens.popup(l).requireView().findViewById<View>(R.id.tvPositive)!!.performClick()
            if (country == "Japan") assertEquals(listOf("JP", 1, 0), mine.let { listOf(it.countryCode, it.regionCode, it.point) })
            else assertEquals(StoreActivity::class.java.name, Host.settle()!!.component!!.className)
        }
        // The refused change leaves the saved country at JP.
        assertEquals("JP", mine.countryCode)
    }
}
