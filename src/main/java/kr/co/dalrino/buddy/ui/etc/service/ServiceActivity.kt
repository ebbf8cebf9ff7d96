/*
 * Service menu screen. When the view model is observed, it initializes every ItemServiceView that
 * is a direct child of the root. It then reads the index, nickname and country code extras and
 * subscribes to the menu-click, three inquiry events and a next-step event. The extras are passed
 * unchanged to the observer of nextStepEvent.
 */
package kr.co.dalrino.buddy.ui.etc.service

import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import bindings.ActivityServiceBinding
import callbacks.ObserverAdapter
import com.moloco.sdk.internal.services.init.q_2
import common.BaseViewModel
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.ui.base.BaseAppActivity
import kr.co.dalrino.buddy.ui.components.ItemServiceView
import serviceui.ServiceObserver
import serviceui.ServiceViewModel
import utils.AgoraManager

class ServiceActivity : BaseAppActivity<ActivityServiceBinding, ServiceViewModel>(R.layout.activity_service) {
    private val viewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(ServiceViewModel::class.java)
    }

    override fun onPrepareData() {
        // Hands the status bar view to the base activity.
        statusBarHolder = binding.viewStatusBar
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun observeViewModel() {
        super.observeViewModel()
        // Only direct children of the root are scanned, so nested ItemServiceViews are not
        // initialized. A root that is not a ViewGroup skips this step.
        val parentLayout = binding.root as? ViewGroup
        parentLayout?.children?.filterIsInstance<ItemServiceView>()?.forEach {
            it.initView()
        }
        // The index defaults to 0 when the extra is absent, and the two strings are null when
        // absent. All three become null if there is no intent.
        val index: Int? = intent?.getIntExtra("INTENT_INDEX", defaultIndex)
        val nickname: String? = intent?.getStringExtra("INTENT_NICKNAME")
        val countryCode: String? = intent?.getStringExtra("INTENT_COUNTRY_CODE")
        with(viewModel) {
            // menuClickEvent goes through ObserverAdapter with tag 11. The three inquiry events
            // share ServiceObserver, told apart by tags 0 to 2.
            AgoraManager.observeData(menuClickEvent, lifecycleOwner(), ObserverAdapter(11, this@ServiceActivity, this))
            AgoraManager.observeData(inquiryNoticeEvent, lifecycleOwner(), ServiceObserver(this@ServiceActivity, 0))
            AgoraManager.observeData(inquiryWarningEvent, lifecycleOwner(), ServiceObserver(this@ServiceActivity, 1))
            AgoraManager.observeData(inquiryGuideEvent, lifecycleOwner(), ServiceObserver(this@ServiceActivity, 2))
            AgoraManager.observeData(nextStepEvent, lifecycleOwner(), q_2(this@ServiceActivity, index, nickname, countryCode, 1))
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
