package kr.co.dalrino.buddy.intro

import android.content.Intent
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.ui.intro.AgreementActivity
import kr.co.dalrino.buddy.ui.sms.SmsActivity
import kr.co.dalrino.buddy.ui.web.WebActivity
import kr.co.dalrino.buddy.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ko-rKR")
class AgreementTest {
    @get:Rule val rule = StubServerRule()

    @Test
    fun consentsThenAPolicyInTheWebScreenThenPhoneVerification() {
        val a = Host.launch(Intent(RuntimeEnvironment.getApplication(), AgreementActivity::class.java)) as AgreementActivity
        Host.settle(300)
        a.binding.ch1.isChecked = true
        a.binding.ch2.isChecked = true
        a.binding.ch3.isChecked = true
        assertFalse(a.binding.button.isEnabled)
        a.binding.ch4.isChecked = true
        assertTrue(a.binding.button.isEnabled)
        a.binding.tv2.performClick()
        val web = Host.settle(20000)!!
        assertEquals(rule.server.url() + "policy/service", web.getStringExtra("URL"))
        val w = Host.launch(web) as WebActivity
        assertEquals(web.getStringExtra("URL"), shadowOf(w.binding.webView).lastLoadedUrl)
        a.binding.button.performClick()
        assertEquals(SmsActivity::class.java.name, Host.settle()!!.component!!.className)
        assertTrue(PreferenceUtils.getBoolean("PREF_AGREE_LOCATION", false))
    }
}
