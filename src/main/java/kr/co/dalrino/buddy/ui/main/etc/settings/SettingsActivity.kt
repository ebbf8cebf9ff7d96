/*
 * Runs the settings screen: it loads stored preferences into the view model's LiveData, shows them
 * through the companion's binding adapters, and writes the user's changes back. `initializeView`
 * registers for EventBus events, subscribes to four switch streams that forward changes only while
 * `viewModel.isChangeReady` is true, seeds the initial values, and then observes click events that
 * open popups. Each popup callback persists the choice through `PreferenceUtils` and updates the
 * matching LiveData, which re-runs the adapter for that row. The EventBus registration is undone
 * in `onDestroy`, and incoming profile events feed `myProfile`, which redraws the VIP icon.
 */
package kr.co.dalrino.buddy.ui.main.etc.settings

import android.content.Context
import android.content.Intent

import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter

import com.jakewharton.rxbinding3.widget.checkedChanges
import com.orhanobut.logger.Logger

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Locale

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.databinding.ActivitySettingsBinding
import kr.co.dalrino.buddy.extensions.formatDate
import kr.co.dalrino.buddy.extensions.getSystemLanguageCode
import kr.co.dalrino.buddy.extensions.isOverTime
import kr.co.dalrino.buddy.models.Agreement
import kr.co.dalrino.buddy.models.eventbus.EBFriendRefresh
import kr.co.dalrino.buddy.models.eventbus.EBProfile
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.ui.components.ItemServiceView
import kr.co.dalrino.buddy.ui.components.ItemSwitchView
import kr.co.dalrino.buddy.ui.intro.IntroActivity
import kr.co.dalrino.buddy.ui.main.VIPStoreActivity
import kr.co.dalrino.buddy.ui.sms.SmsActivity
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import kr.co.dalrino.buddy.utils.ThemeHelper

/**
 * Uses the `activity_settings` layout; `binding` and `viewModel` come from `BaseAppActivity`, and
 * `initializeView` wires them together.
 */
class SettingsActivity : BaseAppActivity<ActivitySettingsBinding, SettingsViewModel>(
    R.layout.activity_settings
) {

    companion object {
        /**
         * Starts the screen with an empty extras bundle, so it expects no arguments.
         */
        fun startActivity(context: Context) =
            context.startActivity(Intent(context, SettingsActivity::class.java).apply {
                putExtras(bundleOf())
            })

        /**
         * Builds the marketing row text: the description alone, or the description plus a second
         * "updated" line when an agreement time was stored.
         */
        @BindingAdapter("app:isAgreedMarketing")
        @JvmStatic
        fun isAgreedMarketing(itemSwitchView: ItemSwitchView, isAgreedMarketing: Boolean) {
            // A stored value of 0 counts as "no agreement time recorded", so only the one-line
            // text is shown.
            val time = PreferenceUtils.getLong("PREF_AGREED_MARKETING_TIME", 0)
            val info = if (time != 0L) {
                val desc = BuddyApp.app.getString(R.string.settings_received_marketing_information)
                // Fills the `settings_updated` template with the stored millisecond time,
                // formatted using the pattern in `marketing_date_format`.
                val content = String.format(
                    BuddyApp.app.getString(R.string.settings_updated),
                    time.formatDate(BuddyApp.app.getString(R.string.marketing_date_format))
                )
                "$desc\n$content"
            } else {
                BuddyApp.app.getString(R.string.settings_received_marketing_information)
            }
            itemSwitchView.setContent(info)
            itemSwitchView.setToggle(isAgreedMarketing)
        }

        /**
         * These three adapters only set the toggle; the switch streams in `initializeView` see the
         * change and act on it only once `isChangeReady` allows.
         */
        @JvmStatic
        @BindingAdapter("app:isChatGroupPush")
        fun isChatGroupPush(itemSwitchView: ItemSwitchView, checkBox: Boolean) {
            itemSwitchView.setToggle(checkBox)
        }

        @JvmStatic
        @BindingAdapter("app:isReceivedPush")
        fun isReceivedPush(itemSwitchView: ItemSwitchView, isReceivedPush: Boolean) {
            itemSwitchView.setToggle(isReceivedPush)
        }

        @JvmStatic
        @BindingAdapter("app:previewPush")
        fun previewPush(itemSwitchView: ItemSwitchView, previewPush: Boolean) {
            itemSwitchView.setToggle(previewPush)
        }

        @JvmStatic
        @BindingAdapter("app:distanceUnit")
        fun distanceUnit(view: ItemServiceView, distanceUnit: String?) {
            // A null unit leaves the row's previous description in place rather than clearing it.
            when (distanceUnit != null) {
                true -> view.setDescText(distanceUnit)
                false -> {}
            }
        }

        @JvmStatic
        @BindingAdapter("app:themeType")
        fun theme(view: ItemServiceView, type: EnumApp.ThemeType?) {
            when (type != null) {
                // The label is resolved through the application context, not the view's context.
                true -> view.setDescText(BuddyApp.app.getString(type.typeStrRes))
                false -> {}
            }
        }

        @JvmStatic
        @BindingAdapter("app:chatThemeType")
        fun chatThemeType(view: ItemServiceView, type: EnumApp.ChatThemeType?) {
            when (type != null) {
                true -> view.setDescText(BuddyApp.app.getString(type.typeStrRes))
                false -> {}
            }
        }

        @JvmStatic
        @BindingAdapter("app:translate")
        fun translate(view: ItemServiceView, translate: String?) {
            // The bound value goes through `getSystemLanguageCode` here, and `checkTranslate` has
            // already passed it through the same function once.
            if (translate != null) {
                val code = getSystemLanguageCode(translate)
                val type = view.resources.getStringArray(R.array.translate_type)
                val code_type =
                    view.resources.getStringArray(R.array.translate_languagecode_type)
                // The result is the text shown as the row's description.
                val json = SystemUtils.getSearchToTarget(code, code_type, type)
                view.setDescText(json)
            }
        }
    }

    override val viewModel: SettingsViewModel by viewModel()

    override fun initializeView() {
        super.initializeView()

        // Paired with `unregister` in `onDestroy`; `onEventProfile` receives events only between
        // these two calls.
        EventBus.getDefault().register(this)

        with(binding) {

            // `checkedChanges` emits the current state as soon as it is subscribed, and
            // `isChangeReady` stops that first value from being sent as a change. `debounce` keeps
            // only the last state within 100 ms, and `observeOn` brings it back to the main thread
            // so the switches can be read safely.
            itemReceivedPush.switchCompat.checkedChanges().debounce(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                    when (viewModel.isChangeReady) {
                        // Only this switch's value is passed; `postSetNotification` reads the
                        // other two from their switches.
                        true -> postSetNotification(isReceivedPush = it)
                        false -> {}
                    }
                }.let { addToDisposable(it) }

            itemPreviewPush.switchCompat.checkedChanges().debounce(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                    when (viewModel.isChangeReady) {
                        true -> postSetNotification(previewPush = it)
                        false -> {}
                    }
                }.let { addToDisposable(it) }

            itemAppInfoPush.switchCompat.checkedChanges().debounce(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                    when (viewModel.isChangeReady) {
                        true -> postSetNotification(appInfoPush = it)
                        false -> {}
                    }
                }.let { addToDisposable(it) }

            // The marketing switch goes through `updateAgreement` rather than the notification
            // map.
            itemMarketingAgree.switchCompat.checkedChanges().debounce(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                    when (viewModel.isChangeReady) {
                        true -> viewModel.updateAgreement(Agreement.Contract.Marketing, it)
                        false -> {}
                    }
                }.let { addToDisposable(it) }

            // Seeds every displayed value from preferences before the click observers are
            // attached.
            viewModel.run {
                checkVipIcon()
                initMarketing()
                checkDistanceUnit()
                checkThemeType()
                checkChatThemeType()
                checkTranslate()

                // Each new profile value re-checks the VIP state, including values coming from
                // `onEventProfile`.
                myProfile.observe(this@SettingsActivity.lifecycleOwner) {
                    checkVipIcon()
                }

                clickBlockFriend.observe(this@SettingsActivity.lifecycleOwner) {
                    BlockFriendsActivity.startActivity(activity)
                }

                clickChangeNumber.observe(this@SettingsActivity.lifecycleOwner) {
                    SmsActivity.startActivity(activity, SmsActivity.Type.Change)
                }

                clickDistanceUnit.observe(this@SettingsActivity.lifecycleOwner) {
                    // An empty string is passed to the popup when no unit has been stored yet.
                    val unit = PreferenceUtils.getString("PREF_DISTANCE_UNIT", "")

                    PopupUtils.showDistanceUnitPopup(activity, supportFragmentManager, unit) {
                        Logger.d("select distance = $it")
                        // Sets the value directly on the main thread, persists it, and then posts
                        // `EBFriendRefresh(true)` so other subscribers can redraw with the new
                        // unit.
                        distanceUnit.value = it
                        PreferenceUtils.putString("PREF_DISTANCE_UNIT", it)
                        EventBus.getDefault().post(EBFriendRefresh(true))
                    }
                }

                clickTheme.observe(this@SettingsActivity.lifecycleOwner) {
                    // A null from preferences also falls back to `"DEFAULT"`.
                    val theme = PreferenceUtils.getString("PREF_THEME_TYPE", "DEFAULT")
                    val currentTheme = EnumApp.ThemeType.getType(theme ?: "DEFAULT")

                    PopupUtils.showThemePopup(
                        activity,
                        supportFragmentManager,
                        ThemeHelper.getThemeTypeStr(currentTheme)
                    ) { str ->
                        Logger.d("select themeType = $str")
                        // Matches the chosen localized label against each theme's string resource.
                        // Any label that doesn't match becomes `DEFAULT`, so the popup labels must
                        // match these resources exactly.
                        val themeType = when (str) {
                            getString(EnumApp.ThemeType.DEFAULT.typeStrRes) -> EnumApp.ThemeType.DEFAULT
                            getString(EnumApp.ThemeType.LIGHT_MODE.typeStrRes) -> EnumApp.ThemeType.LIGHT_MODE
                            getString(EnumApp.ThemeType.DARK_MODE.typeStrRes) -> EnumApp.ThemeType.DARK_MODE
                            else -> EnumApp.ThemeType.DEFAULT
                        }
                        themeType.let {
                            viewModel.themeType.value = it
                            PreferenceUtils.putString("PREF_THEME_TYPE", it.name)
                            // The theme is persisted before it is applied, so the stored value is
                            // already written when `applyTheme` runs.
                            ThemeHelper.applyTheme(it)
                        }
                    }
                }

                clickChatTheme.observe(this@SettingsActivity.lifecycleOwner) {
                    // Chat themes are VIP only; an expired VIP goes to the store instead
                    if ((viewModel.myProfile.value?.isVip ?: 0L).isOverTime()) {
                        VIPStoreActivity.startActivity(this@SettingsActivity)
                        return@observe
                    }
                    // Chat themes use the `PREF_NEW_CHAT_THEME_TYPE` key, separate from the app
                    // theme key.
                    val chatTheme =
                        PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT")
                    val currentTheme = EnumApp.ChatThemeType.getType(chatTheme ?: "DEFAULT")

                    PopupUtils.showChatThemePopup(
                        activity,
                        supportFragmentManager,
                        getString(currentTheme.typeStrRes)
                    ) { str ->
                        Logger.d("select themeType = $str")
                        // Uses the same label-to-enum matching as the app theme, with unmatched
                        // labels becoming `DEFAULT`. Unlike the app theme, nothing is applied
                        // here; the choice is only stored and published.
                        val themeType = when (str) {
                            getString(EnumApp.ChatThemeType.DEFAULT.typeStrRes) -> EnumApp.ChatThemeType.DEFAULT
                            getString(EnumApp.ChatThemeType.KAKAOTALK.typeStrRes) -> EnumApp.ChatThemeType.KAKAOTALK
                            getString(EnumApp.ChatThemeType.LINE.typeStrRes) -> EnumApp.ChatThemeType.LINE
                            getString(EnumApp.ChatThemeType.TELEGRAM.typeStrRes) -> EnumApp.ChatThemeType.TELEGRAM
                            else -> EnumApp.ChatThemeType.DEFAULT
                        }
                        themeType.let {
                            viewModel.chatThemeType.value = it
                            PreferenceUtils.putString("PREF_NEW_CHAT_THEME_TYPE", it.name)
                        }
                    }
                }

                clickTranslate.observe(this@SettingsActivity.lifecycleOwner) {

                    // The fallback is the uppercased system language passed through
                    // `getSystemLanguageCode`. The null check below applies the same fallback when
                    // the preference read returns null.
                    var checkedLang = PreferenceUtils.getString("PREF_TRANSLATE_LANGUAGE",
                        getSystemLanguageCode(SystemUtils.getLanguage().uppercase(Locale.getDefault())))

                    if (checkedLang == null) {
                        checkedLang =
                            getSystemLanguageCode(SystemUtils.getLanguage().uppercase(Locale.getDefault()))
                    }

                    val type = activity.resources.getStringArray(R.array.translate_type)
                    val code_type = activity.resources.getStringArray(R.array.translate_languagecode_type)

                    // The stored value goes through `getSystemLanguageCode` once more before the
                    // display-name lookup.
                    val coded_type = getSystemLanguageCode(checkedLang)

                    val checked = SystemUtils.getSearchToTarget(coded_type, code_type, type)

                    PopupUtils.showTranslatePopup(activity, supportFragmentManager, checked, {
                        // The array order is the reverse of the lookup above: that call maps a
                        // code to a display name, while this one maps the chosen name back to the
                        // code that gets stored.
                        val str = SystemUtils.getSearchToTarget(it,
                            activity.resources.getStringArray(R.array.translate_type),
                            activity.resources.getStringArray(R.array.translate_languagecode_type))
                        Logger.d("str = $str")
                        // The value is stored first and then posted, so the `app:translate`
                        // adapter redraws the row with the new language.
                        PreferenceUtils.putString("PREF_TRANSLATE_LANGUAGE", str)
                        selectTranslate.postValue(str)
                    })
                }

                clickLeave.observe(this@SettingsActivity.lifecycleOwner) {
                    // The reason popup opens with `leave_reason_msg_1` preselected.
                    PopupUtils.showLeaveReasonPopup(activity,
                        supportFragmentManager,
                        getString(R.string.leave_reason_msg_1)) { text, index ->
                        if (text == getString(R.string.leave_reason_msg_5)) {
                            // Choosing the `leave_reason_msg_5` entry opens a free-text popup. The
                            // typed text is sent with the index equal to the size of the
                            // `leave_reason` array; for example, a 5-entry array gives 5.
                            PopupUtils.showLeaveOtherPopup(supportFragmentManager, "", {
                                showLeavePopup(it, resources.getStringArray(R.array.leave_reason).toList().size)
                            })
                        } else {
                            // Converts the popup's 0-based position to the 1-based index that is
                            // sent; for example, the first reason, at position 0, is sent as 1.
                            showLeavePopup(text, index + 1)
                        }
                    }
                }

                // After the leave completes, local messages are deleted, the intro screen opens,
                // and this screen closes.
                isCompletedLeave.observe(this@SettingsActivity.lifecycleOwner) {
                    PopupUtils.showCompletedLeavePopup(activity, supportFragmentManager) {
                        deleteMessages()
                        IntroActivity.startActivity(activity)
                        finish()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops EventBus delivery before the activity goes away.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Back goes through `moveBack`, which finishes this screen.
     */
    override fun onBackPressed() = moveBack()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventProfile(event: EBProfile) {
        // If the binding has no `vm`, the event is ignored. Otherwise `postValue` queues it, and
        // the `myProfile` observer then refreshes the VIP icon.
        binding.vm?.myProfile?.postValue(event.profile)
    }

    override fun setDefaultAppBarView() = setDefaultAppBarView(binding.viewAppBarContainer)

    override fun moveBack() = finish()

    /**
     * Shows a confirmation popup with the rejoin notice; `leave` is called only from that popup's
     * callback.
     */
    private fun showLeavePopup(reason: String, index: Int) {
        PopupUtils.showLeavePopup(activity, ResourceUtils.getRejoinNotice(), supportFragmentManager) {
            viewModel.leave(reason, index)
        }
    }

    private fun checkVipIcon() {
        // A null profile or `isVip` counts as 0L. The icon follows the same `isOverTime` check
        // that sends a chat-theme tap to the VIP store.
        binding.isvChatTheme.setTitleIcon((viewModel.myProfile.value?.isVip ?: 0L).isOverTime())
    }

    private fun initMarketing() {
        // Without a stored preference, marketing counts as not agreed.
        val isAgreedMarketing = PreferenceUtils.getBoolean("PREF_AGREED_MARKETING", false)
        viewModel.isAgreedMarketing.postValue(isAgreedMarketing)
    }

    private fun checkDistanceUnit() {
        val arr = resources.getStringArray(R.array.distance_unit)

        // The default unit is the last entry of `distance_unit`. If that array is empty, nothing
        // is posted and the row keeps its layout text.
        when (arr.isNotEmpty()) {
            true -> PreferenceUtils.getString("PREF_DISTANCE_UNIT", arr.last())
                .let { viewModel.distanceUnit.postValue(it) }
            false -> {}
        }
    }

    private fun checkThemeType() {
        val arr = EnumApp.ThemeType.values()

        when (arr.isNotEmpty()) {
            // The default is the first enum constant's name, and a null read falls back to
            // `"DEFAULT"` before `getType`.
            true -> PreferenceUtils.getString("PREF_THEME_TYPE", arr.first().name).let {
                viewModel.themeType.postValue(EnumApp.ThemeType.getType(it ?: "DEFAULT"))
            }
            false -> {}
        }
    }

    private fun checkChatThemeType() {
        val arr = EnumApp.ChatThemeType.values()

        when (arr.isNotEmpty()) {
            true -> PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", arr.first().name).let {
                viewModel.chatThemeType.postValue(EnumApp.ChatThemeType.getType(it ?: "DEFAULT"))
            }
            false -> {}
        }
    }

    private fun checkTranslate() {
        var checkedLang = PreferenceUtils.getString("PREF_TRANSLATE_LANGUAGE",
            getSystemLanguageCode(SystemUtils.getLanguage().uppercase(Locale.getDefault())))

        if (checkedLang == null) {
            checkedLang = getSystemLanguageCode(SystemUtils.getLanguage().uppercase(Locale.getDefault()))
        }

        // The view model stores the value as it is; the `app:translate` adapter turns it into
        // display text.
        viewModel.selectTranslate.postValue(checkedLang)
    }

    // A null argument falls back to the current state of the matching switch
    private fun postSetNotification(
        isReceivedPush: Boolean? = null,
        previewPush: Boolean? = null,
        appInfoPush: Boolean? = null,
    ) {
        // Combines the value passed in with the current state of the other switches, so every
        // request carries all three flags.
        val isReceived = isReceivedPush ?: binding.itemReceivedPush.checked()
        val preview = previewPush ?: binding.itemPreviewPush.checked()
        // The badge flag comes from preferences, not from a switch, and is resent unchanged with
        // each request.
        val showExclamation = PreferenceUtils.getBoolean("PREF_SHOWING_BADGE", false)
        val appInfo = appInfoPush ?: binding.itemAppInfoPush.checked()

        // Builds one request map with four fixed keys: the three switch states plus the badge
        // flag.
        val params = mutableMapOf<String, Any>().apply {
            put("isReceivedPush", isReceived)
            put("previewPush", preview)
            put("isShowingBadge", showExclamation)
            put("appInfoPush", appInfo)
        }
        viewModel.setNotification(params)
    }
}
