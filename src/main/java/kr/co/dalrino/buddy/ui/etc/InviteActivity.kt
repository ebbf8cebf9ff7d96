/*
 * Invite screen that requests the profile as soon as its observers are set up, and turns
 * view-model events into messages and share navigation.
 */
package kr.co.dalrino.buddy.ui.etc

import databinding.InviteActivityBinding
import injection.ViewModelResolver
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.ui.base.BaseAppActivity
import utils.AgoraManager
import viewmodel.InviteViewModel

class InviteActivity : BaseAppActivity<InviteActivityBinding, InviteViewModel>(R.layout.activity_invite) {
    private val viewModel: InviteViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelResolver.resolve(this, InviteViewModel::class)
    }
    private val appWatcher: AppLifecycleWatcher by lazy { AppLifecycleWatcher(this) }

    override fun onPrepareData() {
        toolbarView = binding.layoutToolbar
    }

    override fun createViewModel() = viewModel

    override fun observeViewModel() {
        super.observeViewModel()
        val value = viewModel
        value.loadProfile()
        AgoraManager.observe(value.toastMessage, lifecycleOwner()) { showMessage(it) }
        // The profile and invite-code observers have empty bodies, so nothing on this screen
        // reacts to those values directly. Copy events show their text as a message.
        AgoraManager.observe(value.profile, lifecycleOwner()) { }
        AgoraManager.observe(value.inviteCode, lifecycleOwner()) { }
        // The share event carries an intent, which is started as it is.
        AgoraManager.observe(value.shareEvent, lifecycleOwner()) { startActivity(it) }
        AgoraManager.observe(value.copyEvent, lifecycleOwner()) { showMessage(it) }
    }

    companion object {
        const val leaving = 0
    }
}
