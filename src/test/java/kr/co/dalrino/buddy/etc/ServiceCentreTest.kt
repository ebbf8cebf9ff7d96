package kr.co.dalrino.buddy.etc

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.zhy.view.flowlayout.TagFlowLayout
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.databinding.FragmentEtcBinding
import kr.co.dalrino.buddy.ui.components.dialog.PhotoDialogFragment
import kr.co.dalrino.buddy.ui.main.etc.service.BusinessActivity
import kr.co.dalrino.buddy.ui.main.etc.service.FAQActivity
import kr.co.dalrino.buddy.ui.main.etc.service.FAQSearchActivity
import kr.co.dalrino.buddy.ui.main.etc.service.InquiryActivity
import kr.co.dalrino.buddy.ui.main.etc.service.ServiceActivity
import kr.co.dalrino.buddy.ui.main.etc.service.TermActivity
import kr.co.dalrino.buddy.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceCentreTest {
    @get:Rule val rule = StubServerRule()

    private fun service(): ServiceActivity {
        rule.signUp("sue")
        DataBindingUtil.getBinding<FragmentEtcBinding>(Screens.moreTab().requireView())!!.vm!!.onServiceClick()
        return Screens.next(ServiceActivity::class.java)
    }

    private fun faqs(a: Activity) = a.findViewById<ExpandableListView>(R.id.elvFaq).expandableListAdapter.let { f -> (0 until f.groupCount).map { f.getGroup(it) } }

    @Test fun serviceCentreOpensPoliciesAndBusinessInformation() {
        val s = service()
        s.findViewById<View>(R.id.isvBusiness).performClick()
        Screens.next(BusinessActivity::class.java)
        s.viewModel.onTermClick()
        val t = Screens.next(TermActivity::class.java)
        t.viewModel.onServiceClick(t.getString(R.string.terms_of_service))
        val web = Host.settle()!!
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertTrue(web.extras.toString(), web.extras!!.keySet().any { web.extras!!.get(it).toString().endsWith("policy/service") })
    }

    @Test fun faqsByCategoryAndSearch() {
        service().viewModel.onFaqClick()
        val f = Screens.next(FAQActivity::class.java)
        Host.settle(1000)
        assertEquals(4, faqs(f).size)
        val tags = f.findViewById<TagFlowLayout>(R.id.tflCategory)
        assertEquals(4, tags.childCount)
        tags.getChildAt(1).performClick()
        Host.settle(500)
        assertEquals(listOf("How do I change my number?", "How do I leave?"), faqs(f))
        f.findViewById<View>(R.id.tvSearch).performClick()
        val s = Screens.next(FAQSearchActivity::class.java)
        s.findViewById<EditText>(R.id.etSearch).setText("points")
        Thread.sleep(600)
        Host.settle(500)
        assertEquals(2, faqs(s).size)
        assertTrue(s.findViewById<TextView>(R.id.tvSearchResult).text.contains("2"))
    }

    @Test fun anEmptyInquiryIsRefusedAndAFilledOneIsSent() {
        service().viewModel.onFaqClick()
        Screens.next(FAQActivity::class.java).findViewById<View>(R.id.clInquiry).performClick()
        val q = Screens.next(InquiryActivity::class.java)
        val send = q.findViewById<View>(R.id.button)
        send.performClick()
        Host.settle(500)
        assertTrue(Screens.message(q).contains(q.getString(R.string.inquiry_error_category)))
        Screens.press(q)
        shadowOf(q.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        q.findViewById<View>(R.id.btAddPhoto).performClick()
        Host.settle(300)
        Screens.popup(q).requireView().findViewById<View>(R.id.tvAlbum).performClick()
        assertEquals(Intent.ACTION_PICK, Host.settle()!!.action)
        q.findViewById<View>(R.id.tvCategory).performClick()
        Host.settle(300)
        Screens.pick(q, q.getString(R.string.inquiry_category_account))
        q.findViewById<EditText>(R.id.etContent).setText("My points did not arrive.")
        q.findViewById<EditText>(R.id.etEmail).setText("sue@example.com")
        q.findViewById<CheckBox>(R.id.cbMarketing).isChecked = true
        send.performClick()
        Host.settle(1500)
        assertTrue(Screens.message(q).contains(q.getString(R.string.inquiry_complete)))
    }
}
