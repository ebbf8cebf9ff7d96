package kr.co.dalrino.buddy.main

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.ui.main.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule val rule = StubServerRule()

    fun step(name: String, f: () -> Any?) = try { println("STEP $name: " + f()) } catch (e: Throwable) { println("STEP $name FAILED: $e"); e.printStackTrace(System.out) }

    @Test fun explore() {
        rule.signUp("ann"); rule.get<UserRepository>().updateStatus(37.5, 127.0).blockingFirst()
        rule.signUp("bob", "male"); rule.get<UserRepository>().updateStatus(37.6, 127.0).blockingFirst()
        rule.signUp("me")
        val app = RuntimeEnvironment.getApplication()
        val a = Host.launch(Intent(app, MainActivity::class.java)) as MainActivity
        step("settle") { Host.settle(5000) }
        step("fragments") { a.supportFragmentManager.fragments.map { it.javaClass.simpleName + " " + it.childFragmentManager.fragments } }
        step("friends") { a.findViewById<RecyclerView>(R.id.rvFriend)?.adapter?.itemCount }
        for (d in a.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()) step("dialog") { d.javaClass.simpleName + " " + (d.dialog?.window?.decorView?.let { dump(it) }) }
        step("feed") { a.findViewById<android.view.View>(R.id.clNavFeed)!!.performClick(); Host.settle(2000) }
        step("chat") { a.findViewById<android.view.View>(R.id.clNavChat)!!.performClick(); Host.settle(2000) }
        step("more") { a.findViewById<android.view.View>(R.id.clNavMore)!!.performClick(); Host.settle(2000) }
        step("friend") { a.findViewById<android.view.View>(R.id.clNavFriend)!!.performClick(); Host.settle(2000) }
        step("back") { a.onBackPressed(); ShadowToast.getTextOfLatestToast() + " " + a.isFinishing }
        step("back2") { a.onBackPressed(); a.isFinishing }
        val me = rule.signUp("me2"); val ann = rule.signUp("ann2")
        for (c in listOf(kr.co.dalrino.buddy.ui.profile.ProfileActivity::class.java, kr.co.dalrino.buddy.ui.myprofile.MyProfileActivity::class.java,
            kr.co.dalrino.buddy.ui.editmyprofile.EditMyProfileActivity::class.java, kr.co.dalrino.buddy.ui.editmyprofile.EditLocationActivity::class.java,
            kr.co.dalrino.buddy.ui.editmyprofile.EditKeywordActivity::class.java, kr.co.dalrino.buddy.ui.filter.SearchActivity::class.java,
            kr.co.dalrino.buddy.ui.main.friend.FriendSearchActivity::class.java, kr.co.dalrino.buddy.ui.profile.PhotoGalleryActivity::class.java)) step(c.simpleName) {
            rule.use(me)
            val i = Intent(app, c).putExtra("INTENT_USER_INDEX", ann.index).putStringArrayListExtra("DATA", arrayListOf("http://x/a.png")).putExtra("POSITION", 0).putExtra("IDX", ann.index).putExtra("NICKNAME", "ann2")
            val x = Host.launch(i); val n = Host.settle(3000)
            "next=" + n + " dialogs=" + (x as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.map { it.javaClass.simpleName } + " view=" + dump(x.window.decorView).take(600)
        }
    }

    fun dump(v: android.view.View): String = if (v is android.view.ViewGroup) (0 until v.childCount).joinToString(",") { dump(v.getChildAt(it)) } else if (v is android.widget.TextView) "'" + v.text + "'" else ""
}
