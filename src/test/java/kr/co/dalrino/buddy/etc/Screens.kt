package kr.co.dalrino.buddy.etc

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.ui.main.etc.EtcFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment

/** The more tab as a signed-up member reaches it, and the popups of its screens. */
object Screens {
    private var n = 0

    /** A nickname no other test has taken on the shared server. */
    fun name(p: String) = "etc$p${++n}"

    fun moreTab(): EtcFragment {
        Host.device()
        Host.settle(300)
        val main = Host.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as FragmentActivity
        Host.settle(1000)
        main.requireViewById<View>(R.id.clNavMore).performClick()
        Host.settle(1000)
        return main.supportFragmentManager.fragments.filterIsInstance<EtcFragment>().single()
    }

    /** Builds the activity the last click started, checking its class. */
    fun <T : Activity> next(type: Class<T>): T = Host.settle()!!.let {
        assertEquals(type.name, it.component?.className)
        type.cast(Host.launch(it))
    }

    fun popup(a: FragmentActivity): DialogFragment = a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()

    /** The words of the open popup. */
    fun message(a: FragmentActivity): String = texts(popup(a).requireView())

    private fun texts(v: View): String = if (v is TextView) v.text.toString() + " "
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { texts(g.getChildAt(it)) } } ?: ""

    fun press(a: FragmentActivity, id: Int = R.id.tvPositive) {
        popup(a).requireView().requireViewById<View>(id).performClick()
        Host.settle(500)
    }

    /** Waits for [done] while the app runs. */
    fun until(done: () -> Boolean) {
        repeat(50) { if (!done()) Host.settle(100) }
        assertTrue(done())
    }

    /** The rows of [rv], laid out. */
    fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 720, 2400)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** Picks [item] in the open list popup and confirms. */
    fun pick(a: FragmentActivity, item: String) {
        rows(popup(a).requireView().requireViewById(R.id.rvCountry)).first { it.requireViewById<TextView>(R.id.tvName).text == item }
            .let { it.findViewById<View>(R.id.container) ?: it }.performClick()
        press(a)
    }
}
