/*
 * Hosts the lock-screen setting screen: a lazily built LockScreenSettingViewModel backs it, one
 * switch feeds a debounced stream into a LockScreenSettingHandler, and the view model's message
 * and result events go to further handler instances. Both activity-result callbacks are registered
 * while the object is constructed, because the Activity Result API needs registration before the
 * activity is created. observeViewModel hands this activity to d_2.b().i, and onDestroy hands it
 * to d_2.b().k, so the two calls bracket the screen's lifetime.
 */
package kr.co.dalrino.buddy.ui.etc.settings

import androidx.activity.result.contract.ActivityResultContracts
import databinding.ActivityLockScreenSettingBinding
import functions.ViewModelInitializer
import gp.d_2
import gp.j
import java.util.concurrent.TimeUnit
import kk.b_2
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.models.eventbus.EBProfile
import kr.co.dalrino.buddy.ui.base.BaseAppActivity
import md.t1_2
import org.greenrobot.eventbus.ThreadMode
import settings.LockScreenResultCallback
import settings.LockScreenSettingHandler
import settings.LockScreenSettingViewModel
import util.AgoraManager
import viewmodel.BaseViewModel

class LockScreenSettingActivity : BaseAppActivity<ActivityLockScreenSettingBinding, LockScreenSettingViewModel>(R.layout.activity_lock_screen_setting) {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Built once, under a lock, on first access; getViewModel returns this same instance, so the
     * base class and the observers share it.
     */
    private val screenViewModel: LockScreenSettingViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ViewModelInitializer(this, 18)
    )

    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LockScreenResultCallback(this, 0)
    )

    init {
        // 결과 콜백만 등록하고 런처는 보관하지 않는다
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LockScreenResultCallback(this, 1)
        )
    }

    override fun onPrepareData() {
        headerView = getBinding().header
    }

    override fun close() {
        finish()
    }

    override fun onBackPressed() {
        finish()
    }

    @j(threadMode = ThreadMode.MAIN)
    fun onEventProfile(event: EBProfile) {
        getBinding().profileViewModel?.profile?.i(event.profile)
    }

    override fun onDestroy() {
        super.onDestroy()
        d_2.b().k(this)
    }

    override fun getViewModel(): BaseViewModel {
        return screenViewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()

        d_2.b().i(this)

        // Debounce passes a switch value on only after 100 ms with no newer one: flips at 0, 40
        // and 80 ms deliver just the 80 ms value, at about 180 ms.
        disposables.a(
            t1_2.b(getBinding().lockScreenSwitch.switchCompat)
                .debounce(100L, TimeUnit.MILLISECONDS)
                .subscribeOn(b_2.a())
                .observeOn(b_2.a())
                .subscribe(LockScreenSettingHandler(this, 0))
        )

        val viewModel = screenViewModel
        AgoraManager.observe(viewModel.messageEvent, getLifecycleOwner(), LockScreenSettingHandler(this, 1))
        AgoraManager.observe(viewModel.resultEvent, getLifecycleOwner(), LockScreenSettingHandler(this, 2))
    }
}
