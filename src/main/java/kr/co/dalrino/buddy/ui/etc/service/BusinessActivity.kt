/*
 * Shows the business screen. The lazily built BusinessViewModel is set on the binding so the
 * layout can read it, and its openEvent is observed for the activity's lifecycle. The class has no
 * other state and makes no request of its own.
 */
package kr.co.dalrino.buddy.ui.etc.service

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.g0_2
import databinding.ActivityBusinessBinding
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.ui.base.BaseAppActivity
import service.BusinessViewModel
import support.ViewModelInitializer
import util.Globals
import viewmodel.BaseViewModel

class BusinessActivity : BaseAppActivity<ActivityBusinessBinding, BusinessViewModel>(R.layout.activity_business) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val viewModelLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelInitializer(this, 9))

    override fun onPrepareData() {
        toolbarView = binding.toolbar
    }

    /**
     * Casts the lazy value, so ViewModelInitializer with tag 9 must produce a BusinessViewModel.
     */
    override fun getViewModel(): BaseViewModel = viewModelLazy as BusinessViewModel

    // ===================================================================
    // Class Methods
    // ===================================================================

    override fun observeViewModel() {
        super.observeViewModel()

        // bind view
        binding.run {
            // The view model must be on the binding before the layout's expressions can reach its
            // fields.
            setViewModel(viewModelLazy as BusinessViewModel)
            Globals.observe((viewModelLazy as BusinessViewModel).openEvent, observerOwner(), g0_2(18))
        }
    }
}
