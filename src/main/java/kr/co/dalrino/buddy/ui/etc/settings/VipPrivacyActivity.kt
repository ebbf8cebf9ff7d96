/*
 * Shows the VIP privacy toggles: four switches, each feeding a debounced stream into its own
 * VipPrivacyHandler, told apart by codes 0 to 3 in the order badge, speaker log, fan speaker and
 * gift received. The view model is created lazily on first access and returned by getViewModel.
 * observeViewModel hands the activity to d_2.b().i after calling the base implementation, and
 * onDestroy hands it to d_2.b().k after the base teardown.
 */
package kr.co.dalrino.buddy.ui.etc.settings

import databinding.ActivityVipPrivacyBinding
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
import settings.VipPrivacyHandler
import settings.VipPrivacyViewModel

class VipPrivacyActivity : BaseAppActivity<ActivityVipPrivacyBinding, VipPrivacyViewModel>(R.layout.activity_vip_privacy) {

    companion object {
        const val DEFAULT_CODE = 0
    }

    private val screenViewModel: VipPrivacyViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ViewModelInitializer(this, 21)
    )

    override fun onPrepareData() {
        headerView = getBinding().header
    }


    override fun getViewModel(): VipPrivacyViewModel {
        return screenViewModel
    }

    override fun close() {
        finish()
    }

    /**
     * Back navigation only finishes the activity, without the default handling from super.
     */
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

    override fun observeViewModel() {
        super.observeViewModel()

        d_2.b().i(this)

        val binding = getBinding()
        // Each stream passes a value on only after 100 ms with no newer one, so rapid flipping
        // sends just the final state; subscribing and delivery both use the scheduler from
        // b_2.a().
        disposables.a(
            t1_2.b(binding.badgeSwitch.switchCompat)
                .debounce(100L, TimeUnit.MILLISECONDS)
                .subscribeOn(b_2.a())
                .observeOn(b_2.a())
                .subscribe(VipPrivacyHandler(this, 0))
        )

        disposables.a(
            t1_2.b(binding.speakerLogSwitch.switchCompat)
                .debounce(100L, TimeUnit.MILLISECONDS)
                .subscribeOn(b_2.a())
                .observeOn(b_2.a())
                .subscribe(VipPrivacyHandler(this, 1))
        )

        disposables.a(
            t1_2.b(binding.fanSpeakerSwitch.switchCompat)
                .debounce(100L, TimeUnit.MILLISECONDS)
                .subscribeOn(b_2.a())
                .observeOn(b_2.a())
                .subscribe(VipPrivacyHandler(this, 2))
        )

        disposables.a(
            t1_2.b(binding.giftReceivedSwitch.switchCompat)
                .debounce(100L, TimeUnit.MILLISECONDS)
                .subscribeOn(b_2.a())
                .observeOn(b_2.a())
                .subscribe(VipPrivacyHandler(this, 3))
        )
    }
}
