/*
 * Serves as the base for activities that open a "more" menu about another user and then run the
 * report, block, exit-chat and low-point popups that follow from it. showMorePopup stores the
 * target profile, nickname and photo in fields, then opens one of three dialog variants chosen by
 * the view type. The dialog buttons call into the view model, which emits LiveData events that the
 * observers registered in initializeView turn into further popups. Those observers and listeners
 * read mProfile and chatNickname, so showMorePopup must have run before any such event fires, or
 * reading the lateinit fields throws.
 */
package kr.co.dalrino.buddy.ui.main

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.orhanobut.logger.Logger
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.location.LocationBaseActivity
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.enums.Report
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.MoreChatDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.MoreDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.MoreFeedDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.ReportSavedChatDialogFragment
import kr.co.dalrino.buddy.ui.main.etc.store.StoreActivity
import kr.co.dalrino.buddy.ui.profile.ProfileActivity
import kr.co.dalrino.buddy.utils.PopupUtils

/**
 * The view model is a BaseMoreViewModel, so every observer and menu action reaches the
 * BaseMessageViewModel members through it.
 */
abstract class BaseMoreActivity<B : ViewDataBinding, VM : BaseMoreViewModel>(
    @LayoutRes layoutResId: Int,
) : LocationBaseActivity<B, VM>(layoutResId) {

    /**
     * Only used to tell the profile screen whether the user has a photo; null and an empty string
     * both count as no photo.
     */
    private var chatPhoto: String? = null
    /**
     * Set by showMorePopup and read by the block popup and by every dialog variant as its
     * displayed name.
     */
    private lateinit var chatNickname: String

    /**
     * The user that report, block, deleteRoom and the profile screen act on; it is replaced on
     * every showMorePopup call.
     */
    lateinit var mProfile: Profile

    /**
     * Calls the parent setup first, then registers each observer once against lifecycleOwner.
     */
    override fun initializeView() {
        super.initializeView()

        // Report/block popups live on the message view model

        viewModel.showSaveChatPopup.observe(lifecycleOwner) {
            // The save-chat dialog hands back the same ReportType it was given. Report then chains
            // to the reason list and Block to the block confirmation, while any other value,
            // including null, does nothing.
            showSaveChatPopup(it) {
                when (it) {
                    EnumApp.ReportType.Report -> viewModel.showReportPopup.call()
                    EnumApp.ReportType.Block -> viewModel.showBlockPopup.call()
                    else -> {}
                }
            }
        }

        viewModel.showReportPopup.observe(lifecycleOwner) {
            // The chosen label goes through Report.getKey, so the view model receives a key rather
            // than display text; content is null unless the free-text path was taken.
            showReportPopup { report, content ->
                viewModel.report(mProfile, Report.getKey(report), content)
            }
        }

        viewModel.showBlockPopup.observe(lifecycleOwner) {
            PopupUtils.showBlockPopup(
                activity,
                supportFragmentManager,
                chatNickname
            ) {
                viewModel.block(mProfile)
            }
        }

        viewModel.showSuccessReportToast.observe(lifecycleOwner) {
            // The message is force-unwrapped, so a null value on this event throws before the
            // afterSuccessReport hook can run.
            showToast(it!!)
            afterSuccessReport()
        }

        viewModel.showExitChatPopup.observe(lifecycleOwner) {
            showExitChatPopup {
                // Confirming the exit deletes the room using the stored profile's index.
                viewModel.deleteRoom(mProfile.index)
            }
        }

        viewModel.unavailablePoint.observe(lifecycleOwner) {
            // Confirming this popup opens the store screen.
            PopupUtils.showUnavailablePointPopup(
                activity,
                supportFragmentManager,
            ) {
                StoreActivity.startActivity(activity)
            }
        }
    }

    /**
     * Empty by default; subclasses override it to react after the success toast is shown.
     */
    open fun afterSuccessReport() {}

    fun showExitChatPopup(handler: () -> Unit) {
        PopupUtils.showDefaultPopup(
            supportFragmentManager = supportFragmentManager,
            title = getString(R.string.conversation_popup_exit_message),
            description = getString(
                R.string.conversation_popup_exit_description,
            ),
            confirmButtonTitle = getString(R.string.conversation_exit),
            cancelButtonTitle = getString(R.string.cancel),

            confirmButtonClickListener = { handler() }
        )
    }

    /**
     * The fields are assigned before any dialog opens, so listeners that fire later act on this
     * target. For example, the Profile view type opens MoreDialogFragment with only report and
     * block, and it ignores unregister and the export arguments. FEED uses unregister only.
     */
    fun showMorePopup(
        unregister: Boolean = false,
        profile: Profile,
        nickname: String,
        photo: String?,
        viewType: EnumApp.MoreViewType = EnumApp.MoreViewType.Default,
        showExportChat: Boolean = true,
        exportChatHandler: (() -> Unit)? = null,
    ) {
        mProfile = profile
        chatNickname = nickname
        chatPhoto = photo
        when (viewType) {
            EnumApp.MoreViewType.Default ->
                showDetailMorePopup(
                    unregister,
                    showExportChat,
                    exportChatHandler
                )

            EnumApp.MoreViewType.Profile -> showDefaultMorePopup()
            EnumApp.MoreViewType.FEED -> showMoreFeedPopup(unregister)
        }
    }

    /**
     * Button mapping: one opens the profile, two runs the export handler, three logs, four starts
     * a report, five starts a block and six asks to exit. Here showExportChat defaults to false,
     * while showMorePopup passes true unless it is told otherwise.
     */
    private fun showDetailMorePopup(
        unregister: Boolean,
        showExportChat: Boolean = false,
        exportChatHandler: (() -> Unit)? = null,
    ) {
        val dialog = MoreChatDialogFragment.newInstance(
            cancelLabel = false,
            showExportChat = showExportChat,
            nickname = chatNickname,
        )

        dialog.setMyOnClickListener(
            object : BaseDialogFragment.MyOnClickListener {
                override fun onClick(data: Any?) {
                    // For an unregistered user, a failure popup replaces opening the profile
                    // screen; otherwise the profile index and a no-photo flag are passed along.
                    if (unregister) {
                        PopupUtils.showFailureProfilePopup(activity, supportFragmentManager)
                    } else {
                        ProfileActivity.startActivity(
                            activity,
                            mProfile.index,
                            chatPhoto.isNullOrEmpty()
                        )

                    }
                }
            }
        )

        dialog.setTwoClickListener(
            object : BaseDialogFragment.MyOnClickListener {
                override fun onClick(data: Any?) {
                    exportChatHandler?.invoke()
                }
            }
        )
        dialog.setThreeClickListener(
            object : BaseDialogFragment.MyOnClickListener {
                override fun onClick(data: Any?) {
                    Logger.d("onPin")
                }
            }
        )
        dialog.setFourClickListener(
            object : BaseDialogFragment.MyOnClickListener {
                override fun onClick(data: Any?) {
                    // This two-argument report overload takes the type and the profile index. It
                    // differs from the three-argument call in the report observer, which carries
                    // the chosen reason.
                    viewModel.report(EnumApp.ReportType.Report, mProfile.index)
                }
            }
        )
        dialog.setFiveClickListener(
            object : BaseDialogFragment.MyOnClickListener {
                override fun onClick(data: Any?) {
                    viewModel.report(EnumApp.ReportType.Block, mProfile.index)
                }
            }
        )
        dialog.setSixClickListener(
            object : BaseDialogFragment.MyOnClickListener {
                override fun onClick(data: Any?) {
                    viewModel.showExitChatPopup.call()
                }
            }
        )

        // The tag string passed to show is the name the fragment manager records for this dialog.
        dialog.show(supportFragmentManager, "MoreChatDialogFragment")
    }

    private fun showDefaultMorePopup() {
        // Unlike the chat dialog, the nickname here is wrapped in single quotes. For example, a
        // nickname of abc is shown as 'abc'.
        val dialog = MoreDialogFragment.newInstance(
            cancelLabel = false,
            nickname = "'$chatNickname'",
        )

        dialog.setMyOnClickListener(
            object : BaseDialogFragment.MyOnClickListener {
                override fun onClick(data: Any?) {
                    viewModel.report(EnumApp.ReportType.Report, mProfile.index)
                }
            }
        )

        dialog.setTwoClickListener(
            object : BaseDialogFragment.MyOnClickListener {
                override fun onClick(data: Any?) {
                    viewModel.report(EnumApp.ReportType.Block, mProfile.index)
                }
            }
        )
        dialog.show(supportFragmentManager, "MoreDialogFragment")
    }

    private fun showMoreFeedPopup(
        unregister: Boolean
    ) {
        // Button one behaves like the chat dialog's profile button, with the same unregister
        // check. Button two starts a report and button three a block.
        val dialog = MoreFeedDialogFragment.newInstance(
            cancelLabel = false,
            nickname = "'$chatNickname'",
        )

        dialog.setMyOnClickListener(
            object : BaseDialogFragment.MyOnClickListener {
                override fun onClick(data: Any?) {
                    if (unregister) {
                        PopupUtils.showFailureProfilePopup(activity, supportFragmentManager)
                    } else {
                        ProfileActivity.startActivity(
                            activity,
                            mProfile.index,
                            chatPhoto.isNullOrEmpty()
                        )

                    }
                }
            }
        )

        dialog.setTwoClickListener(
            object : BaseDialogFragment.MyOnClickListener {
                override fun onClick(data: Any?) {
                    viewModel.report(EnumApp.ReportType.Report, mProfile.index)
                }
            }
        )
        dialog.setThreeClickListener(
            object : BaseDialogFragment.MyOnClickListener {
                override fun onClick(data: Any?) {
                    viewModel.report(EnumApp.ReportType.Block, mProfile.index)
                }
            }
        )

        dialog.show(supportFragmentManager, "MoreFeedDialogFragment")
    }

    /**
     * The handler receives the type captured when the dialog was created and ignores the dialog's
     * own click data. With the default null, confirming does nothing further in the observer
     * above.
     */
    private fun showSaveChatPopup(
        type: EnumApp.ReportType? = null,
        handler: (type: EnumApp.ReportType?) -> Unit,
    ) {
        val dialog = ReportSavedChatDialogFragment.newInstance(danger = false)
        dialog.setMyOnClickListener(
            object : BaseDialogFragment.MyOnClickListener {
                override fun onClick(data: Any?) {
                    handler(type)
                }
            }
        )
        dialog.show(supportFragmentManager, "ReportSavedChatDialogFragment")
    }

    private fun showReportPopup(handler: (String, String?) -> Unit) {
        // The reasons come from a string array resource, so the selected value is a display label
        // and is only mapped to a key in the observer.
        val reports: List<String> = this.resources.getStringArray(R.array.reports).toList()
        // When the chosen label maps to the same key as Report.Other, a free-text popup follows
        // and its text becomes the content; any other label calls the handler at once with null
        // content. Cancelling does nothing.
        PopupUtils.showSelectedPopup(
            supportFragmentManager = supportFragmentManager,
            title = getString(R.string.select_report_title),
            confirmButtonTitle = getString(R.string.report),
            selectedItems = reports,
            confirmButtonClickListener = { selected, _ ->
                if (Report.Other.getKey() == Report.getKey(selected)) {
                    PopupUtils.showInputReportPopup(supportFragmentManager) { content ->
                        handler(selected, content)
                    }
                } else {
                    handler(selected, null)
                }
            },
            cancelButtonClickListener = {}
        )
    }
}
