/*
 * Shows paged voice or video call history. The call type comes from the launching intent and
 * defaults to voice. It is posted to the view model and chooses both the app bar title and which
 * load method runs. EBCallHistoryNextPage events load further pages through the same type switch.
 * EBProfileReport events remove a reported member's entry from the view model's list LiveData.
 * Events arrive on the main thread between registration in initViews and unregistration in
 * onDestroy.
 */
package kr.co.dalrino.buddy.ui.main.voice

import android.os.Build
import androidx.recyclerview.widget.DefaultItemAnimator
import callhistory.CallHistoryAdapter
import callhistory.CallHistoryObserver
import callhistory.CallHistoryRefreshListener
import callhistory.CallHistoryViewModel
import databinding.CallHistoryBinding
import extensions.IntentExtras
import factory.CallHistoryViewModelInitializer
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp.CallType
import kr.co.dalrino.buddy.models.eventbus.EBCallHistoryNextPage
import kr.co.dalrino.buddy.models.eventbus.EBProfileReport
import kr.co.dalrino.buddy.models.responses.call.CallHistoryResponse
import kr.co.dalrino.buddy.ui.main.BaseMoreActivity
import logger.AppLogger
import manager.AgoraManager
import ml.p_2
import observer.CallHistoryListObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CallHistoryActivity : BaseMoreActivity<CallHistoryBinding, CallHistoryViewModel>(R.layout.activity_call_history) {

    /**
     * The synchronized lazy builds the view model on the first getViewModel call and returns that
     * same instance afterwards, so the adapter, observers and event handlers share one state.
     */
    private val viewModelLazy: Lazy<CallHistoryViewModel> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, CallHistoryViewModelInitializer(this, 20))

    override fun initAppBar() {
        appBarView = getBinding().appBar
    }

    override fun getViewModel() = viewModelLazy.value

    override fun closeScreen() {
        finish()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()

        // This pairs with the register call in initViews; without it the default EventBus would
        // keep a reference to the finished activity and keep delivering events to it.
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCallHistoryNextPage(event: EBCallHistoryNextPage) {
        AppLogger.debug("onEventCallHistoryNextPage = ${event.page}")

        val call: CallHistoryResponse? = getViewModel().callHistoryList.value?.let { p_2.d0(it) }

        // callType is set with postValue, so its value can still be null just after initViews; in
        // that case the page request falls back to voice, the same default initViews uses.
        when (getViewModel().callType.value ?: CallType.VOICE) {

            CallType.VOICE -> getViewModel().loadVoiceCallHistory(event.page)

            CallType.VIDEO -> getViewModel().loadVideoCallHistory(event.page)

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventProfileReport(event: EBProfileReport) {
        AppLogger.debug("CallHistoryActivity idx = ${event.memberId}")
        // When the binding has no view model attached, the report event is ignored.
        getBinding().viewModel.also {
            it?.let {
                var delIdx: Int = -1
                var idx: Int = 0

                val userIdx = event.memberId
                val list = it.callHistoryList.value

                // Drop the first entry belonging to the reported member
                list?.let {
                    // Example: for memberId 7 and profile indexes [3, 7, 7], the loop stops with
                    // delIdx 1, so only the second entry is removed.
                    for (item in it) {
                        if (item.profile.index == userIdx) {
                            delIdx = idx
                            break
                        }
                        ++idx
                    }
                }

                // A delIdx of -1 means no match, so nothing is removed, but the list is still set
                // again below.
                delIdx.let {
                    if (it > -1) {
                        list?.removeAt(it)
                    }
                }

                // Setting the value, even to the same list instance, notifies observers so the
                // list observer sees the removal; a null list becomes an empty one.
                it.callHistoryList.value = list ?: arrayListOf()
            }
        }
    }

    override fun initViews() {
        super.initViews()

        EventBus.getDefault().register(this)

        // From Android 13 the type is read through IntentExtras, and below that with
        // getParcelableExtra under the key TYPE; a missing extra becomes VOICE either way.
        val callType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            IntentExtras.getCallType(intent) ?: CallType.VOICE else intent.getParcelableExtra<CallType>("TYPE") ?: CallType.VOICE
        getViewModel().callType.postValue(callType)
        AppLogger.debug("callType = ${callType.name}")

        getBinding().also { binding ->
            binding.swipeRefreshLayout.setColorSchemeColors(getColor(R.color.red_orange))

            binding.recyclerView.run {
                // With change animations off, rows updated in place do not cross-fade.
                itemAnimator = DefaultItemAnimator().apply {
                    supportsChangeAnimations = false
                }

                adapter = CallHistoryAdapter(getViewModel())
            }

            binding.swipeRefreshLayout.setOnRefreshListener(CallHistoryRefreshListener(this, 27))

            when (callType) {
                CallType.VOICE -> {
                    binding.appBar.setTitle(getString(R.string.voice_call_history))

                    getViewModel().loadVoiceCallHistory()
                }
                CallType.VIDEO -> {
                    binding.appBar.setTitle(getString(R.string.video_call_history))

                    getViewModel().loadVideoCallHistory()
                }
            }

            // The list uses its own observer type, which also receives the view model; the other
            // five streams share CallHistoryObserver with different integer arguments.
            getViewModel().also { vm ->

                AgoraManager.observeLiveData(vm.navigationEvent, getLifecycleOwner(), CallHistoryObserver(this@CallHistoryActivity, 0))
                AgoraManager.observeLiveData(vm.loadingEvent, getLifecycleOwner(), CallHistoryObserver(this@CallHistoryActivity, 1))
                AgoraManager.observeLiveData(vm.errorEvent, getLifecycleOwner(), CallHistoryObserver(this@CallHistoryActivity, 2))
                AgoraManager.observeLiveData(vm.callHistoryList, getLifecycleOwner(), CallHistoryListObserver(15, this@CallHistoryActivity, vm))
                AgoraManager.observeLiveData(vm.historyState, getLifecycleOwner(), CallHistoryObserver(this@CallHistoryActivity, 3))
                AgoraManager.observeLiveData(vm.historyEvent, getLifecycleOwner(), CallHistoryObserver(this@CallHistoryActivity, 4))

            }

        }
    }

    /**
     * Nothing runs after initialization; all setup is in initViews.
     */
    override fun onPostInit() {
    }

}
