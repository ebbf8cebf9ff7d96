/*
 * Runs the app's launch gate as a chain of checks: an emulator or build check, then a server
 * version check, then login initialization, and finally routing to MainActivity for a push message
 * or otherwise to the tutorial. checkLoginState reads three boolean flags and runs the first stage
 * whose flag is still false. Each stage sets its flag directly or through a ViewModel LiveData
 * callback and then re-enters checkLoginState. EventBus EBFinish events and the failure popup can
 * close the screen at any point.
 */
package kr.co.dalrino.buddy.ui.intro

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.viewModelScope
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivityIntroBinding
import kr.co.dalrino.buddy.extensions.isNull
import kr.co.dalrino.buddy.models.eventbus.EBFinish
import kr.co.dalrino.buddy.models.eventbus.PushData
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntroActivity : BaseAppActivity<ActivityIntroBinding, IntroViewModel>(R.layout.activity_intro) {

    /**
     * Each flag starts false and is set only once its stage passes, so checkLoginState advances
     * one stage per call.
     */
    private var emulatorChecked = false
    private var loginChecked = false
    private var serverChecked = false

    private lateinit var splashScreen: SplashScreen

    override val viewModel: IntroViewModel by viewModel()

    override fun initializeView() {
        super.initializeView()

        // Starts the chain on the main dispatcher, because the first stage may show a popup
        // through supportFragmentManager.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            checkLoginState()
        }

        viewModel.onShowToastDialog.observe(this@IntroActivity) {
            showToast(it)
        }

        viewModel.moveAgreement.observe(this@IntroActivity) {
            moveAgreement()
        }

        // Marks only the server stage as passed; the chain moves on through the nextStep and
        // onCheckFcm callbacks below.
        viewModel.resource.observe(this@IntroActivity) {
            serverChecked = true
        }

        // Calls the same login initialization that the login stage of checkLoginState calls.
        viewModel.nextStep.observe(this@IntroActivity) {
            viewModel.initialize(this)
        }

        viewModel.updateApp.observe(this@IntroActivity) {
            // Confirming opens this package's store page and closes the intro.
            PopupUtils.showConfirmPopup(supportFragmentManager, this, getString(R.string.update_app_description)) {
                SystemUtils.openMarket(this@IntroActivity, "market://details?id=$packageName")
                finish()
            }
        }

        // With the emulator and server flags already set, this re-entry reaches the push-routing
        // stage.
        viewModel.onCheckFcm.observe(this@IntroActivity) {
            loginChecked = true
            checkLoginState()
        }

        viewModel.goToTutorial.observe(this@IntroActivity) {
            Logger.d("Intro goToTutorial")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate, as the splashscreen library
        // requires.
        splashScreen = installSplashScreen()
        startSplash()
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so EBFinish events can close this screen
        // while it exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFinish(event: EBFinish) {
        Logger.d("onEventFinish isFinish = ${event.finish}")
        if (event.finish) this@IntroActivity.finish()
    }

    /**
     * Returns false when the intent has no PUSHDATA extra; otherwise it forwards the payload to
     * MainActivity, closes the intro and returns true, so the caller skips the tutorial.
     */
    private fun fcmMessageCheck(actIntent: Intent): Boolean {
        return if (isNull(actIntent.getSerializableExtra("PUSHDATA"))) {
            false
        } else {
            val pushData =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    actIntent.getSerializableExtra(
                        "PUSHDATA",
                        PushData::class.java)
                } else {
                    actIntent.getSerializableExtra("PUSHDATA") as? PushData
                }
            Logger.d("IntroActivity fcmMessageCheck pushData = $pushData")
            val intent = Intent(this@IntroActivity, MainActivity::class.java)
            intent.putExtra("PUSHDATA", pushData)
            // CLEAR_TOP reuses an existing MainActivity in the task instead of stacking a new one
            // above it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
            true
        }
    }

    override fun afterFailurePopup() {
        finish()
    }


    /**
     * 약관 동의 화면으로 전환
     */
    private fun moveAgreement() {
        AgreementActivity.startActivity(this)
        // Finishing keeps the Back button from returning to the intro.
        finish()
    }

    /**
     * Runs the startup checks in order: emulator, server version, login, then routes to the next screen.
     */
    private fun checkLoginState() {
        if (!emulatorChecked) {
            checkEmulator()
        } else if (!serverChecked) {
            viewModel.getDeviceIdfa()
            viewModel.checkVersion()
        } else if (!loginChecked) {
            viewModel.initialize(this)
        } else if (!fcmMessageCheck(intent)) {
            startTutorial()
        }
    }

    private fun checkEmulator() {
        // When the check is true, the flag stays false and confirming the popup closes the app
        // screen, so the chain never continues.
        if (SystemUtils.checkBuildConfig()) {
            PopupUtils.showConfirmPopup(supportFragmentManager, this, "It can not be executed on this device.") {
                finish()
            }
        } else {
            emulatorChecked = true
            checkLoginState()
        }
    }

    private fun startSplash() {
    }

    companion object {

        fun startActivity(context: Context) {
            val intent = Intent(context, IntroActivity::class.java)
            // CLEAR_TASK together with NEW_TASK empties the existing task, leaving the intro as
            // its only activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
