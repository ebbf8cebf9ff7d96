/*
 * Shows the main settings list and the confirmation shown before leaving. Its view model's events
 * and states are forwarded stream by stream to SettingsHandler and SettingsStateHandler instances,
 * which differ only by an integer code. showLeaveWarning picks the warning text from the cached
 * resource, loading the resource from stored JSON when the cache is empty, and opens a confirm
 * dialog. The callback of that dialog carries the caller's type and success code.
 */
package kr.co.dalrino.buddy.ui.etc.settings

import android.view.ViewGroup
import androidx.core.view.children
import app.AppContextHolder
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import databinding.ActivitySettingsBinding
import functions.ViewModelInitializer
import gp.d_2
import gp.j
import handlers.LeaveConfirmCallback
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.models.Resource
import kr.co.dalrino.buddy.models.eventbus.EBProfile
import kr.co.dalrino.buddy.ui.base.BaseAppActivity
import kr.co.dalrino.buddy.ui.components.ItemServiceView
import org.greenrobot.eventbus.ThreadMode
import res.ResourceHelper
import settings.SettingsHandler
import settings.SettingsStateHandler
import settings.SettingsViewModel
import util.AgoraManager
import util.DialogHelper
import util.PreferenceStore
import viewmodel.BaseViewModel

/**
 * 설정 액티비티
 */
class SettingsActivity : BaseAppActivity<ActivitySettingsBinding, SettingsViewModel>(R.layout.activity_settings) {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Built once, under a lock, on first access; getViewModel and observeViewModel use this same
     * instance.
     */
    private val screenViewModel: SettingsViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ViewModelInitializer(this, 20)
    )

    override fun onPrepareData() {
        headerView = getBinding().header
    }

    fun showLeaveWarning(callbackSuccess: Int, type: String) {
        var project = AgoraManager.resource
        // The AgoraManager cache is tried first, then the ETC_RESOURCE preference is parsed with
        // Gson. A missing or empty string, or malformed JSON, yields null, and only a successfully
        // parsed object is cached, so a failed parse is tried again on the next call.
        if (project == null) {
            // 저장된 리소스 JSON을 읽어 캐시에 넣는다
            val json = PreferenceStore.getString("ETC_RESOURCE", "")
            project = if (json != null && json.length != 0) {
                var parsed: Resource? = null
                try {
                    parsed = Gson().fromJson(json, Resource::class.java)
                } catch (e: JsonSyntaxException) {
                }
                if (parsed != null) {
                    AgoraManager.resource = parsed
                }
                parsed
            } else {
                null
            }
        }

        val speakerPolicy = project?.rejoinWaitHours

        // A positive rejoinWaitHours is formatted into the message: 24 puts 24 into
        // warning_leave_format. A null, zero or negative value, or no resource at all, falls back
        // to the plain warning_leave string.
        val message = if (speakerPolicy != null && speakerPolicy > 0) {
            String.format(ResourceHelper.getString(R.string.warning_leave_format, "getString(...)"), speakerPolicy)
        } else {
            AppContextHolder.getContext().getString(R.string.warning_leave)
        }

        val activity = getActivity()
        val fragmentManager = supportFragmentManager
        DialogHelper.showConfirmDialog(
            activity,
            message,
            fragmentManager,
            LeaveConfirmCallback(this, type, callbackSuccess, 1)
        )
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

        // Only direct ItemServiceView children of the root get applyStyle, and none do if the root
        // is not a ViewGroup.
        val groupView = getBinding().root as? ViewGroup
        if (groupView != null) {
            for (view in groupView.children.filterIsInstance<ItemServiceView>()) {
                view.applyStyle()
            }
        }

        d_2.b().i(this)

        val viewModel = screenViewModel
        // Every stream is observed with the activity's lifecycle owner, each with its own handler
        // instance; the two state handlers also receive the view model.
        AgoraManager.observe(viewModel.messageEvent, getLifecycleOwner(), SettingsHandler(this, 0))
        AgoraManager.observe(viewModel.moveEvent, getLifecycleOwner(), SettingsHandler(this, 2))
        AgoraManager.observe(viewModel.openEvent, getLifecycleOwner(), SettingsHandler(this, 3))
        AgoraManager.observe(viewModel.confirmEvent, getLifecycleOwner(), SettingsHandler(this, 4))
        AgoraManager.observe(viewModel.clickEvent, getLifecycleOwner(), SettingsHandler(this, 5))
        AgoraManager.observe(viewModel.resultEvent, getLifecycleOwner(), SettingsHandler(this, 6))
        AgoraManager.observe(viewModel.dialogEvent, getLifecycleOwner(), SettingsHandler(this, 7))
        AgoraManager.observe(viewModel.profileState, getLifecycleOwner(), SettingsStateHandler(0, viewModel, this))
        AgoraManager.observe(viewModel.serviceState, getLifecycleOwner(), SettingsStateHandler(1, viewModel, this))
    }
}
