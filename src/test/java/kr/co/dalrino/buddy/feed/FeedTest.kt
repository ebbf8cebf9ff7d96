package kr.co.dalrino.buddy.feed

import androidx.recyclerview.widget.RecyclerView
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.data.feed.FeedRepository
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.ui.main.feed.FeedAdapter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedTest {
    @get:Rule val rule = StubServerRule()

    private fun post(nick: String, text: String) {
        rule.signUp(nick)
        rule.get<FeedRepository>().postFeedsCreate(emptyList(), text.toRequestBody("text/plain".toMediaTypeOrNull())).blockingFirst()
    }

    @Test fun feedListShowsPostsOfSeveralMembers() {
        post("ann", "hello from ann")
        post("bob", "hello from bob")
        rule.signUp("me")
        org.robolectric.shadows.ShadowLog.stream = System.out
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        Thread.setDefaultUncaughtExceptionHandler { t, e -> println("DBG uncaught in " + t); e.printStackTrace(System.out) }
        com.google.firebase.FirebaseApp.initializeApp(org.robolectric.RuntimeEnvironment.getApplication())
        val top = Host.startProgram() as androidx.fragment.app.FragmentActivity
        println("DBG top=" + top + " frags=" + top.supportFragmentManager.fragments.map { it.javaClass.name + " " + (it.arguments?.keySet()?.map { k -> k + "=" + it.arguments?.get(k) }) })
        val main = Host.launch(android.content.Intent(top, MainActivity::class.java).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)) as MainActivity
        Host.settle()
        main.findViewById<android.view.View>(R.id.clNavFeed)!!.performClick()
        Host.settle()
        val rv = main.findViewById<RecyclerView>(R.id.rvFeed)!!
        val adapter = rv.adapter as FeedAdapter
        assertEquals(listOf("bob", "ann"), adapter.data.map { it.profile.nickname })
    }
}
