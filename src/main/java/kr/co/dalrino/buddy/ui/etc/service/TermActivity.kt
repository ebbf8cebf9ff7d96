/*
 * Terms screen. It reuses ServiceViewModel and listens only to its menuClickEvent, through
 * ObserverAdapter with tag 12. Its companion holds a static helper that shows or hides an
 * ItemServiceView depending on the locale.
 */
package kr.co.dalrino.buddy.ui.etc.service

import android.view.View
import androidx.lifecycle.ViewModelProvider
import bindings.ActivityTermBinding
import callbacks.ObserverAdapter
import common.BaseViewModel
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.ui.base.BaseAppActivity
import kr.co.dalrino.buddy.ui.components.ItemServiceView
import serviceui.ServiceViewModel
import utils.AgoraManager
import java.util.Locale

class TermActivity : BaseAppActivity<ActivityTermBinding, ServiceViewModel>(R.layout.activity_term) {
    private val viewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(ServiceViewModel::class.java)
    }

    override fun onPrepareData() {
        statusBarHolder = binding.viewStatusBar
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            // Tag 12 separates this screen's menu handling from ServiceActivity's tag 11 on the
            // same event.
            AgoraManager.observeData(menuClickEvent, lifecycleOwner(), ObserverAdapter(12, this@TermActivity, this))
        }
    }

    companion object {
        const val defaultIndex = 0

        // Shown only for the Korean locale
        @JvmStatic
        fun updateVisibilityForLocale(itemServiceView: ItemServiceView, locale: Locale) {
            // Locale.equals compares language and country, so Locale("ko") without a country gives
            // GONE. JvmStatic exposes the helper as a static method to Java callers.
            itemServiceView.visibility = if (Locale.KOREA == locale) View.VISIBLE else View.GONE
        }
    }
}
