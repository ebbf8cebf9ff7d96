/*
 * Robolectric tests of two broadcast paths: a system locale change, and the SMS Retriever
 * delivering a verification text to SmsActivity. await() checks a condition every 20 ms for up to
 * ten seconds, running queued main-looper work between checks. It fails if the condition is still
 * false at the end.
 */
package kr.co.dalrino.buddy.receiver

import android.content.Intent
import android.os.Looper
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.Locale
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.ui.sms.SmsActivity
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.UserUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    @get:Rule val rule = StubServerRule()
    private val app get() = RuntimeEnvironment.getApplication()

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(done())
    }

    @Test fun languageChangeReloadsTheProfileAndTheNextScreenRestartsTheApp() {
        val me = rule.signUp("langAnn")
        // The cached nickname is made stale and the stored locale is set to en. This makes both
        // the reload from the server and the locale update visible after the change.
        UserUtils.setProfile(me.profile!!.copy(nickname = "stale"))
        PreferenceUtils.putString(BaseAppActivity.PREF_CURRENT_LOCALE, "en")
        RuntimeEnvironment.setQualifiers("ko")
        Locale.setDefault(Locale.KOREAN)
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        await { UserUtils.getProfile()?.nickname == "langAnn" }
        // A screen created after the change must start MainActivity, finish itself, and save ko as
        // the current locale.
        val screen = Robolectric.buildActivity(SmsActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
        assertEquals("ko", PreferenceUtils.getString(BaseAppActivity.PREF_CURRENT_LOCALE, ""))
    }

    @Test fun smsWithACodeFillsTheCodeField() {
        val screen = Robolectric.buildActivity(SmsActivity::class.java).setup().get()
        // A successful retrieval whose text contains a six-digit code must fill the code field
        // with just those digits.
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Ref 12, your code is 483920\nFA+9qCX9VSu"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("483920", screen.binding.etCode.text.toString())
    }
}
