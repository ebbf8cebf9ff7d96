/*
 * Shows one conversation with another user, chosen by the user index in the launching intent, and
 * connects the screen's views to ChatDetailViewModel through LiveData observers. Raw messages from
 * the view model become ClientMessage items, each marked with whether its blurred photo was
 * opened, and are bound to the RecyclerView. Whether the list then scrolls to the end depends on
 * who sent the last message, how far the user has scrolled up and whether a translation toggle
 * caused the update. Photos and GIFs are sent only after showReChatDialog's quit-chat and
 * paid-reply checks, and voice messages are recorded with MediaRecorder while the voice button is
 * held, on one main-thread handler that drives both the timer and the 60 s auto-stop. EventBus
 * events close the screen, show a direct-message banner or mark the voice item whose playback
 * survives scrolling; the subscription runs from onCreate to onDestroy.
 */
package kr.co.dalrino.buddy.ui.main.chat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.canhub.cropper.CropImageContract
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.orhanobut.logger.Logger

import java.io.File
import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.databinding.ActivityChatDetailBinding
import kr.co.dalrino.buddy.extensions.bindChatDetailList
import kr.co.dalrino.buddy.extensions.bindImageView
import kr.co.dalrino.buddy.extensions.cropImage
import kr.co.dalrino.buddy.extensions.detectLanguage
import kr.co.dalrino.buddy.extensions.dp
import kr.co.dalrino.buddy.extensions.getColorCompat
import kr.co.dalrino.buddy.extensions.getSystemLanguageCode
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.isOverTime
import kr.co.dalrino.buddy.extensions.isScrollable
import kr.co.dalrino.buddy.extensions.setStackFromEnd
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.fcm.MyFirebaseMessagingService
import kr.co.dalrino.buddy.models.ClientMessage
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.eventbus.EBChatRefresh
import kr.co.dalrino.buddy.models.eventbus.EBDirectMessage
import kr.co.dalrino.buddy.models.eventbus.EBFinish
import kr.co.dalrino.buddy.models.eventbus.EBVoicePosition
import kr.co.dalrino.buddy.models.responses.etc.Policy
import kr.co.dalrino.buddy.ui.main.BaseMoreActivity
import kr.co.dalrino.buddy.ui.profile.PhotoGalleryActivity
import kr.co.dalrino.buddy.ui.profile.ProfileActivity
import kr.co.dalrino.buddy.ui.web.WebActivity
import kr.co.dalrino.buddy.utils.FileManager
import kr.co.dalrino.buddy.utils.FileUtils
import kr.co.dalrino.buddy.utils.PermissionUtil
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import kr.co.dalrino.buddy.utils.getResizedPhotoFileFromUri

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The screen needs a non-zero user index under INTENT_USER_ID, which the companion's startActivity
 * supplies; with 0 it shows a failure popup and finishes.
 */
class ChatDetailActivity : BaseMoreActivity<ActivityChatDetailBinding, ChatDetailViewModel>(R.layout.activity_chat_detail) {
    /**
     * Partner index from the intent, with 0 when the extra is absent. receivedMessage and
     * onEventDirectMessage compare pushes and events against it, so only this partner's updates
     * are handled here.
     */
    private var userIndex: Int? = 0
    /**
     * True until the first scrollToPosition call, so the list jumps to its end once on the first
     * clientMessages emission; scrollToPosition clears it on every call.
     */
    private var isScrollToPosition: Boolean = true

    override val viewModel: ChatDetailViewModel by viewModel()

    /**
     * Non-null only while a recording is in progress. Both stopRecording and cancelRecording set
     * it back to null, so the cancelRecording call in onDestroy finds no recorder when nothing is
     * being recorded.
     */
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Set only after MediaRecorder.start() succeeds. It feeds the live timer, the short-press
     * check in the touch listener and the final duration shown by stopRecording.
     */
    private var startTime: Long = 0
    /**
     * Carries both the 100 ms timer tick (updateRunnable) and the 60 s auto-stop
     * (stopRecordingRunnable). Stopping and cancelling remove both, so neither fires after
     * recording ends.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept apart from the recording handler so that removing the voice-guide hide callback cannot
     * touch the recording callbacks.
     */
    private val voiceGuideHandler = Handler(Looper.getMainLooper())
    /**
     * Timer refresh period in ms. Because formatTime shows hundredths, the last field on screen
     * advances by about 10 per tick, for example from ,10 to ,20.
     */
    private val updateInterval: Long = 100
    /**
     * 60,000 ms. It is both the delay of the auto-stop and the exact duration shown when the
     * auto-stop ends a recording, which formatTime renders as 01:00,00.
     */
    private val maxRecordingDuration: Long = 60 * 1000
    /**
     * True only after permission is granted and startRecording runs. The touch listener reads it
     * on ACTION_UP to choose between cancelling and keeping the recording, and clears it after
     * every release.
     */
    private var isLongClicked: Boolean = false
    /**
     * Releases sooner than this after startTime discard the recording. For example, releasing 700
     * ms after start gives 700 < 1000, so cancelRecording runs instead of stopRecording.
     */
    private var longClickDuration: Long = 1000

    /**
     * Runs when the button is still held at 60 s. Clearing isLongClicked first makes the later
     * ACTION_UP skip both branches, so the finished recording is not stopped or cancelled a second
     * time.
     */
    private val stopRecordingRunnable = Runnable {
        isLongClicked = false
        stopRecording(true)
    }
    /**
     * Soft-keyboard visibility, recorded by the keyboard listener. setRecyclerView's
     * scroll-changed listener switches the list to stack-from-end only while this is false.
     */
    private var isOpen = false
    /**
     * Adapter position of the voice message whose playback should continue during scrolling; -1
     * means none. It is set from EBVoicePosition events.
     */
    private var targetItemPosition: Int = -1 // 해당 index message Position
    /**
     * Set by the direct-jump observers. The next onScrolled resets overallYScroll to 0, so the
     * large dy produced by the jump itself is not counted as user scrolling.
     */
    private var isDirectClick = false
    /**
     * Running sum of vertical dy since the last reset; it goes negative as the user scrolls up
     * from the newest messages. It is non-zero while the user is away from the bottom, which
     * blocks auto-scroll on incoming messages and lets direct-message banners appear.
     */
    private var overallYScroll: Int = 0
    /**
     * Receives the crop result. On success the cropped uri goes through the same quit-chat and
     * paid-reply checks as other sends; failures are only logged, and nothing is sent.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            // Use the returned uri.
            val uriContent = result.uriContent
            val uriFilePath = result.getUriFilePath(this)
            uriContent?.apply {
                showReChatDialog {
                    // Resizing and sending run only inside the check callback, so a cancelled
                    // confirmation neither resizes nor sends the photo.
                    val resizedPhoto = getResizedPhotoFileFromUri(application, this, FileManager.getTempPhotoFileName())
                    viewModel.photo.postValue(resizedPhoto)
                    viewModel.sendPhoto(resizedPhoto)
                }
            }
        } else {
            // An error occurred.
            Logger.d("cropImage error")
            val exception = result.error
        }
    }
    /**
     * Only read in the moveProfileCallback observer, where a null value counts as empty, so
     * ProfileActivity receives true in that case.
     */
    private var photo: String? = null
    /**
     * Local copy of chatInfo's unregister flag. When true, long-press recording is ignored and
     * updateInputType disables the input with a "cannot chat" hint.
     */
    private var unregister: Boolean = false
    /**
     * Set when a translation toggle or translation request rewrites a single message. The next
     * list bind then skips its auto-scroll and clears the flag, so the list does not jump while
     * the user reads a translated message.
     */
    private var isMessageUpdate: Boolean = false
    /**
     * EventBus registration happens here and is matched by the unregister at the end of onDestroy.
     * Giphy is configured before any GIF dialog can open. checkVipOver may reset the saved theme,
     * which updateBgColor reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        initGiphy()
        checkVipOver()
        // On API 35 and later, the root view is padded by the IME's bottom inset and the
        // system-gesture top inset, so the input bar stays above the keyboard. Returning CONSUMED
        // stops child views from receiving the same insets again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.clMain) { view, imeInsets ->
                val ime = imeInsets.getInsets(WindowInsetsCompat.Type.ime())
                val sysGestures = imeInsets.getInsets(WindowInsetsCompat.Type.systemGestures())
                Logger.d("Insets IME Height: ${ime.bottom}")
                view.setPadding(0, sysGestures.top, 0, ime.bottom)
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    /**
     * Any recording in progress is discarded and its temp path cleared. The player release is
     * wrapped so that a failed cast or release is logged and the EventBus unregister below still
     * runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelRecording()
        try {
            (binding.rvChat.adapter as ChatDetailAdapter).releaseMediaPlayer()
        } catch (e: Exception){
            Logger.e("releaseMediaPlayer error = $e")
        }

        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("SourceLockedOrientationActivity", "ClickableViewAccessibility")
    override fun initializeView() {
        super.initializeView()

        // getIntExtra falls back to 0, so a missing extra takes the failure branch; its popup
        // finishes the activity from its callback. The rest of the setup still runs in that case.
        userIndex = intent?.getIntExtra(INTENT_USER_ID, 0)
        userIndex?.let {
            if (it == 0) {
                PopupUtils.showFailureProfilePopup(getActivity(), supportFragmentManager) { finish() }
            } else {
                viewModel.initialize(it)
                binding.apply {
                    idv1.setFontSize(10f)
                    idv2.setFontSize(10f)
                    idv3.setFontSize(10f)
                    idv4.setFontSize(10f)
                    idv5.setFontSize(10f)
                }
            }
        }
        setRecyclerView()
        initializeKeyboardListener()

        binding.run {
            val lifecycleOwner = this@ChatDetailActivity.lifecycleOwner
            // Both the root view and the list get the background color of the saved chat theme.
            clMain.updateBgColor()
            rvChat.updateBgColor()

            // EditText 패딩 설정
            etMessage.setPadding(etMessage.paddingLeft, etMessage.paddingTop, 2.dp(), etMessage.paddingBottom)

            // Any scroll stops voice playback unless the pinned voice item is still on screen. For
            // example, with targetItemPosition 12, visible range 8..15 returns early, while range
            // 16..24 releases the player.
            rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    if (targetItemPosition > -1 && targetItemPosition in firstVisibleItemPosition..lastVisibleItemPosition) {
                        return
                    }
                    (binding.rvChat.adapter as ChatDetailAdapter).releaseMediaPlayer()
                }
            })
            // A long press starts recording unless the partner has left. Returning true consumes
            // the long click, so no regular click follows it.
            ibVoice.setOnLongClickListener {
                if (!unregister) {
                    doTakeRecordAudio()
                }
                true
            }
            // ibVoice 터치 이벤트 처리
            ibVoice.setOnTouchListener { v, event ->
                if (event.action == android.view.MotionEvent.ACTION_UP) {
                    if (isLongClicked) {
                        // 짧게 누르면 녹음 취소, 아니면 녹음 중단
                        if (System.currentTimeMillis() - startTime < longClickDuration) {
                            cancelRecording()
                        } else {
                            stopRecording()
                        }
                    }
                    isLongClicked = false
                }
                false
            }

            with(viewModel) {
                defaultPopupMessage.observe(lifecycleOwner) { message ->
                    PopupUtils.showDefaultPopup(
                        supportFragmentManager = supportFragmentManager,
                        message = message,
                        confirmButtonTitle = getString(R.string.confirm),
                    )
                }

                // Copies the user into profile, which starts last-seen updates, and stores
                // unregister in the field before updateInputType reads it, so the input state
                // matches the new chat info.
                chatInfo.observe(lifecycleOwner) {
                    it?.run {
                        viewModel.profile.value = user
                        updateUnregister(unregister)
                        this@ChatDetailActivity.unregister = unregister
                        updateInputType(emptyList())
                        updateNickName(user.nickname)
                        // An empty photos list yields no photo, the same as a missing one.
                        updateProfilePhoto(user.photos?.firstOrNull()?.small)
                        // The white background drawable is both placeholder and error image; if it
                        // cannot be loaded, the view's current drawable is used instead.
                        binding.ivBgView.bindImageView(
                            user.backgroundImageUrl,
                            placeholder = getDrawable(R.drawable.background_white) ?: binding.ivBgView.drawable,
                            errorDrawableRes = getDrawable(R.drawable.background_white) ?: binding.ivBgView.drawable
                        )
                        viewModel.index.postValue(user.index)
                        // A partner who has left is shown under a generic "unknown" title instead
                        // of their nickname.
                        binding.tvNickname.text = if (unregister) getString(R.string.conversation_unknown) else user.nickname
                    }

                }

                profile.observe(lifecycleOwner) {
                    startUpdatingLastSeen(it?.timezone)
                }

                // Rebuilds the whole ClientMessage list on every change. A null list yields an
                // empty one, and the pair's false flag marks a normal update rather than a
                // blur-open, so the usual scroll rules apply.
                messages.observe(lifecycleOwner) { list ->
                    val item = mutableListOf<ClientMessage>()
                    list?.let {
                        // Any value that is not an ArrayList<Int>, including null, is treated as
                        // an empty list, so no blurred photo counts as opened. For example, with
                        // [5, 9], the message with sequence 9 gets isBlurOpen true.
                        val blurOpenSequences = blurOpenSequences.value as? ArrayList<Int> ?: arrayListOf()
                        Logger.d("minho blurOpenSequences = $blurOpenSequences")
                        for (index in list.indices) {
                            item.add(
                                ClientMessage(
                                    list[index].messageKey,
                                    list[index].sequence,
                                    list[index].type,
                                    list[index].direction,
                                    list[index].index,
                                    list[index].message,
                                    list[index].date,
                                    list[index].photo,
                                    list[index].point,
                                    list[index].isBlur,
                                    blurOpenSequences.firstOrNull { sequences -> list[index].sequence == sequences } != null,
                                    list[index].gif,
                                    list[index].sourceLanguage,
                                    list[index].targetLanguage,
                                    list[index].translatedMessage,
                                    list[index].isPapago,
                                    list[index].isGoogle,
                                    list[index].isDeepl,
                                    list[index].audio,
                                    list[index].isTrans,
                                    list[index].isRead
                                )
                            )
                        }
                    }
                    clientMessages.value = Pair(item, false)
                }

                // The sending state follows the typed text; whitespace-only input such as "  "
                // counts as blank, so it stays false.
                message.observe(lifecycleOwner) {
                    viewModel.isShowingSending.postValue(it.isNotBlank())
                }

                // The second value of the pair is true when the change came from opening a blurred
                // photo; in that case the scroll-to-end below is suppressed.
                clientMessages.observe(lifecycleOwner) { (item, isBlurOpen) ->
                    Logger.d("minho item.size = ${item.size} isBlurOpen = $isBlurOpen")
                    if (item.isNotEmpty()) {
                        updateInputType(item)
                        binding.rvChat.bindChatDetailList(viewModel.clientMessages.value?.first, viewModel.unregister.value, viewModel.nickname.value, viewModel.profilePhoto.value) {
                            Logger.d("minho size = $it")
                            // The scroll rule depends on the last message. If it was sent by this
                            // user, the list scrolls to the end. If it was received, the list
                            // scrolls only when overallYScroll is 0, meaning the user is at the
                            // bottom. Neither case scrolls during a blur-open or translation
                            // update; for example, at overallYScroll -500 a new incoming message
                            // leaves the view in place.
                            when (Message.Direction.getType(item.last().direction)) {
                                Message.Direction.Send -> {
                                    if (!isBlurOpen) {
                                        if (!isMessageUpdate) {
                                            // The callback value is used as an item count, so it -
                                            // 1 is the last index. A count of 1 gives 0, which
                                            // scrollToPosition also treats as "scroll to the last
                                            // item".
                                            scrollToPosition(it - 1)
                                        }
                                    }
                                }

                                else -> {
                                    if (!isBlurOpen) {
                                        if (overallYScroll == 0) {
                                            if (!isMessageUpdate) {
                                                scrollToPosition(it - 1)
                                            }
                                        }
                                    }
                                }
                            }
                            // Cleared after every bind, so a translation update suppresses only
                            // the next scroll.
                            isMessageUpdate = false
                            empty()
                        }
                    }
                    // The header and safety warning appear only while the conversation has no
                    // messages.
                    if (item.isEmpty()) {
                        binding.llHeader.show()
                        binding.clWarning.show()
                    } else {
                        binding.llHeader.gone()
                        binding.clWarning.gone()
                    }
                    // Covers the first emission: while isScrollToPosition is still true, the list
                    // scrolls to its end once.
                    CoroutineScope(Dispatchers.Main).launch {
                        if (isScrollToPosition) {
                            scrollToPosition()
                        }
                    }
                }

                sending.observe(lifecycleOwner) {
                    if (it) {
                        // Clears the input as soon as sending begins, not only after the server
                        // confirms.
                        binding.etMessage.setText("")
                    }
                }

                // Clears the loading flag on the translated message and pushes it back, so that
                // item stops showing translation progress.
                isTranslateComplete.observe(lifecycleOwner) {
                    it.transLateLoad = false
                    viewModel.translateLoadChangeData(it)
                }

                goToBack.observe(lifecycleOwner) {
                    finish()
                }

                showOverTimePopup.observe(lifecycleOwner) {
                    PopupUtils.showOverTimePopup(getActivity(), supportFragmentManager)
                }

                // When the view model asks for re-chat confirmation, confirming resends through
                // the current message list with the flag set to true. Audio goes to
                // onClickRecordSend; every other type goes to onSendClick.
                showReChatDialog.observe(lifecycleOwner) { (type, isShow) ->
                    if (isShow) {
                        PopupUtils.showQuitChatPopup(getActivity(), supportFragmentManager) {
                            with(viewModel) {
                                messages.value?.run {
                                    when (type) {
                                        Message.Type.Text -> onSendClick(this, true)
                                        Message.Type.Audio -> onClickRecordSend(this, true)
                                        else -> onSendClick(this, true)
                                    }
                                }
                            }
                        }
                    }
                }
                // The same resend rules apply after the user accepts the paid-reply notice, whose
                // text includes the send price from ResourceUtils.
                showPaidReplyDialog.observe(lifecycleOwner) { (type, isShow) ->
                    if (isShow) {
                        PopupUtils.showDefaultPopup(
                            supportFragmentManager = supportFragmentManager,
                            message = String.format(getString(R.string.chat_reply_guide_msg_format), ResourceUtils.getSendPrice()),
                            confirmButtonTitle = getString(R.string.confirm),
                            cancelButtonTitle = getString(R.string.cancel),
                            onPositiveClick = {
                                with(viewModel) {
                                    messages.value?.run {
                                        when (type) {
                                            Message.Type.Text -> onSendClick(this, true)
                                            Message.Type.Audio -> onClickRecordSend(this, true)
                                            else -> onSendClick(this, true)
                                        }
                                    }
                                }
                            }
                        )
                    }
                }

                chatNoti.observe(lifecycleOwner) {

                }

                showMorePopup.observe(lifecycleOwner) {
                    // The two !! operators require chatInfo (unless the partner has left) and
                    // profile to be loaded before this popup can be requested.
                    val nickname = if (viewModel.unregister.value == true) getString(R.string.conversation_unknown) else viewModel.chatInfo.value!!.user.nickname
                    this@ChatDetailActivity.showMorePopup(
                        viewModel.unregister.value ?: false,
                        viewModel.profile.value!!,
                        "'$nickname'",
                        viewModel.profilePhoto.value,
                        exportChatHandler = {
                            val list = viewModel.messages.value
                            if (!list.isNullOrEmpty()) {
                                // Exports a copy of the current list. An empty or missing list
                                // shows a "nothing to save" popup instead.
                                viewModel.exportPdf(this@ChatDetailActivity, list.toList())
                            } else {
                                PopupUtils.showDefaultPopup(
                                    supportFragmentManager = supportFragmentManager,
                                    message = getString(R.string.popup_do_not_saved_chat_title),
                                    confirmButtonTitle = getString(R.string.confirm),
                                )
                            }
                        }
                    )
                }

                clickAlbum.observe(lifecycleOwner) {
                    // Album picking is ignored once the partner has left.
                    if (viewModel.unregister.value ?: false)
                        return@observe
                    doTakeAlbumAction()
                }

                // After a successful send, paidReply is cleared so the next send skips the price
                // prompt. A refresh for this user is posted, the conversation is reloaded, input,
                // photo and temp file paths are reset, and onClickDirect jumps to the newest
                // message. chatInfo must be non-null here.
                isSuccessSending.observe(lifecycleOwner) {
                    viewModel.chatInfo.value?.paidReply = false
                    EventBus.getDefault().post(EBChatRefresh(viewModel.chatInfo.value!!.user.index, true))
                    viewModel.receivedMessage(viewModel.chatInfo.value!!.user.index)

                    binding.etMessage.setText("")
                    viewModel.photo.postValue(null)
                    viewModel.updateTempFilePath("")
                    FileUtils.setImageFilePath(null)
                    viewModel.sending.postValue(false)
                    viewModel.onClickDirect()
                }

                // A failed send shows the error text and still clears the input.
                failureSending.observe(lifecycleOwner) {
                    showToast(it)
                    binding.etMessage.setText("")
                }

                failureReport.observe(lifecycleOwner) {
                    PopupUtils.showConfirmPopup(supportFragmentManager, getActivity(), it) {
                        finish()
                    }
                }

                // Posts a refresh with index 0 before closing the screen after the room is
                // deleted.
                isSuccessDeleteRoom.observe(lifecycleOwner) {
                    Logger.d("minho chatdetailActivity isSuccessDeleteRoom")
                    EventBus.getDefault().post(EBChatRefresh(0))
                    finish()
                }

                // WARNING links open with the safe-use title; every other policy type uses the
                // management-policy title.
                operationUrl.observe(lifecycleOwner) { (type, url) ->
                    val title = when (type) {
                        Policy.PolicyType.WARNING -> getString(R.string.safe_use_warning_guide)
                        else -> getString(R.string.management_policy)
                    }
                    WebActivity.startActivity(getActivity(), title, url)
                }
                listEmptyPopup.observe(lifecycleOwner) {
                    PopupUtils.showConfirmPopup(supportFragmentManager, getActivity(), getString(R.string.conversation_no_chat)) {
                        finish()
                    }
                }
                // Marking the jump as a direct click makes the next onScrolled reset
                // overallYScroll, so the jump hides the direct button instead of counting as a
                // scroll.
                clickDirect.observe(lifecycleOwner) {
                    isDirectClick = true
                    scrollToPosition()
                }

                clickDirectMessage.observe(lifecycleOwner) {
                    isDirectClick = true
                    scrollToPosition()
                }

                // Removing the pending hide first means repeated taps restart the full 3 s; the
                // guide fades in over 500 ms and hides after 3000 ms.
                clickVoiceGuide.observe(lifecycleOwner) {
                    voiceGuideHandler.removeCallbacks(hideTextViewRunnable)
                    val fadeIn = AlphaAnimation(0.0f, 1.0f).apply {
                        duration = 500
                    }
                    binding.clVoiceGuide.startAnimation(fadeIn)
                    binding.clVoiceGuide.visibility = View.VISIBLE
                    voiceGuideHandler.postDelayed(hideTextViewRunnable, 3000)
                }

                // The GIF picker opens only while the partner has not left.
                showGifPopup.observe(lifecycleOwner) {
                    val isBlock = viewModel.unregister.value ?: false
                    val messageList = viewModel.messages.value ?: mutableListOf()
                    if (!isBlock) {
                        showGifDialog()
                    }
                }

                // true means the profile cannot be opened and shows the failure popup. Otherwise
                // the profile opens for viewModel.index, which the chatInfo observer posts and
                // which must be set by then.
                moveProfileCallback.observe(lifecycleOwner) {
                    if (it)
                        PopupUtils.showFailureProfilePopup(getActivity(), supportFragmentManager)
                    else
                        ProfileActivity.startActivity(getActivity(), viewModel.index.value!!, this@ChatDetailActivity.photo?.isEmpty() ?: true)
                }

                // Toggles translation for a tapped text message, and only when the message's
                // detected language differs from the system language. If the translation is
                // showing, the original is restored. If a cached translation exists, it is shown.
                // Otherwise a new translation is requested. Each path sets isMessageUpdate so the
                // refresh does not scroll.
                messageClick.observe(lifecycleOwner) {
                    val item = it.first
                    item.message?.run {
                        detectLanguage { sourceLanguage ->
                            val targetLanguage = sourceLanguage.getSystemLanguageCode()
                            if (!SystemUtils.isLanguageSameAsSystem(targetLanguage)) {
                                if (item.isTrans == 1) { //원문 보기클릭
                                    val clientMessage = ClientMessage(item.messageKey,
                                        item.sequence,
                                        item.type,
                                        item.direction,
                                        item.index,
                                        item.message,
                                        item.date,
                                        item.photo,
                                        item.point,
                                        item.isBlur,
                                        item.isBlurOpen,
                                        item.gif,
                                        item.sourceLanguage,
                                        item.targetLanguage,
                                        item.translatedMessage,
                                        item.isPapago,
                                        item.isGoogle,
                                        item.isDeepl,
                                        item.audio,
                                        0,
                                        item.isRead,
                                        item.transLateLoad,
                                    )
                                    // date!! requires the tapped message to carry a date. The copy
                                    // differs from the tapped item only in isTrans = 0, which
                                    // switches it back to the original text.
                                    saveMessagePublic(
                                        false,
                                        Message.Direction.getType(item.direction),
                                        Message.Type.Text,
                                        clientMessage.index,
                                        clientMessage.sequence,
                                        clientMessage.date!!,
                                        clientMessage.isBlur,
                                        clientMessage.message,
                                        gif = clientMessage.gif,
                                        sourceLanguage = clientMessage.sourceLanguage,
                                        targetLanguage = clientMessage.targetLanguage,
                                        translatedMessage = clientMessage.translatedMessage,
                                        isPapago = clientMessage.isPapago,
                                        isGoogle = clientMessage.isGoogle,
                                        isDeepl = clientMessage.isDeepl,
                                        audio = clientMessage.audio,
                                        isTrans = clientMessage.isTrans,
                                        isRead = clientMessage.isRead,
                                    )
                                    isMessageUpdate = true

                                } else {
                                    // Uses the stored translation when one exists, so no new
                                    // request is made.
                                    if (item.message != null && !item.translatedMessage.isNullOrEmpty()) {
                                        val clientMessage = ClientMessage(item.messageKey,
                                            item.sequence,
                                            item.type,
                                            item.direction,
                                            item.index,
                                            item.message,
                                            item.date,
                                            item.photo,
                                            item.point,
                                            item.isBlur,
                                            item.isBlurOpen,
                                            item.gif,
                                            item.sourceLanguage,
                                            item.targetLanguage,
                                            item.translatedMessage,
                                            item.isPapago,
                                            item.isGoogle,
                                            item.isDeepl,
                                            item.audio,
                                            if (item.isTrans == 1) 0 else 1,
                                            item.isRead,
                                            item.transLateLoad,
                                        )

                                        //원본보기 클릭
                                        saveMessagePublic(
                                            false,
                                            Message.Direction.getType(clientMessage.direction),
                                            Message.Type.Text,
                                            clientMessage.index,
                                            clientMessage.sequence,
                                            clientMessage.date!!,
                                            clientMessage.isBlur,
                                            clientMessage.message,
                                            gif = clientMessage.gif,
                                            sourceLanguage = clientMessage.sourceLanguage,
                                            targetLanguage = clientMessage.targetLanguage,
                                            translatedMessage = clientMessage.translatedMessage,
                                            isPapago = clientMessage.isPapago,
                                            isGoogle = clientMessage.isGoogle,
                                            isDeepl = clientMessage.isDeepl,
                                            audio = clientMessage.audio,
                                            isTrans = clientMessage.isTrans,
                                            isRead = clientMessage.isRead,
                                        )
                                        isMessageUpdate = true
                                    } else {
                                        isMessageUpdate = true
                                        // message is non-null here because this code runs inside
                                        // item.message?.run.
                                        val message = item.message!!
                                        message.detectLanguage { sourceLanguage ->
                                            if (!SystemUtils.isLanguageSameAsSystem(sourceLanguage)) {
                                                val clientMessage = ClientMessage(
                                                    item.messageKey,
                                                    item.sequence,
                                                    item.type,
                                                    item.direction,
                                                    item.index,
                                                    item.message,
                                                    item.date,
                                                    item.photo,
                                                    item.point,
                                                    item.isBlur,
                                                    item.isBlurOpen,
                                                    item.gif,
                                                    item.sourceLanguage,
                                                    item.targetLanguage,
                                                    item.translatedMessage,
                                                    item.isPapago,
                                                    item.isGoogle,
                                                    item.isDeepl,
                                                    item.audio,
                                                    item.isTrans,
                                                    item.isRead,
                                                    transLateLoad = true
                                                )
                                                // The item is marked as loading before the request,
                                                // so it can show progress while the translation is
                                                // fetched.
                                                viewModel.translateLoadChangeData(clientMessage)

                                                // ✅ 저장된 번역 언어 가져오기
                                                val savedLanguage = PreferenceUtils.getString(
                                                    "PREF_TRANSLATE_LANGUAGE", SystemUtils.getLanguage().uppercase(Locale.getDefault()).getSystemLanguageCode()
                                                ) ?: SystemUtils.getLanguage().uppercase(Locale.getDefault()).getSystemLanguageCode() // ✅ 없으면 시스템 언어 사용

                                                viewModel.postMessageTranslate(
                                                    clientMessage,
                                                    clientMessage.index,
                                                    clientMessage.sequence, // ✅ 현재 시퀀스 전달
                                                    sourceLanguage,
                                                     savedLanguage
                                                ) {
                                                    // Set again when the request completes, because the
                                                    // isTrans branch's bind may already have cleared it;
                                                    // this keeps the translated reload from scrolling.
                                                    isMessageUpdate = true
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                onShowToastDialog.observe(lifecycleOwner) {
                    showToast(it)
                }

                // A non-null message marks its blurred photo as opened. A non-null photo opens the
                // gallery with that single photo and the partner's nickname.
                photoClick.observe(lifecycleOwner) {
                    val (message, photo) = it
                    if (message != null) {
                        viewModel.blurOpenChangeData(message)
                    }
                    if (photo != null) {
                        val photos = ArrayList<String>().apply { add(photo) }
                        val intent = Intent(this@ChatDetailActivity, PhotoGalleryActivity::class.java)
                        intent.putExtra("NICKNAME", viewModel.profile.value?.nickname)
                        intent.putExtra("DATA", photos)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * The manner popup is shown until the flag is saved; showMannerPopup saves it before showing,
     * so later resumes skip it.
     */
    override fun onResume() {
        super.onResume()
        if (!PreferenceUtils.getBoolean(PREF_SHOW_MANNER, false)) {
            showMannerPopup()
        }
    }

    /**
     * The override only delegates to the default back handling.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }


    /**
     * When hardKeyboardHidden reports YES, the soft keyboard is hidden first and the real finish
     * runs 200 ms later on the main dispatcher; otherwise the activity finishes at once.
     */
    override fun finish() {
        if (resources.configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
            hideKeyboard(binding.etMessage)
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                delay(200)
                super.finish()
            }
        } else {
            super.finish()
        }
    }

    /**
     * Action 1 is MotionEvent.ACTION_UP. A release outside both the focused view and the keyboard
     * container clears focus and hides the keyboard, unless the list is scrolling. Every event is
     * still passed to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        Logger.d("minho ev = ${ev.action}")
        if ((ev.action) == 1) {
            val view = currentFocus
            view?.run {
                val outRect = Rect()
                this.getGlobalVisibleRect(outRect)
                val bottomOutRect = Rect()
                binding.viewKeyboardContainer.getGlobalVisibleRect(bottomOutRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt()) && !bottomOutRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    if (isRecyclerViewScrolling()) {
                        return super.dispatchTouchEvent(ev)
                    }
                    this.clearFocus()
                    hideKeyboard(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun initGiphy() {
        Giphy.configure(this, getString(R.string.giphy_api_key))
    }

    /**
     * When isOverTime holds for the profile's isVip value (0 when no profile is loaded yet), the
     * chat theme preference is reset to DEFAULT.
     */
    private fun checkVipOver() {
        if ((viewModel.myProfile.value?.isVip ?: 0L).isOverTime) {
            PreferenceUtils.putString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT")
        }
    }

    /**
     * Fades the voice guide out over 500 ms and marks it GONE.
     */
    private val hideTextViewRunnable = Runnable {
        val fadeOut = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 500 // 애니메이션 지속 시간 (밀리초)
        }
        binding.clVoiceGuide.startAnimation(fadeOut)
        binding.clVoiceGuide.visibility = View.GONE
    }

    /**
     * Selecting a GIF goes through the same quit-chat and paid-reply checks, then sends only the
     * media id. Search and dismiss events are only logged.
     */
    private fun showGifDialog() {
        val giphyDialogFragment = GiphyDialogFragment.newInstance()
        giphyDialogFragment.show(supportFragmentManager, "giphy_picker")

        giphyDialogFragment.gifSelectionListener = object : GiphyDialogFragment.GifSelectionListener {
            override fun didSearchTerm(term: String) {
                Logger.d("minho didSearchTerm term = $term")
            }

            override fun onDismissed(selectedContentType: GPHContentType) {
                Logger.d("minho onDismissed selectedContentType = ${selectedContentType.mediaType.name}")
            }

            override fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType) {
                Logger.d("minho giturl = ${media.images.original?.gifUrl}")
                Logger.d("minho id = ${media.id}")
                Logger.d("minho media.images.original?.mediaId = ${media.images.original?.mediaId}")
                Logger.d("minho media originalurl = ${media.images.original?.gifUrl}")
                Logger.d("minho media fixedheightUrl = ${media.images.fixedWidth?.gifUrl}")
                showReChatDialog {
                    viewModel.sendGif(media.id)
                }
            }
        }
        fetchTrendingGifs()
    }

    @SuppressLint("MissingSuperCall")
    private fun showReChatDialog(handler: (()-> Unit)? = null) {
        val unregister = binding.vm?.unregister?.value ?: false
        val message = binding.vm?.messages?.value ?: mutableListOf()
        if (!unregister) {
            // Uses the message with the highest sequence, not the last list element. For example,
            // with sequences 3 (Text) and 7 (Quit), the quit popup appears; an empty list skips
            // this check.
            if (message.isNotEmpty() && Message.Type.Quit.value == message.maxByOrNull { it.sequence }?.type) {
                PopupUtils.showQuitChatPopup(getActivity(), supportFragmentManager) {
                    if (handler != null) {
                        handler.invoke()
                    }
                }
            } else {
                if (binding.vm?.chatInfo?.value?.paidReply == true) {
                    PopupUtils.showDefaultPopup(
                        supportFragmentManager = supportFragmentManager,
                        message = String.format(getString(R.string.chat_reply_guide_msg_format), ResourceUtils.getSendPrice()),
                        confirmButtonTitle = getString(R.string.confirm),
                        cancelButtonTitle = getString(R.string.cancel),
                        onPositiveClick = {
                            if (handler != null) {
                                handler.invoke()
                            }
                        }
                    )
                } else {
                    if (handler != null) {
                        handler.invoke()
                    }
                }

            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun scrollToPosition(position: Int = 0) {
        binding.rvChat.post {
            val count = if (position <= 0) {
                binding.rvChat.adapter!!.itemCount - 1
            } else {
                position
            }
            binding.rvChat.scrollToPosition(count)
            Logger.d("minho scrollToPosition count = $count")
        }
        isScrollToPosition = false
    }

    /**
     * Only records the keyboard state in isOpen. Failures while registering the listener are
     * logged, and the screen works without the state.
     */
    private fun initializeKeyboardListener() {
        try {
            KeyboardVisibilityEvent.setEventListener(getActivity(), lifecycleOwner, object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(open: Boolean) {
                    isOpen = open
                    Logger.d("minho keyboard open = $open")

                }
            })
        } catch (e: Exception) {
            Logger.e("crash initializeKeyboardListener e = $e")
        }
    }

    private fun fetchTrendingGifs() {
    }

    fun empty() {
    }

    /**
     * Reads the saved theme type, defaulting to DEFAULT. Three named theme types map to specific
     * colors; any other type gets white.
     */
    private fun View.updateBgColor() {
        val defaultType = EnumApp.ChatThemeType.getType(PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT")
        Logger.d("defaultType = ${defaultType.type}")
        val color = when (defaultType) {
            EnumApp.ChatThemeType.KAKAOTALK -> getColorCompat(R.color.cloudy_blue)
            EnumApp.ChatThemeType.LINE -> getColorCompat(R.color.light_grey_blue)
            EnumApp.ChatThemeType.TELEGRAM -> getColorCompat(R.color.lichen)
            else -> getColorCompat(R.color.white)
        }
        setBackgroundColor(color)
    }

    /**
     * Non-OK results return early, so super never receives them. Request codes 103 and 104 use
     * captureUri when it is already set, otherwise the returned data uri, and send it to cropping.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            103, 104 -> {
                if (captureUri == null) {
                    captureUri = data?.data
                }
                captureUri?.run {
                    cropImage(this, cropImage)
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The argument is ignored; this screen always reports the Chat view type.
     */
    override fun setPushViewType(viewType: MyFirebaseMessagingService.Companion.ViewType) {
        super.setPushViewType(MyFirebaseMessagingService.Companion.ViewType.Chat)
    }

    /**
     * Posts a refresh with index 0 before closing, the same as after a room is deleted.
     */
    override fun afterSuccessReport() {
        Logger.d("minho ChatDetailActivity afterSuccessReport")
        EventBus.getDefault().post(EBChatRefresh(0))
        finish()
    }

    override fun afterFailurePopup() {
        finish()
    }

    /**
     * Pushes for other users go to the base handling. Pushes for this partner reload the
     * conversation instead. If both indexes are null, the equality check passes and the
     * userIndex?.run block does nothing.
     */
    override fun receivedMessage(index: Int?, title: String?, message: String?, sequence: Int?, badge: Int, type: String?) {
        Logger.d("ChatDetailActivity receivedMessage userIndex = $userIndex index = $index")
        if (userIndex != index) {
            super.receivedMessage(index, title, message, sequence, badge, type)
            return
        }
        userIndex?.run {
            viewModel.receivedMessage(this, false)
        }
    }

    /**
     * Lets other screens close this one by posting EBFinish with finish set to true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFinish(event: EBFinish) {
        Logger.d("onEventFinish isFinish = ${event.finish}")
        if (event.finish) {
            finish()
        }
    }

    /**
     * A direct-message banner appears only while the user has scrolled away from the newest
     * messages (overallYScroll non-zero) and the message comes from this partner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDirectMessage(event: EBDirectMessage) {
        Logger.d("onEventDirectMessage event = $event overallYScroll = $overallYScroll")
        if (overallYScroll != 0) {
            val index = userIndex
            if (index != null && index == event.directMessage.index) {
                viewModel.updateDirectMessage(event.directMessage)
                viewModel.updateIsShowDirectMessage(true)
            }
        }
    }

    /**
     * Stores the position that the list scroll listener keeps playing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVoicePosition(event: EBVoicePosition) {
        Logger.d("onEventVoicePosition event = ${event.position}")
        targetItemPosition = event.position
    }

    /**
     * Hides the keyboard for whichever view has focus; the version with a view argument is the one
     * called elsewhere in this class.
     */
    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * The list argument is not read; only the unregister field decides whether the input is
     * enabled with a blank hint or disabled with the "cannot chat" hint.
     */
    private fun updateInputType(messages: List<ClientMessage>) {
        binding.run {
            if (unregister) {
                etMessage.hint = getString(R.string.chat_cannot)
                etMessage.isEnabled = false
                etMessage.isCursorVisible = false
            } else {
                etMessage.hint = ""
                etMessage.isEnabled = true
                etMessage.isCursorVisible = true
            }
        }
    }

    /**
     * Change animations are turned off so that in-place updates, such as translation toggles and
     * blur opening, redraw without a cross-fade.
     */
    private fun setRecyclerView() {
        binding.rvChat.run {

            (this.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            adapter = ChatDetailAdapter(binding.vm)
            addOnLayoutChangeListener(onLayoutChangeListener)
            val activity = this@ChatDetailActivity
            // Once the content is tall enough to scroll and the keyboard is closed, the list
            // stacks from the end and the bottom-anchoring layout listener is removed, since
            // stackFromEnd keeps the end in view from then on.
            viewTreeObserver.addOnScrollChangedListener {
                if (isScrollable() && !activity.isOpen) {
                    setStackFromEnd()
                    removeOnLayoutChangeListener(onLayoutChangeListener)
                }
            }

            // Tracks overallYScroll. Below -1400 the direct button shows. At 0 or above it hides
            // and the sum is reset. In between, the button keeps its current state; for example,
            // -1500 shows it and scrolling back to -1300 leaves it shown.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    overallYScroll += dy
                    if (isDirectClick) {
                        isDirectClick = false
                        overallYScroll = 0
                    }
                    Logger.d("minho dy = $dy overallYScroll = $overallYScroll computeVerticalScrollOffset = ${binding.rvChat.computeVerticalScrollOffset()}")
                    when {
                        overallYScroll < FLOATING_BUTTON_POSITION -> {
                            viewModel.updateIsShowDirect(true)
                        }
                        overallYScroll >= 0 -> {
                            viewModel.updateIsShowDirect(false)
                            overallYScroll = 0
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
    }

    /**
     * Saving the flag before showing the popup means the popup appears only once, even if it is
     * dismissed without a choice. Its action loads the operation policy url.
     */
    private fun showMannerPopup() {
        PreferenceUtils.putBoolean(PREF_SHOW_MANNER, true)
        PopupUtils.showMannerPopup(supportFragmentManager) {
            viewModel.getUrl(Policy.PolicyType.Operation)
        }
    }

    /**
     * Keeps the newest messages in view when the list gets shorter, for example when the keyboard
     * opens. A bottom edge that moves from 1800 to 1200 scrolls the list by 600.
     */
    private val onLayoutChangeListener =
        View.OnLayoutChangeListener { _, _, top, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                binding.rvChat.scrollBy(0, oldBottom - bottom)
            }
        }

    /**
     * Without the permission, only a request is made; the user has to long-press again after
     * granting it.
     */
    private fun doTakeRecordAudio() {
        if (PermissionUtil.isGrantedPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            isLongClicked = true
            startRecording()
        } else
            PermissionUtil.requestTakeRecordAudio {
            }
    }

    /**
     * The temp file path is set whether or not prepare() succeeds. If it fails, the recorder is
     * released and the recording flag is cleared.
     * startTime, the on-screen timer and the 60 s auto-stop are set up only after start()
     * succeeds.
     */
    private fun startRecording() {
        // isRecording must be true for updateRunnable to keep rescheduling itself.
        viewModel.updateRecording(true)
        val path = FileManager.getTempVoiceFilePath(this@ChatDetailActivity)
        val audioFileName = FileManager.getTempVoiceFileName()
        Logger.d("recordAudio path = $audioFileName")
        // Creates the target directory before the recorder is given the output path.
        FileManager.makeDirectory(path.toString())
        val audioFile = File(path, audioFileName)
        mediaRecorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile("$path$audioFileName")
            try {
                prepare()
                start()
                startTime = System.currentTimeMillis()
                binding.tvRecord.visibility = View.VISIBLE
                updateRecordingTime()
                handler.postDelayed(stopRecordingRunnable, maxRecordingDuration)
            } catch (e: IOException) {
                e.printStackTrace()
                release()
                isLongClicked = false
                viewModel.updateRecording(false)
            }
        }
        // The view model receives the temp path of the recording.
        viewModel.updateTempFilePath("$path$audioFileName")
    }

    /**
     * MediaRecorder.stop() throws when too little audio was captured. The touch listener sends
     * releases under 1 s to cancelRecording, where stop is wrapped. With isEnd true, the end label
     * shows exactly 60 s instead of the measured time.
     */
    private fun stopRecording(isEnd: Boolean = false) {
        mediaRecorder?.apply {
            stop()
            release()
        }
        mediaRecorder = null
        handler.removeCallbacks(updateRunnable)
        handler.removeCallbacks(stopRecordingRunnable)
        viewModel.updateRecording(false)
        // Marks the recording as finished and kept, unlike cancelRecording, which passes false and
        // clears the temp path.
        viewModel.updateRecordEnd(true)
        binding.tvRecordEnd.text = formatTime(if (isEnd) maxRecordingDuration else (System.currentTimeMillis() - startTime))
    }

    /**
     * stop() is wrapped so that a recorder holding no valid audio is still released. All callbacks
     * and recording state are cleared, and the temp path is emptied, so nothing remains to send.
     */
    private fun cancelRecording() {
        try {
            mediaRecorder?.stop()
        } catch (e: Exception) {
            Logger.e("cancelRecording e = $e")
        }
        mediaRecorder?.release()
        mediaRecorder = null
        handler.removeCallbacks(updateRunnable)
        handler.removeCallbacks(stopRecordingRunnable)
        viewModel.updateRecording(false)
        viewModel.updateRecordEnd(false)
        viewModel.updateTempFilePath("")
    }

    /**
     * Starts the self-rescheduling timer at once, without waiting a first interval.
     */
    private fun updateRecordingTime() {
        handler.post(updateRunnable)
    }

    /**
     * Reschedules itself every updateInterval while the recording flag is true. It stops when the
     * flag goes false or when stop or cancel removes it from the handler.
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            if (viewModel.isRecording.value == true) {
                val elapsedTime = System.currentTimeMillis() - startTime
                binding.tvRecord.text = formatTime(elapsedTime)
                handler.postDelayed(this, updateInterval)
            }
        }
    }

    /**
     * Formats as minutes:seconds,hundredths. For example, 61,234 ms gives 61 s, so 1 minute and 1
     * second with 234 / 10 = 23 hundredths, rendered as 01:01,23; 60,000 ms renders as 01:00,00.
     */
    private fun formatTime(milliseconds: Long): String {
        val seconds = milliseconds / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        val remainingMilliseconds = (milliseconds % 1000) / 10
        return String.format(Locale.getDefault(), "%02d:%02d,%02d", minutes, remainingSeconds, remainingMilliseconds)
    }

    /**
     * Counts both dragging and settling as scrolling, so a tap during a fling does not hide the
     * keyboard.
     */
    private fun isRecyclerViewScrolling(): Boolean = binding.rvChat.scrollState != RecyclerView.SCROLL_STATE_IDLE

    companion object {
        const val INTENT_USER_ID = "INTENT_USER_ID"
        private const val PREF_SHOW_MANNER = "PREF_SHOW_MANNER"
        /**
         * Threshold in pixels of accumulated upward scroll; overallYScroll must drop below -1400
         * before the direct-jump button appears.
         */
        const val FLOATING_BUTTON_POSITION = -1400
        /**
         * Passes the partner index under INTENT_USER_ID, which initializeView reads; an index of 0
         * leads to the failure popup.
         */
        fun startActivity(context: Context, index: Int) {
            val intent = Intent(context, ChatDetailActivity::class.java)
            val bundle = bundleOf(
                INTENT_USER_ID to index,
            )
            intent.putExtras(bundle)

            context.startActivity(intent)
        }

        @JvmStatic
        @BindingAdapter("app:showBottomContainer")
        fun showBottomContainer(imageView: ImageView, showBottomContainer: Boolean) {
            imageView.isActivated = showBottomContainer
        }

        @JvmStatic
        @BindingAdapter("app:showGifChat")
        fun showGifChat(gifImage: ImageView, showBool: Boolean) {
            if (ResourceUtils.getGifChat()) gifImage.show() else gifImage.gone()
        }

        @JvmStatic
        @BindingAdapter("app:showVoiceChat")
        fun showVoiceChat(voiceImage: ImageView, message: String?) {
            if (ResourceUtils.getVoiceChat() && message.isNullOrEmpty()) voiceImage.show() else voiceImage.gone()
        }

        @JvmStatic
        @BindingAdapter("app:chatNoti")
        fun chatNoti(chatNotiImage: ImageView, isActivatied: Boolean?) {
            isActivatied?.run {
                chatNotiImage.isActivated = this
            }
        }
    }
}
