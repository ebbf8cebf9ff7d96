package kr.co.dalrino.buddy.etc

import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.databinding.FragmentEtcBinding
import kr.co.dalrino.buddy.ui.main.etc.notice.NoticeActivity
import kr.co.dalrino.buddy.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoticeTest {
    @get:Rule val rule = StubServerRule()

    @Test fun noticesListNewestFirstAndOpenedOnesAreMarkedRead() {
        rule.signUp("nia")
        val etc = Screens.moreTab()
        DataBindingUtil.getBinding<FragmentEtcBinding>(etc.requireView())!!.vm!!.onNoticeClick()
        val n = Screens.next(NoticeActivity::class.java)
        Host.settle(1000)
        val list = n.findViewById<ExpandableListView>(R.id.listView)
        assertEquals(3, list.expandableListAdapter.groupCount)
        assertEquals("Safety", (list.expandableListAdapter.getGroup(0) as kr.co.dalrino.buddy.models.Notice).title)
        assertFalse(PreferenceUtils.getBoolean("PREF_SHOW_NOTICE_BADGE", true))
        list.expandGroup(1)
        Host.settle(500)
        val row = list.expandableListAdapter.getChildView(1, 0, true, null, list)
        assertEquals("Attend every day to earn points.", row.findViewById<TextView>(R.id.tvContents).text.toString())
        Host.settle(500)
        assertEquals(setOf(2), PreferenceUtils.getHashSet("READ_NOTICE"))
    }
}
