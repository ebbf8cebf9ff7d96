/*
 * Shows the push-notification settings: each resume requests the user's settings with the stored
 * token, and each switch change is debounced and written back. saveSettings builds the full set of
 * four flags, taking the value that triggered the call and reading the rest from the switches and
 * preferences, then sends them through the view model's execute. onResume numbers each load with
 * requestSequence, so both of its result handlers carry the number of the load they belong to.
 * observeViewModel restyles the switch rows, wires the switch streams and observes settingsLoaded.
 */
package kr.co.dalrino.buddy.ui.etc.settings

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.work.impl.b_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.g0_2
import databinding.ActivityNotificationSettingsBinding
import functions.PushStateCallback
import functions.ViewModelInitializer
import gl.f
import gp.d_2
import gp.j
import ik.l
import java.util.concurrent.TimeUnit
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.models.eventbus.EBProfile
import kr.co.dalrino.buddy.ui.base.BaseAppActivity
import kr.co.dalrino.buddy.ui.components.ItemSwitchView
import listeners.SettingListener
import md.t1_2
import org.greenrobot.eventbus.ThreadMode
import settings.NotificationSettingHandler
import settings.NotificationSettingsLoader
import settings.NotificationSettingsResultHandler
import settings.SettingsViewModel
import util.PreferenceStore

/**
 * 알림 설정
 */
class NotificationSettingsActivity : BaseAppActivity<ActivityNotificationSettingsBinding, SettingsViewModel>(
    R.layout.activity_notification_settings
) {


    companion object {
        const val DEFAULT_CODE = 0

        /**
         * 설정 저장
         */
        fun saveSettings(
            activity: NotificationSettingsActivity,
            receivedPush: Boolean? = null,
            previewPush: Boolean? = null,
            appInfoPush: Boolean? = null,
        ) {
            // 파라미터가 있으면 해당 값 사용, 없으면 UI 값 사용
            val isReceivedPush = receivedPush ?: activity.getBinding().receivePushSwitch.binding.toggle.isChecked
            val isPreviewPush = previewPush ?: activity.getBinding().previewPushSwitch.binding.toggle.isChecked
            val isAppInfoPush = appInfoPush ?: activity.getBinding().appInfoPushSwitch.binding.toggle.isChecked
            // The badge flag is not edited on this screen; it is read from preferences, defaulting
            // to false, and sent unchanged.
            val isShowingBadge = PreferenceStore.getBoolean("PREF_SHOWING_BADGE", false)

            // With only receivedPush = false passed, the map holds false for isReceivedPush and
            // the current toggle states for the other two, so every save sends all four flags, not
            // just the changed one.
            val params = mutableMapOf<String, Any?>(
                "isReceivedPush" to isReceivedPush,
                "previewPush" to isPreviewPush,
                "isShowingBadge" to isShowingBadge,
                "appInfoPush" to isAppInfoPush,
            )

            val viewModel = activity.getViewModel()
            // The token is not checked here; a null token is passed on as is to both the request
            // and PushStateCallback.
            val token = PreferenceStore.getString("user_token", null)
            val transformer = viewModel.requestTransformer
            val request = l.defer(b_2(token, viewModel, params)).subscribeOn(f.b)
            viewModel.execute(
                transformer.attach(request),
                300,
                PushStateCallback(14, token, viewModel),
                g0_2(20),
                null
            )
        }
    }

    /**
     * Built once, under a lock, on first access and shared by every caller of getViewModel.
     */
    private val screenViewModel: SettingsViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ViewModelInitializer(this, 19)
    )

    override fun onPrepareData() {
        headerView = getBinding().header
    }


    /**
     * The return type is narrowed to SettingsViewModel, so saveSettings can reach
     * requestTransformer and execute without a cast.
     */
    override fun getViewModel(): SettingsViewModel {
        return screenViewModel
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

    override fun onResume() {
        super.onResume()
        val viewModel = getViewModel()
        // Each resume raises requestSequence and gives the new value to both result handlers:
        // after a second resume the handlers are built with 2, while a first load still pending
        // carries 1.
        val sequence = viewModel.requestSequence + 1L
        viewModel.requestSequence = sequence
        // These calls run before the token check, so they happen on every resume, even when no
        // load is started.
        viewModel.settingsLoaded.k(false)
        viewModel.pushSettings.k(null)
        val token = PreferenceStore.getString("user_token", null)
        // With a null or empty token no request is made.
        if (token != null && token.length > 0) {
            val request = l.defer(NotificationSettingsLoader(token, viewModel, 0))
                .subscribeOn(f.b)
                .observeOn(kk.b_2.a())
            viewModel.disposables.a(
                viewModel.requestTransformer.attach(request).subscribe(
                    NotificationSettingsResultHandler(sequence, viewModel, token, 0),
                    NotificationSettingsResultHandler(sequence, viewModel, token, 1)
                )
            )
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // 스위치 항목의 글자 크기, 줄 간격, 여백 조정
        val groupView = getBinding().root as? ViewGroup
        if (groupView != null) {
            // Only direct children of the root are matched, so a switch row nested inside another
            // layout is left unstyled, and nothing is styled if the root is not a ViewGroup.
            for (view in groupView.children.filterIsInstance<ItemSwitchView>()) {
                val scale = view.resources.displayMetrics.density
                val binding = view.binding
                val root: View = binding.toggle
                val key = binding.description
                val value = binding.title

                // setTextSize with a single float takes scaled pixels, so 16 and 14 follow the
                // user's font-size setting.
                binding.label.setTextSize(16f)
                value.setTextSize(16f)
                key.setTextSize(14f)
                key.setTextColor(view.context.getColor(R.color.greyish_brown))
                val lineSpace = 3
                // The 3 dp of extra spacing is converted with the density: at density 2.0 each
                // line gets 6 extra pixels.
                value.setLineSpacing(lineSpace * scale, 1f)
                key.setLineSpacing(lineSpace * scale, 1f)

                val content = value.parent as View
                val layout = content.layoutParams as ConstraintLayout.LayoutParams
                // A width of 0 in a ConstraintLayout means match constraints, so the text block
                // stretches to its end constraint; the 16 dp end margin (48 px at density 3.0)
                // keeps it clear of the toggle.
                layout.width = 0
                layout.u = R.id.toggle
                val end = 16 * scale
                layout.setMarginEnd(end.toInt())
                content.layoutParams = layout

                // 48 dp sets a minimum touch target: at density 2.0 the toggle is at least 96 px
                // wide and 96 px tall.
                val toggleWidth = 48 * scale
                root.minimumWidth = toggleWidth.toInt()
                root.minimumHeight = toggleWidth.toInt()
                // Accessibility services announce the toggle with the row title.
                root.contentDescription = value.text
            }
        }

        d_2.b().i(this)

        val binding = getBinding()
        // Each of the three push switches passes only its own new value to saveSettings, so the
        // triggering flag comes from the stream and not from the toggle view.
        disposables.a(
            t1_2.b(binding.receivePushSwitch.switchCompat)
                .debounce(100L, TimeUnit.MILLISECONDS)
                .subscribeOn(kk.b_2.a())
                .observeOn(kk.b_2.a())
                .subscribe { checked ->
                    saveSettings(this@NotificationSettingsActivity, receivedPush = checked)
                }
        )

        disposables.a(
            t1_2.b(binding.previewPushSwitch.switchCompat)
                .debounce(100L, TimeUnit.MILLISECONDS)
                .subscribeOn(kk.b_2.a())
                .observeOn(kk.b_2.a())
                .subscribe { checked ->
                    saveSettings(this@NotificationSettingsActivity, previewPush = checked)
                }
        )

        disposables.a(
            t1_2.b(binding.appInfoPushSwitch.switchCompat)
                .debounce(100L, TimeUnit.MILLISECONDS)
                .subscribeOn(kk.b_2.a())
                .observeOn(kk.b_2.a())
                .subscribe { checked ->
                    saveSettings(this@NotificationSettingsActivity, appInfoPush = checked)
                }
        )

        // The marketing switch is not saved through saveSettings; its values go to
        // NotificationSettingHandler instead.
        disposables.a(
            t1_2.b(binding.marketingSwitch.switchCompat)
                .debounce(100L, TimeUnit.MILLISECONDS)
                .subscribeOn(kk.b_2.a())
                .observeOn(kk.b_2.a())
                .subscribe(NotificationSettingHandler(this, 3))
        )

        binding.actionView.setListener(SettingListener(this, 18))

        getViewModel().settingsLoaded.observe(this, NotificationSettingHandler(this, 4))

        // The stored marketing agreement, false when absent, is handed to the view model each time
        // the observers are set up.
        val marketingAgreed = PreferenceStore.getBoolean("PREF_AGREED_MARKETING", false)
        getViewModel().marketingAgreed.i(marketingAgreed)
    }
}
