/*
 * Checks, in the Korean locale, that a first back press on the main screen opens the exit popup
 * instead of finishing, and that back inside that popup finishes the activity.
 */
package kr.co.dalrino.buddy.etc

import android.view.KeyEvent
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.ui.components.dialog.ExitDialogFragment
import kr.co.dalrino.buddy.ui.main.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ko")
class ExitPopupTest {
    @get:Rule val rule = StubServerRule()

    @Test fun backOnTheEventExitPopupLeavesTheApp() {
        rule.signUp(Screens.name("exit"))
        val main = Host.startProgram() as MainActivity
        main.onBackPressed()
        Host.settle(500)
        // The first back press leaves the activity running.
        assertFalse(main.isFinishing)
        val popup = main.supportFragmentManager.fragments.filterIsInstance<ExitDialogFragment>().single()
        // The key event goes to the dialog itself, not to the activity.
        popup.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(main.isFinishing)
    }
}
