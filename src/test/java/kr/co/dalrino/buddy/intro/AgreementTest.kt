/*
 * Runs the consent screen in a Korean locale. The button stays disabled until the fourth box is
 * ticked, the service policy link opens WebActivity at the stub server's policy URL, and the
 * button then moves on to SmsActivity with location consent stored. A second test uses a US
 * English phone layout and native graphics. It finds the pixel position of the privacy policy name
 * inside tvForeignCountry and taps there with real touch events.
 */
package kr.co.dalrino.buddy.intro

import android.content.Intent
import android.view.MotionEvent
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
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
import org.robolectric.annotation.GraphicsMode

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
        // With only the first three boxes ticked, the button stays disabled.
        assertFalse(a.binding.button.isEnabled)
        a.binding.ch4.isChecked = true
        assertTrue(a.binding.button.isEnabled)
        a.binding.tv2.performClick()
        // Waits up to 20000 for the intent started by the policy link.
        val web = Host.settle(20000)!!
        assertEquals(rule.server.url() + "policy/service", web.getStringExtra("URL"))
        val w = Host.launch(web) as WebActivity
        assertEquals(web.getStringExtra("URL"), shadowOf(w.binding.webView).lastLoadedUrl)
        a.binding.button.performClick()
        assertEquals(SmsActivity::class.java.name, Host.settle()!!.component!!.className)
        assertTrue(PreferenceUtils.getBoolean("PREF_AGREE_LOCATION", false))
    }

    /**
     * Native graphics mode gives the TextView a real text layout, which the glyph positions below
     * need.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "en-rUS-w360dp-h640dp-xhdpi")
    fun outsideKoreaAPolicyNameIsTappedOnAPhoneAndOpensTheWebScreen() {
        val a = Host.launch(Intent(RuntimeEnvironment.getApplication(), AgreementActivity::class.java)) as AgreementActivity
        Host.settle(300)
        val tv = a.binding.tvForeignCountry
        // Two characters into the policy name, so the tap lands inside it and not on its edge; if
        // the name were missing, indexOf's -1 would give offset 1.
        val at = tv.text.indexOf(a.getString(R.string.privacy_policy)) + 2
        val line = tv.layout.getLineForOffset(at)
        val x = tv.totalPaddingLeft + tv.layout.getPrimaryHorizontal(at)
        // x is the glyph's horizontal position plus padding, and y is the middle of its line plus
        // top padding.
        val y = tv.totalPaddingTop + (tv.layout.getLineTop(line) + tv.layout.getLineBottom(line)) / 2f
        // A down and an up at the same point make a tap.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { tv.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
        val web = Host.settle(20000)!!
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals(rule.server.url() + "policy/privacy", web.getStringExtra("URL"))
    }
}
