/*
 * Shows the chat room list screen, with native ads mixed into it, and turns user actions and app
 * events into calls on a ChatViewModel. The view model is bound in onViewCreated, and onInitView
 * then wires LiveData observers that open popups, toggle the loading view and stop the
 * swipe-refresh spinner. EventBus events refresh rooms, cache room info, push a new profile or
 * scroll to the top. The per-row "more" menu first stores the chosen profile, nickname and photo
 * in fields. Later report, block, pin and exit actions read those fields.
 */
package kr.co.dalrino.buddy.ui.main.chat

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.orhanobut.logger.Logger

import java.util.Date

import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.core.EnumApp.ChatListType
import kr.co.dalrino.buddy.core.EnumApp.MoreViewType
import kr.co.dalrino.buddy.core.EnumApp.ReportType
import kr.co.dalrino.buddy.databinding.FragmentChatListBinding
import kr.co.dalrino.buddy.extensions.areNotificationsEnabled
import kr.co.dalrino.buddy.extensions.bindSetDrawable
import kr.co.dalrino.buddy.extensions.changeItem
import kr.co.dalrino.buddy.extensions.formatDate
import kr.co.dalrino.buddy.extensions.getColorCompat
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.extensions.updateItems
import kr.co.dalrino.buddy.fcm.MyFirebaseMessagingService
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.enums.Report
import kr.co.dalrino.buddy.models.eventbus.EBChatRefresh
import kr.co.dalrino.buddy.models.eventbus.EBChatRoomInfo
import kr.co.dalrino.buddy.models.eventbus.EBMainPageEvent
import kr.co.dalrino.buddy.models.eventbus.EBProfile
import kr.co.dalrino.buddy.models.eventbus.EBProfileReport
import kr.co.dalrino.buddy.models.responses.chat.RoomResponse
import kr.co.dalrino.buddy.ui.base.BaseActivity
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment.MyOnClickListener
import kr.co.dalrino.buddy.ui.base.BaseFragment
import kr.co.dalrino.buddy.ui.components.dialog.MoreChatDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.MoreDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.ReportSavedChatDialogFragment
import kr.co.dalrino.buddy.ui.main.etc.store.StoreActivity
import kr.co.dalrino.buddy.ui.profile.ProfileActivity
import kr.co.dalrino.buddy.utils.ChatRoomUtils
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.PreferenceUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChatListFragment : BaseFragment<FragmentChatListBinding>(R.layout.fragment_chat_list) {

    /**
     * Photo URL of the row whose "more" menu was opened last. Only its emptiness is used, passed
     * to ProfileActivity.
     */
    var chatPhoto: String? = null
    /**
     * Set only by showMorePopup. The report, block and single-room exit observers read it, so they
     * throw UninitializedPropertyAccessException if they fire before any "more" menu was opened.
     */
    lateinit var mProfile: Profile
    private lateinit var chatNickname: String
    /**
     * Starts true and is cleared by reloadSummaries. Being private and never set back to true, it
     * lets only the first of onInitView or onResume load the rooms per fragment instance.
     */
    private var needReload = true

    private var adapter: ChatListAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = getViewModel<ChatViewModel>()
        binding.fragment = this
        binding.lifecycleOwner = this.viewLifecycleOwner

        // Must be paired with the unregister in onDestroyView. EventBus throws if the same
        // subscriber registers twice, which would happen if the view were recreated without
        // unregistering.
        EventBus.getDefault().register(this)

        onInitView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Native ads hold resources until destroyed, so every ad loaded into the view model's list
        // is released together with the view.
        binding.vm?.nativeAdList?.value?.forEach { nativeAd ->
            nativeAd.destroy()
        }
    }

    override fun onInitView() {
        // Passes true for the first load. receivedMessage passes false and afterSuccessReport uses
        // the default.
        binding.vm?.initialize(true)
        setNativeAd()
        setRecyclerView()
        setSwipeToRefresh()
        // On the first view creation this loads the rooms and clears needReload, so the onResume
        // that follows skips its own reload.
        if (needReload) {
            reloadSummaries()
        }

        binding.vm?.let { viewModel ->
            viewModel.failureMessage.observe(viewLifecycleOwner) {
                failureMessage(it)
            }

            viewModel.expireToken.observe(viewLifecycleOwner) {
                baseExpireToken(it)
            }

            // Any profile change, including one posted by onEventProfile, reruns updateNativeAds
            // over the current chat list.
            viewModel.myProfile.observe(viewLifecycleOwner) {
                binding.vm?.chatList?.value = binding.vm?.updateNativeAds(binding.vm?.chatList?.value)
            }

            viewModel.goToBlocked.observe(viewLifecycleOwner) {
                moveToBlocked(it)
            }

            viewModel.goToDeactivated.observe(viewLifecycleOwner) {
                moveToDeactivated(it)
            }

            viewModel.goToReportDeactivated.observe(viewLifecycleOwner) {
                moveToReportDeactivated(it)
            }

            viewModel.count.observe(viewLifecycleOwner) {
            }

            // Any mode change clears every row's check mark in place and reposts the same list.
            // postValue delivers it on a later main-thread pass.
            viewModel.mode.observe(viewLifecycleOwner) { mode ->
                viewModel.chatList.value?.let { list ->
                    list.map {
                        it.isChecked = false
                    }
                    viewModel.chatList.postValue(list)
                }
                // Pull-to-refresh is turned off while rows are being selected in Edit mode and
                // turned back on in any other mode.
                if (mode == ChatViewModel.Mode.Edit) {
                    binding.swipeRefreshDefaultLayout?.isEnabled = false
                } else {
                    binding.swipeRefreshDefaultLayout?.isEnabled = true
                }

            }

            viewModel.clear.observe(viewLifecycleOwner) {
                adapter?.selected(false)
            }

            viewModel.onDataProgress.observe(viewLifecycleOwner) {
                Logger.d("isShow = $it")
                if (it) {
                    binding.loading.loading.show()
                } else {
                    binding.loading.loading.gone()
                }
            }

            // Marks or unmarks all rows to match the flag, mutating the items and reposting the
            // list, as the mode observer does.
            viewModel.isSelectedAll.observe(viewLifecycleOwner) { isSelectedAll ->
                viewModel.chatList.value?.let { list ->
                    list.map {
                        it.isChecked = isSelectedAll
                    }
                    viewModel.chatList.postValue(list)
                }
            }

            // The arrival of any chat list, whether from a pull-to-refresh or another load, ends
            // the refresh spinner if it is showing.
            viewModel.chatList.observe(viewLifecycleOwner) {
                if (binding.swipeRefreshDefaultLayout.isRefreshing) {
                    binding.swipeRefreshDefaultLayout.isRefreshing = false
                }
            }

            viewModel.failureReport.observe(viewLifecycleOwner) {
                activity?.let { activity ->
                    PopupUtils.showConfirmPopup(
                        activity.supportFragmentManager,
                        requireContext(),
                        it
                    )
                }
            }

            // Multi-room exit: after confirmation, deletes the selected rooms through deleteRooms.
            // The single-room exit below uses deleteRoom with mProfile instead.
            viewModel.showExitChatsPopup.observe(viewLifecycleOwner) {
                showExitChatPopup({
                    viewModel.deleteRooms()
                    return@showExitChatPopup
                })
            }

            viewModel.isSuccessDeleteRoom.observe(viewLifecycleOwner) {
                Logger.d("tester chatlistfragment isSuccessDeleteRoom")
                viewModel.onSuccessDeleteRoom()
            }

            // Opens the saved-chat notice. When it is confirmed, the same ReportType is passed
            // back and routed to the report popup or the block popup. Any other type does nothing.
            viewModel.showSaveChatPopup.observe(viewLifecycleOwner) { type ->
                showSaveChatPopup(type) { type ->
                    when (type) {
                        ReportType.Report -> {
                            viewModel.showReportPopup.call()
                        }
                        ReportType.Block -> {
                            viewModel.showBlockPopup.call()
                        }
                        else -> {

                        }
                    }
                }
            }

            // The chosen list key is converted with Report.getKey and sent together with the free
            // text, which is null unless "Other" was picked.
            viewModel.showReportPopup.observe(viewLifecycleOwner) {
                showReportPopup { key, text ->
                    viewModel.report(mProfile, Report.getKey(key), text)
                }
            }

            // The block popup shows chatNickname and blocks mProfile, both taken from the last
            // showMorePopup call.
            viewModel.showBlockPopup.observe(viewLifecycleOwner) {
                activity?.let { activity ->
                    PopupUtils.showBlockPopup(
                        requireContext(),
                        activity.supportFragmentManager,
                        chatNickname
                    ) {
                        viewModel.block(mProfile)
                    }
                }
            }

            // After the toast, afterSuccessReport reinitializes the view model so the list
            // reflects the report.
            viewModel.showSuccessReportToast.observe(viewLifecycleOwner) { message ->
                (requireActivity() as BaseActivity<*, *>).showToast(message)
                afterSuccessReport()
            }

            // Single-room exit: deletes the room of the profile stored by showMorePopup.
            viewModel.showExitChatPopup.observe(viewLifecycleOwner) {
                showExitChatPopup({
                    viewModel.deleteRoom(mProfile.index)
                    return@showExitChatPopup
                })
            }

            // Confirming the insufficient-points popup opens the store screen.
            viewModel.unavailablePoint.observe(viewLifecycleOwner) {
                activity?.let { activity ->
                    PopupUtils.showUnavailablePointPopup(
                        requireContext(), activity.supportFragmentManager
                    ) {
                        StoreActivity.startActivity(requireContext())
                    }
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()

        // The profile is fetched again unless the view model already holds one whose nickname is
        // non-empty. A null profile or an empty nickname both trigger getProfile.
        var needProfile = true
        binding.vm?.myProfile?.value?.let {
            if (binding.vm?.myProfile?.value?.nickname.isNullOrEmpty().not()) {
                needProfile = false
            }
        }

        if (needProfile) {
            binding.vm?.getProfile()
        }

        if (needReload) {
            reloadSummaries()
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        Logger.d("interestreceive setMenuVisibility menuVisible = $menuVisible")
        // The check only runs when this page becomes visible and only on Android 13 or later,
        // where posting notifications needs a runtime permission.
        if (menuVisible && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val currentDate = Date().time.formatDate("yyyyMMdd")
            val checkDate = PreferenceUtils.getString("PREF_ALARM_NOT_SHOWING", "yyyyMMdd")
            // Both values use the yyyyMMdd format, so they differ only on a different calendar
            // day. A null stored value skips the check.
            if (checkDate != null && currentDate != checkDate) {
                if (requireContext().areNotificationsEnabled().not()) {
                    activity?.let { fragmentManager ->
                        PopupUtils.showPermissionAlarm(
                            requireContext(),
                            fragmentManager.supportFragmentManager,
                            onClick = {
                                Logger.d("chatlistfragment alarm on")
                            })
                        // Today's date is saved only when the popup is actually shown, so it
                        // appears at most once per day while notifications stay off.
                        PreferenceUtils.putString("PREF_ALARM_NOT_SHOWING", Date().time.formatDate("yyyyMMdd"))
                    }
                }
            }
        }
    }

    /**
     * Reselecting the chat tab scrolls the list back to the first row. Other pages and a first
     * selection are ignored, and any exception is logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainPage(mainPageEvent: EBMainPageEvent) {
        try {
            val page = mainPageEvent.page
            val reselected = mainPageEvent.isReselected
            Logger.d("chatlistfragment onEventMainPage = $page reselected = $reselected")
            when (page) {
                EnumApp.MainPage.CHAT -> {
                    if (reselected) {
                        binding.rvChat.scrollToPosition(0)
                    }
                }
                else -> {
                }
            }

        } catch (e: Exception) {
            Logger.e("crash onEventMainPage e = $e")
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onEventProfileReport(event: EBProfileReport) {
        Logger.d("chatlistfragment idx = ${event.memberId}")
        binding.vm?.getRooms()
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onEventRefresh(event: EBChatRefresh) {
        Logger.d("ChatListFragment event = ${event.memberId}")
        // Looks for a cached room whose user index equals the event's member. If there is no cache
        // at all, the elvis branch falls back to a full getRooms.
        ChatRoomUtils.getRoomInfos()?.let { roomInfos ->
            val isExist = if (roomInfos.any { roomInfo -> roomInfo.user.index == event.memberId }) {
                roomInfos.first { roomInfo -> roomInfo.user.index == event.memberId }
            } else {
                null
            }
            Logger.d("tester ChatListFragment event isExist = ${isExist != null} event.memberId = ${event.memberId} event.isRead = ${event.isRead}")
            // A partial update through getRoomsIndex needs both a cached room and a positive
            // member index. For example, memberId 0 or an uncached member reloads every room.
            if (isExist != null && event.memberId > 0) {
                binding.vm?.getRoomsIndex(
                    event.memberId,
                    event.isNewMessage,
                    event.isRead,
                    isExist.chatListType
                )
            } else {
                binding.vm?.getRooms()
            }
        } ?: run {
            binding.vm?.getRooms()
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onEventChatRoomInfo(event: EBChatRoomInfo) {
        try {
            // Fills the cache that onEventRefresh reads. Until this runs, refresh events fall back
            // to full reloads.
            ChatRoomUtils.setChatRoomInfos(event.items)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onEventProfile(event: EBProfile) {
        // postValue updates the profile asynchronously, and the myProfile observer then reapplies
        // native ads to the list.
        binding.vm?.myProfile?.postValue(event.profile)
    }

    /**
     * The argument is ignored: the base class is always told that this screen is the Chat view
     * type.
     */
    override fun setPushViewType(viewType: MyFirebaseMessagingService.Companion.ViewType) {
        super.setPushViewType(MyFirebaseMessagingService.Companion.ViewType.Chat)
    }

    /**
     * A failure popup closes the whole host activity, not just this fragment.
     */
    override fun afterFailurePopup() {
        activity?.finish()
    }

    private fun afterSuccessReport() {
        binding.vm?.initialize()
    }

    override fun receivedMessage(
        index: Int?,
        title: String?,
        message: String?,
        sequence: Int?,
        badge: Int,
        type: String?
    ) {
        Logger.d("ChatListFragment receivedMessage")
        // A pushed message reinitializes the view model with isFirst false rather than reloading
        // through needReload.
        binding.vm?.initialize(isFirst = false)
    }

    private fun setRecyclerView() {
        binding.swipeRefreshDefaultLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.red_orange
            )
        )
        // First callback: the tapped row is merged into the list with changeItem. The cast
        // requires chatList to hold a non-null MutableList. Second callback: opens the row's
        // "more" menu.
        binding.rvChat.adapter = ChatListAdapter(binding.vm, requireContext(), { chatItem ->
            binding.vm?.chatList?.value =
                changeItem(chatItem, binding.vm?.chatList?.value as MutableList<RoomResponse>)
        }, { isPhotoUnavailable, profile, nickname, photoUrl, type ->
            val pinStr = if (type == ChatListType.PINNED) {
                getString(R.string.unpin_chat)
            } else {
                getString(R.string.pin_chat)
            }
            // Opens the detail menu with export hidden and pin shown. The label is "unpin" for
            // PINNED rows and "pin" otherwise, and the pin listener later decides the action from
            // that label.
            showMorePopup(
                isPhotoUnavailable,
                profile,
                nickname,
                photoUrl,
                MoreViewType.Default,
                false, true,
                pinStr = pinStr,
            )
        })
    }

    private fun setSwipeToRefresh() {
        // A pull-to-refresh always calls getRooms. Clearing needReload again has no further
        // effect.
        binding.swipeRefreshDefaultLayout.setOnRefreshListener {
            reloadSummaries()
        }
    }

    private fun setNativeAd() {
        // Counts the ads delivered by this loader only. It is local, so every view creation starts
        // again from 0.
        var adCount = 0
        // Each delivered ad is merged into the view model's list with updateItems. The cast throws
        // if nativeAdList holds null rather than an ArrayList.
        val adLoader = AdLoader.Builder(requireContext(), getString(R.string.ad_native_room_list_id)).forNativeAd { ad ->
            binding.vm?.nativeAdList?.value =
                arrayListOf(ad).updateItems(binding.vm?.nativeAdList?.value as ArrayList<NativeAd>, 2)

            // With five ads requested, the chat list is rebuilt with updateNativeAds only from the
            // fifth delivered ad on. If fewer arrive, the myProfile observer is the other path
            // that applies them.
            adCount++
            if (adCount > 4) {
                binding.vm?.chatList?.value = binding.vm?.updateNativeAds(binding.vm?.chatList?.value)
            }
        }

        // Video ads are configured to start with sound on.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(false)
            .build()

        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

        adLoader.withNativeAdOptions(adOptions)

        // Failures are only logged with their domain, code and message. No retry is made, and ads
        // that did load stay in the list.
        adLoader.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                val error =
                    """
           domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}
          """"
                Logger.d("onAdFailedToLoad $error")
            }
        }).build().loadAds(AdManagerAdRequest.Builder().build(), 5)
    }

    private fun reloadSummaries() {
        // The flag is cleared before the request, so a reload started here is not repeated by a
        // later onResume.
        needReload = false
        binding.vm?.getRooms()
    }

    /**
     * Confirm/cancel popup with the exit texts. The handler runs only on the OK action, and
     * nothing is shown if the fragment has no activity.
     */
    private fun showExitChatPopup(handler: () -> Unit) {
        activity?.let {
            val title = getString(R.string.conversation_popup_exit_message)
            val message = getString(R.string.conversation_popup_exit_description)
            val cancelString = getString(R.string.cancel)
            val okText = getString(R.string.conversation_exit)

            PopupUtils.showDefaultPopup(
                it.supportFragmentManager,
                title,
                message,
                null,
                okText,
                cancelString,
                onClick = { handler.invoke() })
        }
    }

    /**
     * Stores the profile, nickname and photo before any dialog opens, because every later menu
     * action reads these fields rather than its own arguments. Default opens the detailed chat
     * menu, Profile opens the short report/block menu, and other view types only store the fields.
     */
    fun showMorePopup(
        unregister: Boolean = false,
        profile: Profile,
        nickname: String,
        photo: String?,
        viewType: MoreViewType = MoreViewType.Default,
        showExportChat: Boolean = true,
        showPin: Boolean = false,
        pinStr: String = "",
        exportChatHandler: (() -> Unit)? = null,
    ) {
        mProfile = profile
        chatNickname = nickname
        chatPhoto = photo
        when (viewType) {
            MoreViewType.Default -> {
                showDetailMorePopup(
                    unregister,
                    showExportChat = showExportChat,
                    showPin = showPin,
                    pinStr = pinStr,
                    exportChatHandler,
                )
            }
            MoreViewType.Profile -> {
                showDefaultMorePopup()
            }
            else -> {
            }
        }
    }

    private fun showDetailMorePopup(unregister: Boolean,
                                    showExportChat: Boolean = false,
                                    showPin: Boolean = false,
                                    pinStr: String = "",
                                    exportChatHandler: (() -> Unit)? = null) {
        // The dialog title is the nickname in single quotes. An empty nickname or an unregistered
        // user shows the "unknown" text instead.
        activity?.let { activity ->
            val title: String = if (chatNickname.isNotEmpty() && !unregister) {
                chatNickname
            } else {
                getString(R.string.conversation_unknown)
            }

            val moreChatDialogFragment = MoreChatDialogFragment.newInstance(
                false,
                showExportChat,
                showPin,
                pinStr,
                "'$title'"
            )

            // The first action opens the profile screen. For an unregistered user it shows a
            // failure popup instead.
            moreChatDialogFragment.setMyOnClickListener(object : MyOnClickListener {
                override fun onClick(obj: Any?) {
                    if (unregister) {
                        PopupUtils.showFailureProfilePopup(requireContext(), activity.supportFragmentManager)
                    } else {
                        ProfileActivity.startActivity(
                            requireContext(),
                            mProfile.index,
                            chatPhoto.isNullOrEmpty()
                        )
                    }
                }
            })

            moreChatDialogFragment.setTwoClickListener(object : MyOnClickListener {
                override fun onClick(obj: Any?) {
                    exportChatHandler?.invoke()
                }
            })

            // Pin or unpin is chosen by comparing the label passed in with the pin_chat string.
            // The label text therefore decides the request, for mProfile's index.
            moreChatDialogFragment.setThreeClickListener(object : MyOnClickListener {
                override fun onClick(obj: Any?) {
                    Logger.d("onPin")
                    if (pinStr == getString(R.string.pin_chat)) {
                        binding.vm?.putChatRoomPin(mProfile.index)
                    } else {
                        binding.vm?.deleteChatRoomPin(mProfile.index)
                    }
                }
            })

            // Report and block, here and in the short menu, both call report with their type. The
            // showSaveChatPopup observer later routes that type to the matching popup.
            moreChatDialogFragment.setFourClickListener(object : MyOnClickListener {
                override fun onClick(obj: Any?) {
                    binding.vm?.report(ReportType.Report, mProfile.index)
                }
            })

            moreChatDialogFragment.setFiveClickListener(object : MyOnClickListener {
                override fun onClick(obj: Any?) {
                    binding.vm?.report(ReportType.Block, mProfile.index)
                }
            })

            // Triggers the single-room exit observer, which confirms and then deletes mProfile's
            // room.
            moreChatDialogFragment.setSixClickListener(object : MyOnClickListener {
                override fun onClick(obj: Any?) {
                    binding.vm?.showExitChatPopup?.call()
                }
            })

            moreChatDialogFragment.show(
                activity.supportFragmentManager,
                "MoreChatDialogFragment"
            )
        }
    }

    /**
     * Short menu with only report and block actions, titled with the quoted nickname.
     */
    private fun showDefaultMorePopup() {
        activity?.let { activity ->
            val moreDialogFragment = MoreDialogFragment.newInstance(
                false,
                "'" + chatNickname + "'"
            )

            moreDialogFragment.setMyOnClickListener(object : MyOnClickListener {
                override fun onClick(obj: Any?) {
                    binding.vm?.report(ReportType.Report, mProfile.index)
                }
            })

            moreDialogFragment.setTwoClickListener(object : MyOnClickListener {
                override fun onClick(obj: Any?) {
                    binding.vm?.report(ReportType.Block, mProfile.index)
                }
            })

            moreDialogFragment.show(
                activity.supportFragmentManager,
                "MoreDialogFragment"
            )
        }
    }

    /**
     * The type given here is handed back unchanged to the handler when the dialog's main button is
     * clicked.
     */
    private fun showSaveChatPopup(type: ReportType? = null, handler: (type: ReportType?) -> Unit) {
        activity?.let { activity ->
            val reportSavedChatDialogFragment = ReportSavedChatDialogFragment.newInstance(false)

            reportSavedChatDialogFragment.setMyOnClickListener(object : MyOnClickListener {
                override fun onClick(obj: Any?) {
                    handler.invoke(type)
                }
            })

            reportSavedChatDialogFragment.show(
                activity.supportFragmentManager,
                "ReportSavedChatDialogFragment"
            )
        }
    }

    private fun showReportPopup(handler: (key: String, text: String?) -> Unit) {
        val array = resources.getStringArray(R.array.reports)
        val items = array.toList()
        activity?.let {
            val title = getString(R.string.select_report_title)

            // Options come from the reports string array. Only a key that maps to Report.Other
            // opens a text input, whose text is passed on; every other key passes null text.
            PopupUtils.showSelectedPopup(it.supportFragmentManager, title, null, getString(R.string.report), null, items, { key, position ->
                if (Report.Other.key == Report.getKey(key)) {
                    // Report other입력 팝업
                    PopupUtils.showInputReportPopup(it.supportFragmentManager) { text ->
                        handler.invoke(key, text)
                    }
                } else {
                    handler.invoke(key, null)
                }
            })
        }
    }

    /**
     * Returns null when no view model is bound or no mode has been set.
     */
    fun getMode(): ChatViewModel.Mode? {
        return binding.vm?.mode?.value
    }

    /**
     * Routes the change through the view model, so the mode observer clears selections and toggles
     * pull-to-refresh.
     */
    fun setMode(mode: ChatViewModel.Mode) {
        binding.vm?.setMode(mode)
    }

    companion object {
        /**
         * A null room leaves the view untouched, so a recycled row keeps its previous state.
         * Otherwise the branches are checked in order, and unread messages take priority over the
         * reply label.
         */
        @BindingAdapter("app:bindUnread")
        @JvmStatic
        fun bindUnread(textView: TextView, chatItem: RoomResponse?) {
            chatItem?.let { chatItem ->
                when {
                    chatItem.unReadCount > 0 -> {
                        // Counts from 1 to 99 are shown as is; 100 or more show "99+". The badge
                        // has white text on a red-orange drawable.
                        textView.text =
                            if (chatItem.unReadCount >= 100) {
                                "99+"
                            } else {
                                chatItem.unReadCount.toString()
                            }

                        textView.setTextColor(textView.context.getColorCompat(R.color.white))

                        textView.bindSetDrawable(
                            null,
                            ContextCompat.getColor(
                                textView.context,
                                R.color.red_orange
                            ),
                            16,
                            null,
                            null,
                            null,
                            null,
                            1
                        )

                        textView.show()
                    }
                    // Without unread messages, a room whose last message was received shows the
                    // reply label. A room with no messages or a last message in another direction
                    // hides the badge.
                    chatItem.messages?.lastOrNull()?.direction?.let { direction ->
                        Message.Direction.getType(direction)
                    } == Message.Direction.Receive -> {
                        // Unregistered users, a last message of type Quit, and deleted rooms hide
                        // the label even though the last message was received.
                        if (chatItem.unregister || Message.Type.getType(
                                chatItem.messages?.last()?.type
                            ) == Message.Type.Quit || chatItem.inDeleted
                        ) {
                            textView.gone()
                        } else {
                            textView.text =
                                textView.context.getString(R.string.chat_message_reply)

                            textView.setTextColor(textView.context.getColorCompat(R.color.pale_salmon))
                            textView.bindSetDrawable(
                                null,
                                ContextCompat.getColor(
                                    textView.context,
                                    R.color.very_light_pink
                                ),
                                16,
                                null,
                                null,
                                null,
                                null,
                                1
                            )
                            textView.show()
                        }
                    }
                    else -> {
                        textView.gone()
                    }
                }
            }
        }

        /**
         * GONE rather than INVISIBLE, so the hidden guide takes no layout space.
         */
        @BindingAdapter("app:visibilityGuide")
        @JvmStatic
        fun visibilityGuide(view: View, showGuide: Boolean) {
            view.visibility = if (showGuide) View.VISIBLE else View.GONE
        }

        @BindingAdapter(value = ["app:isSelectedAll", "app:count"])
        @JvmStatic
        fun isSelectedAll(textView: TextView, isSelectedAll: Boolean, count: Int) {
            // The label offers "deselect" when all rows are selected or when count is above 0; for
            // example, count 3 with isSelectedAll false still shows "deselect". Only a count of 0
            // offers "select all".
            textView.text = if (isSelectedAll) {
                BuddyApp.app.getString(R.string.conversation_deselected)
            } else {
                if(count > 0) {
                    BuddyApp.app.getString(R.string.conversation_deselected)
                } else {
                    BuddyApp.app.getString(R.string.conversation_selected_all)
                }
            }
        }

        @BindingAdapter("app:showNoti")
        @JvmStatic
        fun showNoti(imageView: ImageView, showNoti: Boolean?) {
            // The image is hidden when the flag is true and shown when it is false. A null flag
            // leaves the current visibility unchanged.
            showNoti?.let {
                if (it) {
                    imageView.gone()
                } else {
                    imageView.show()
                }
            }
        }
    }

}
