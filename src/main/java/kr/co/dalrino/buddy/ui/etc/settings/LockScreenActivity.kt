/*
 * Lock screen with two steps, chosen from intent extras. IS_VERIFY selects VERIFY, which also sets
 * verifyMode; otherwise the step is INPUT, and IS_EDIT sets editMode. FLAG_SECURE keeps the window
 * out of screenshots and the recent-apps preview. In the VERIFY step, system back closes every
 * activity in the task and kills the process. In the other step, back finishes normally. Profile
 * updates arrive over EventBus between register in observeViewModel and unregister in onDestroy.
 */
package kr.co.dalrino.buddy.ui.etc.settings

import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import bindings.ActivityLockScreenBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.models.eventbus.EBProfile
import kr.co.dalrino.buddy.ui.base.BaseAppActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import settingsui.LockScreenObserver
import settingsui.LockScreenViewModel
import utils.AgoraManager

class LockScreenActivity : BaseAppActivity<ActivityLockScreenBinding, LockScreenViewModel>(R.layout.activity_lock_screen) {
    private val viewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(LockScreenViewModel::class.java)
    }

    override fun onPrepareData() {
        statusBarHolder = binding.viewStatusBar
    }

    override fun provideViewModel() = viewModel

    override fun onClickBack() {
        // finish is posted as a coroutine on Dispatchers.Main in the view model's scope instead of
        // being called directly.
        provideViewModel().viewModelScope.launch(Dispatchers.Main) {
            finish()
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Example: opened with IS_VERIFY=true, back ends the whole app instead of revealing the
        // screen underneath. Opened without it, back only closes this activity.
        if (provideViewModel().lockStep.value == EnumApp.LockStep.VERIFY) {
            finishAffinity()
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        else {
            onClickBack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventProfile(event: EBProfile) {
        binding.profileHeader?.profile?.i(event.profile)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Set before any lock content is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        EventBus.getDefault().register(this)
        // Both extras default to false, so a plain launch gives the INPUT step with edit mode off.
        val isEdit = intent.getBooleanExtra("IS_EDIT", false)
        val isVerify = intent.getBooleanExtra("IS_VERIFY", false)
        with(provideViewModel()) {
            editMode.i(isEdit)
            lockStep.i(if (isVerify) {
                // verifyMode is set only when verifying. For INPUT it keeps whatever value the
                // view model already holds.
                verifyMode.i(isVerify)
                EnumApp.LockStep.VERIFY
            }
            else EnumApp.LockStep.INPUT)
        }
        with(provideViewModel()) {
            AgoraManager.observeData(closeEvent, lifecycleOwner(), LockScreenObserver(this@LockScreenActivity, 0))
            AgoraManager.observeData(inputEvent, lifecycleOwner(), LockScreenObserver(this@LockScreenActivity, 1))
        }
    }
}
