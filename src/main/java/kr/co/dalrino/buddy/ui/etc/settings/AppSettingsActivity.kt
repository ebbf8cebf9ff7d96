/*
 * App settings screen. While the view model is observed, it copies stored preferences into view
 * model fields: distance unit, theme, chat theme, translation language and lock-screen flag. It
 * then registers seven observers tagged 0 and 2 to 7. The screen also listens on the default
 * EventBus for profile updates between register in observeViewModel and unregister in onDestroy.
 * The lock-screen flag is reread on every resume, so it is current after returning from another
 * screen.
 */
package kr.co.dalrino.buddy.ui.etc.settings

import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import bindings.ActivityAppSettingsBinding
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.extensions.getSystemLanguageCode
import kr.co.dalrino.buddy.extensions.isOverTime
import kr.co.dalrino.buddy.models.eventbus.EBProfile
import kr.co.dalrino.buddy.ui.base.BaseAppActivity
import kr.co.dalrino.buddy.ui.components.ItemServiceView
import ml.o_2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import settingsui.AppSettingsObserver
import settingsui.AppSettingsViewModel
import utils.AgoraManager
import utils.PreferenceStore
import java.util.Locale

class AppSettingsActivity : BaseAppActivity<ActivityAppSettingsBinding, AppSettingsViewModel>(R.layout.activity_app_settings) {
    private val viewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(AppSettingsViewModel::class.java)
    }

    override fun onPrepareData() {
        statusBarHolder = binding.viewStatusBar
    }

    override fun provideViewModel() = viewModel

    /**
     * The back button and system back both just finish. There is no extra confirmation step.
     */
    override fun onClickBack() {
        finish()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in observeViewModel. Without it the bus would keep a reference
        // to the destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the binding can be touched
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventProfile(event: EBProfile) {
        binding.profileHeader?.profile?.i(event.profile)
    }

    override fun onResume() {
        super.onResume()
        // Defaults to false when the preference has never been written.
        viewModel.lockScreenEnabled.i(PreferenceStore.getBoolean("PREF_LOCK_SCREEN", false))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val parentLayout = binding.root as? ViewGroup
        parentLayout?.children?.filterIsInstance<ItemServiceView>()?.forEach {
            it.initView()
        }
        EventBus.getDefault().register(this)
        updateVipIcon()
        val levelDist: Array<String> = resources.getStringArray(R.array.distance_unit)
        // The non-empty check guards the default computation from running on an empty resource
        // array.
        if (levelDist.isNotEmpty()) {
            val levelDistString = PreferenceStore.getString("PREF_DISTANCE_UNIT", o_2.T(levelDist))
            viewModel.distanceUnit.i(levelDistString)
        }
        val levels = EnumApp.ThemeType.entries.toTypedArray()
        if (levels.isNotEmpty()) {
            val levelsString = PreferenceStore.getString("PREF_THEME_TYPE", o_2.L(levels).name)
            // A null stored value is replaced by "DEFAULT" before the type lookup. The chat theme
            // below works the same way.
            val findType = EnumApp.ThemeType.getType(levelsString ?: "DEFAULT")
            viewModel.themeType.i(findType)
        }
        val chatLevels = EnumApp.ChatThemeType.entries.toTypedArray()
        if (chatLevels.isNotEmpty()) {
            val chatLevelsString = PreferenceStore.getString("PREF_NEW_CHAT_THEME_TYPE", o_2.L(chatLevels).name)
            val findType = EnumApp.ChatThemeType.getType(chatLevelsString ?: "DEFAULT")
            viewModel.chatThemeType.i(findType)
        }
        // The default is built from the system language uppercased, for example "en" becomes "EN",
        // and then passed through getSystemLanguageCode. The elvis operator repeats that default
        // if the store returns null.
        val levelTrans: String? = PreferenceStore.getString("PREF_TRANSLATE_LANGUAGE", Locale.getDefault().language.uppercase(
            Locale.getDefault()).getSystemLanguageCode())
            ?: Locale.getDefault().language.uppercase(Locale.getDefault()).getSystemLanguageCode()
        viewModel.translateLanguage.i(levelTrans)
        with(viewModel) {
            AgoraManager.observeData(closeEvent, lifecycleOwner(), AppSettingsObserver(this@AppSettingsActivity, 0))
            AgoraManager.observeData(profile, lifecycleOwner(), AppSettingsObserver(this@AppSettingsActivity, 2))
            AgoraManager.observeData(inquiryEvent, lifecycleOwner(), AppSettingsObserver(this@AppSettingsActivity, 3))
            AgoraManager.observeData(termsEvent, lifecycleOwner(), AppSettingsObserver(this@AppSettingsActivity, 4))
            AgoraManager.observeData(privacyEvent, lifecycleOwner(), AppSettingsObserver(this@AppSettingsActivity, 5))
            AgoraManager.observeData(pushGuideEvent, lifecycleOwner(), AppSettingsObserver(this@AppSettingsActivity, 6))
            AgoraManager.observeData(notificationSettingsEvent, lifecycleOwner(), AppSettingsObserver(this@AppSettingsActivity, 7))
        }
    }

    fun updateVipIcon() {
        // A missing profile or isVip value becomes 0L before isOverTime decides the icon.
        binding.itemVip.setTitleIcon((provideViewModel().profile.value?.isVip ?: 0L).isOverTime())
    }

    companion object {
        const val defaultIndex = 0
    }
}
