/*
 * Provides the shared chat logic for message screens. Text, photo, audio and GIF sends go through
 * chatRepository by way of the inherited call helper. On success, each send updates the user's
 * point balance, mirrors the returned message into the local database through saveMessage (unless
 * firstSend is set) and reports the outcome through LiveData fields the screen observes. The same
 * class handles translation, reporting, blocking, room deletion and pulling server messages into
 * the local database. Database work runs on fresh IO CoroutineScopes that are not tied to
 * viewModelScope, so only the one-second last-seen loop stops when the ViewModel is cleared.
 */
package kr.co.dalrino.buddy.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.orhanobut.logger.Logger
import java.io.File
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.core.ConstData
import kr.co.dalrino.buddy.core.EnumApp.FriendType
import kr.co.dalrino.buddy.core.EnumApp.ReportType
import kr.co.dalrino.buddy.data.chat.ChatRepository
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.formatDate
import kr.co.dalrino.buddy.models.ClientMessage
import kr.co.dalrino.buddy.models.Friends
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.Message.Direction
import kr.co.dalrino.buddy.models.Message.Type
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.eventbus.EBChatRefresh
import kr.co.dalrino.buddy.models.eventbus.EBFinish
import kr.co.dalrino.buddy.models.eventbus.EBFriendChange
import kr.co.dalrino.buddy.models.eventbus.EBProfileReport
import kr.co.dalrino.buddy.models.responses.chat.ChatSendResponse
import kr.co.dalrino.buddy.models.responses.chat.ResponseMessage
import kr.co.dalrino.buddy.models.responses.chat.RoomResponse
import kr.co.dalrino.buddy.ui.message.MessageViewModel
import kr.co.dalrino.buddy.utils.ChatRoomUtils
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.TrackingUtils
import kr.co.dalrino.buddy.utils.UserUtils
import org.greenrobot.eventbus.EventBus

abstract class BaseMessageViewModel(
    userRepository: UserRepository,
    val chatRepository: ChatRepository,
    etcRepository: EtcRepository
) :
    BaseMainViewModel(userRepository, etcRepository) {

    /**
     * Holds the single running last-seen loop, if any. startUpdatingLastSeen cancels it before
     * launching a new one, and stopUpdating clears it.
     */
    private var updateJob: Job? = null

    /**
     * Carries the Type of a send that succeeded and whose response contained at least one message.
     */
    val isSuccessSending = MutableLiveData<Type>()
    val isTranslateComplete = MutableLiveData<ClientMessage>()
    val failureSending = MutableLiveData<String>()
    /**
     * Fired through unavailablePoint when the server answers with
     * MessageViewModel.FAILURE_POINT_RESPONSE_CODE, which only the text, GIF and translate paths
     * check.
     */
    val unavailablePoint = SingleLiveEvent<Void>()
    val showSuccessReportToast = MutableLiveData<String>()
    val failureReport = MutableLiveData<String>()
    /**
     * Holds the ReportType the user picked when report() decides to offer saving the chat first.
     */
    val showSaveChatPopup = MutableLiveData<ReportType>()
    val showReportPopup = SingleLiveEvent<Void?>()
    val showBlockPopup = SingleLiveEvent<Void?>()
    val isSuccessDeleteRoom = SingleLiveEvent<Void>()

    /**
     * Set to true at the start of every send. In this class it goes back to false only in
     * unavailablePoint and onFailureSending.
     */
    var sending = MutableLiveData(false)

    // 초단위로 last seen 업데이트를 위한 livedata객체
    var updateTimeZone = MutableLiveData<String>()

    private val _lastSeenText = MutableLiveData<String>()
    val lastSeenText: LiveData<String>
        get() = _lastSeenText


    /**
     * A null timezone does nothing and leaves any running loop in place. Otherwise the same
     * timezone string is posted once a second, and observers recompute the last-seen text from it
     * on each tick.
     */
    fun startUpdatingLastSeen(timezone: String?) {
        if (timezone != null) {
            // Cancelling first keeps one loop alive at a time, so repeated calls do not multiply
            // the posts per second.
            updateJob?.cancel()
            updateJob = viewModelScope.launch {
                while (isActive) {
                    updateTimeZone.postValue(timezone)
                    Logger.d("tester startUpdatingLastSeen ")
                    delay(1000L)
                }
            }
        }

    }

    /**
     * Calling this when no loop runs does nothing, because both steps tolerate a null job.
     */
    fun stopUpdating() {
        updateJob?.cancel()
        updateJob = null
    }


    /**
     * viewModelScope is cancelled after onCleared anyway. stopUpdating also drops the job
     * reference.
     */
    override fun onCleared() {
        super.onCleared()
        stopUpdating()
    }

    /**
     * Sends a file as a Type.File message. Any failure code, including the point-failure code,
     * goes to onFailureSending, unlike the text and GIF paths.
     */
    fun sendPhoto(index: Int, file: File?, firstSend: Boolean) {
        sending.postValue(true)
        sendMessage(index, Type.File, file = file) { isSuccess, _, data, message ->
            if (isSuccess) {
                TrackingUtils.chatFirstMessageSent()
                // The debug toast shows only when ConstData.isTrackToast is on. The tracking call
                // just above runs on every successful send.
                if (ConstData.isTrackToast) inShowToastDialog.setValue("track event key = " + TrackingUtils.chatFirstMessageSent)
                data?.let { UserUtils.setPoint(data.point) }
                // A null data or null messages list skips both the save and the success post.
                // first() on an empty list throws instead.
                val response = data?.messages?.first()
                response?.let {
                    // Passing firstSend through lets saveMessage skip the local insert entirely
                    // when it is true.
                    saveMessage(firstSend,
                        messageType = Type.File,
                        index = index,
                        sequence = it.sequence,
                        date = it.date,
                        isBlur = it.isBlur,
                        imageUrl = it.photo,
                        gif = it.gif,
                        sourceLanguage = it.sourceLanguage,
                        targetLanguage = it.targetLanguage,
                        translatedMessage = it.translatedMessage,
                        audio = it.audio
                    )
                    isSuccessSending.postValue(Type.File)
                }
            } else onFailureSending(message)
        }
    }

    /**
     * Same flow as sendPhoto but with Type.Audio. It also has no point-failure branch.
     */
    fun sendAudio(index: Int, file: File?, firstSend: Boolean) {
        sending.postValue(true)
        sendMessage(index, Type.Audio, file = file) { isSuccess, _, data, message ->
            if (isSuccess) {
                TrackingUtils.chatFirstMessageSent()
                if (ConstData.isTrackToast) inShowToastDialog.setValue("track event key = " + TrackingUtils.chatFirstMessageSent)
                data?.let { UserUtils.setPoint(data.point) }
                val response = data?.messages?.first()
                response?.let {
                    saveMessage(firstSend,
                        messageType = Type.Audio,
                        index = index,
                        sequence = it.sequence,
                        date = it.date,
                        isBlur = it.isBlur,
                        imageUrl = it.photo,
                        gif = it.gif,
                        sourceLanguage = it.sourceLanguage,
                        targetLanguage = it.targetLanguage,
                        translatedMessage = it.translatedMessage,
                        audio = it.audio
                    )
                    isSuccessSending.postValue(Type.Audio)
                }
            } else onFailureSending(message)
        }
    }

    /**
     * Sends a text message. Inside the callback, the lambda parameter `message` shadows this
     * method's argument and holds the server's reply text.
     */
    fun sendMessage(index: Int, message: String, firstSend: Boolean) {
        sending.postValue(true)
        sendMessage(index, Type.Text, message) { isSuccess, code, data, message ->
            if (isSuccess) {
                TrackingUtils.chatFirstMessageSent()
                if (ConstData.isTrackToast) inShowToastDialog.setValue("track event key = " + TrackingUtils.chatFirstMessageSent)
                data?.let { UserUtils.setPoint(data.point) }
                val response = data?.messages?.first()
                response?.let {
                    // Only the text path stores the translation-engine flags and isRead. The other
                    // send paths leave them at their false defaults.
                    saveMessage(firstSend,
                        messageType = Type.Text,
                        index = index,
                        sequence = it.sequence,
                        date = it.date,
                        isBlur = it.isBlur,
                        message = it.message,
                        gif = it.gif,
                        sourceLanguage = it.sourceLanguage,
                        targetLanguage = it.targetLanguage,
                        translatedMessage = it.translatedMessage,
                        isPapago = it.isPapago,
                        isGoogle = it.isGoogle,
                        isDeepl = it.isDeepl,
                        audio = it.audio,
                        isRead = it.isRead
                    )
                    isSuccessSending.postValue(Type.Text)
                }
            } else {
                // A null code and any code other than the point-failure code both end in
                // onFailureSending. Only the exact point-failure code fires unavailablePoint.
                code?.let {
                    if (MessageViewModel.FAILURE_POINT_RESPONSE_CODE == code) unavailablePoint()
                    else onFailureSending(message)
                } ?: onFailureSending(message)
            }
        }
    }

    /**
     * Sends a GIF by id. The server's message text is stored, and failure handling matches the
     * text path.
     */
    fun sendGif(index: Int, gifId: String, firstSend: Boolean) {
        sending.postValue(true)
        sendMessage(index, Type.Gif, gifId = gifId) { isSuccess, code, data, message ->
            if (isSuccess) {
                TrackingUtils.chatFirstMessageSent()
                if (ConstData.isTrackToast) inShowToastDialog.setValue("track event key = " + TrackingUtils.chatFirstMessageSent)
                data?.let { UserUtils.setPoint(data.point) }
                val response = data?.messages?.first()
                response?.let {
                    saveMessage(firstSend,
                        messageType = Type.Gif,
                        index = index,
                        sequence = it.sequence,
                        date = it.date,
                        isBlur = it.isBlur,
                        message = it.message,
                        gif = it.gif,
                        sourceLanguage = it.sourceLanguage,
                        targetLanguage = it.targetLanguage,
                        translatedMessage = it.translatedMessage,
                        audio = it.audio
                    )
                    isSuccessSending.postValue(Type.Gif)
                }
            } else {
                code?.let {
                    if (MessageViewModel.FAILURE_POINT_RESPONSE_CODE == code) unavailablePoint()
                    else onFailureSending(message)
                } ?: onFailureSending(message)
            }
        }
    }

    /**
     * Funnels every send through the inherited call helper and flattens both outcomes into one
     * handler shape (isSuccess, code, data, message). A transport error becomes (false, null,
     * null, error), so callers route it to onFailureSending.
     */
    private fun sendMessage(
        index: Int, messageType: Type, message: String? = null, point: Int? = null, file: File? = null,
        gifId: String? = null,
        handler: (Boolean, Int?, ChatSendResponse?, String) -> Unit
    ) {
        call(chatRepository.sendMessage(messageType, index, message, point, file, gifId), 130, { response ->
            handler(response.isSuccess, response.code, response.data, response.message)
        }, { error ->
            handler(false, null, null, error)
        })
    }

    /**
     * Asks the server to translate one stored message identified by room index and sequence.
     * Callers get transLateCall on success and a post of the original clientMessage on failure.
     */
    fun postMessageTranslate(
        clientMessage: ClientMessage,
        index: Int,
        sequence: Int,
        sourceLanguage: String,
        targetLanguage: String,
        transLateCall: () -> Unit
    ) {
        Logger.d("tester postMessageTranslate sourceLanguage = $sourceLanguage targetLanguage = $targetLanguage")

        val data = mutableMapOf<String, String>()
        // Language codes are upper-cased with the default locale before sending, for example "ko"
        // becomes "KO".
        data["sourceLang"] = sourceLanguage.uppercase(Locale.getDefault())
        data["targetLang"] = targetLanguage.uppercase(Locale.getDefault())
        call(chatRepository.postMessageTranslate(index, sequence, data), 1013, { response ->
            if (response.isSuccess) {
                // The callback runs before the translated message is stored, and the store itself
                // is launched asynchronously.
                transLateCall()
                val response = response.data?.first()
                response?.let {
                    // firstSend is false here, so the translated copy is always inserted with
                    // isTrans = 1. It keeps the direction the server reports instead of the Send
                    // default.
                    saveMessage(false,
                        direction = Direction.getType(it.direction),
                        messageType = Type.Text,
                        index = index,
                        sequence = it.sequence,
                        date = it.date,
                        isBlur = it.isBlur,
                        message = it.message,
                        gif = it.gif,
                        sourceLanguage = it.sourceLanguage,
                        targetLanguage = it.targetLanguage,
                        translatedMessage = it.translatedMessage,
                        isPapago = it.isPapago,
                        isGoogle = it.isGoogle,
                        isDeepl = it.isDeepl,
                        audio = it.audio,
                        isTrans = 1,
                        isRead = it.isRead
                    )
                }
            } else {
                // On a server-side failure, the untouched clientMessage is posted back before the
                // error is reported.
                isTranslateComplete.postValue(clientMessage)
                response.code?.let {
                    if (MessageViewModel.FAILURE_POINT_RESPONSE_CODE == response.code) unavailablePoint()
                    else onFailureSending(response.message)
                } ?: onFailureSending(response.message)
            }
        }, { error ->
            isTranslateComplete.postValue(clientMessage)
            // Transport errors go to the inherited failureMessage rather than failureSending. They
            // also leave sending unchanged.
            failureMessage.postValue(error)
        })
    }

    /**
     * Clears the sending flag before firing the event, so the screen sees sending as false when it
     * reacts.
     */
    private fun unavailablePoint() {
        sending.postValue(false)
        unavailablePoint.call()
    }

    /**
     * Posts the error text first and then clears sending. Both use postValue, so this helper can
     * be called from any thread.
     */
    private fun onFailureSending(message: String) {
        failureSending.postValue(message)
        sending.postValue(false)
    }

    /**
     * Lets callers outside this class store a message with exactly the same defaults and firstSend
     * rule as the private saveMessage.
     */
    fun saveMessagePublic(
        firstSend: Boolean,
        direction: Direction = Direction.Send,
        messageType: Type,
        index: Int,
        sequence: Int,
        date: Long,
        isBlur: Boolean,
        message: String? = null,
        imageUrl: String? = null,
        point: String? = null,
        gif: String? = null,
        sourceLanguage: String? = null,
        targetLanguage: String? = null,
        translatedMessage: String? = null,
        isPapago: Boolean = false,
        isGoogle: Boolean = false,
        isDeepl: Boolean = false,
        audio: String? = null,
        isTrans: Int = 0,
        isRead: Boolean = false
    ) {
        saveMessage(
            firstSend,
            direction,
            messageType = messageType,
            index = index,
            sequence = sequence,
            date = date,
            isBlur = isBlur,
            message = message,
            imageUrl = imageUrl,
            point = point,
            gif = gif,
            sourceLanguage = sourceLanguage,
            targetLanguage = targetLanguage,
            translatedMessage = translatedMessage,
            isPapago = isPapago,
            isGoogle = isGoogle,
            isDeepl = isDeepl,
            audio = audio,
            isTrans = isTrans,
            isRead = isRead
        )
    }

    /**
     * Converts booleans to the 1/0 integers that userRepository.insertMessage takes, for example
     * isBlur true is stored as 1.
     */
    private fun saveMessage(
        firstSend: Boolean,
        direction: Direction = Direction.Send,
        messageType: Type,
        index: Int,
        sequence: Int,
        date: Long,
        isBlur: Boolean,
        message: String? = null,
        imageUrl: String? = null,
        point: String? = null,
        gif: String? = null,
        sourceLanguage: String? = null,
        targetLanguage: String? = null,
        translatedMessage: String? = null,
        isPapago: Boolean = false,
        isGoogle: Boolean = false,
        isDeepl: Boolean = false,
        audio: String? = null,
        isTrans: Int = 0,
        isRead: Boolean = false
    ) {
        // A first send is never stored locally here. Every other call inserts one row.
        if (firstSend) return
        // This scope is not cancelled with the ViewModel, so an insert started just before the
        // screen closes still runs.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                userRepository.insertMessage(
                    sequence,
                    messageType,
                    direction,
                    index,
                    message,
                    date,
                    imageUrl,
                    point,
                    if (isBlur) 1 else 0,
                    gif,
                    sourceLanguage,
                    targetLanguage,
                    translatedMessage,
                    if (isPapago) 1 else 0,
                    if (isGoogle) 1 else 0,
                    if (isDeepl) 1 else 0,
                    audio,
                    isTrans,
                    if (isRead) 1 else 0
                )
            } catch (e: Exception) {
                e.stackTrace
                // A failed insert is only logged. The send has already been reported as successful
                // by then.
                Logger.i("failed insert message : " + e.message)
            }
        }
    }

    /**
     * Any exception reading the local sequence yields 0. isEmptyChat and receivedMessage both
     * treat 0 as having no local messages. The read runs on the caller's thread, so callers here
     * invoke it from IO coroutines.
     */
    fun getLastSequence(index: Int): Int {
        return try {
            userRepository.getSequence(index)
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Same fallback to 0 as getLastSequence. receivedMessage only logs this value.
     */
    private fun getReadLastSequence(index: Int): Int {
        return try {
            userRepository.getReadLastSequence(index)
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Runs directly on the caller's thread, with no dispatcher switch and no exception handling.
     */
    fun getLastMessage(index: Int): Message? {
        return userRepository.getLastMessage(index)
    }

    /**
     * Reads on IO and then hands the result to handler on the main thread, so the handler may
     * touch UI.
     */
    fun getLastType(index: Int, handler: (String?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val type = userRepository.getLastType(index)
            CoroutineScope(Dispatchers.Main).launch {
                handler(type)
            }
        }
    }

    /**
     * A failed sequence read also counts as empty, because getLastSequence returns 0 on error.
     */
    fun isEmptyChat(index: Int, handler: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val isEmpty = getLastSequence(index) == 0
            CoroutineScope(Dispatchers.Main).launch {
                handler(isEmpty)
            }
        }
    }

    /**
     * Chooses which popup to show. An empty chat goes straight to the report or block popup. In a
     * non-empty chat, the first request ever shows the save-chat popup and sets a flag, and every
     * later request goes straight to the popup.
     */
    fun report(type: ReportType, index: Int) {
        isEmptyChat(index) {
            if (it) {
                when (type) {
                    ReportType.Report -> showReportPopup.call()
                    ReportType.Block -> showBlockPopup.call()
                }
            } else {
                // The preference key contains no room index. Once it is set in any room, every
                // room skips the save-chat popup.
                val isBlock = PreferenceUtils.getBoolean("PREF_PROFILE_BLOACK", false)
                if (isBlock) {
                    when (type) {
                        ReportType.Report -> showReportPopup.call()
                        ReportType.Block -> showBlockPopup.call()
                    }
                } else {
                    // The flag is set right after posting, whatever the user does in the save-chat
                    // popup.
                    showSaveChatPopup.postValue(type)
                    PreferenceUtils.putBoolean("PREF_PROFILE_BLOACK", true)
                }
            }
        }
    }

    /**
     * On success, the block is broadcast as a friend change. A profile with following == true goes
     * out as Favorite, and false or null goes out as Default. A report event and a finish event
     * follow, then the server's message is shown as a toast.
     */
    fun block(profile: Profile) {
        call(userRepository.block(profile.index), 122, { response ->
            if (response.isSuccess) {
                if (profile.following == true) {     //이미 친구일때
                    val friends = Friends(FriendType.Favorite.value, profile)
                    EventBus.getDefault().post(EBFriendChange(friends, true))
                } else {
                    val friends = Friends(FriendType.Default.value, profile)
                    EventBus.getDefault().post(EBFriendChange(friends, true))
                }
                EventBus.getDefault().post(EBProfileReport(profile.index))
                EventBus.getDefault().post(EBFinish())
                showSuccessReportToast.postValue(response.message)
            } else {
                failureReport.postValue(response.message)
            }
        }, { error ->
            failureReport.postValue(error)
        })
    }

    /**
     * Same success broadcast sequence as block. type and the optional content are passed to the
     * repository unchanged.
     */
    fun report(profile: Profile, type: String, content: String? = null) {
        call(userRepository.report(profile.index, type, content), 123, { response ->
            if (response.isSuccess) {
                if (profile.following == true) {     //이미 친구일때
                    val friends = Friends(FriendType.Favorite.value, profile)
                    EventBus.getDefault().post(EBFriendChange(friends, true))
                } else {
                    val friends = Friends(FriendType.Default.value, profile)
                    EventBus.getDefault().post(EBFriendChange(friends, true))
                }
                EventBus.getDefault().post(EBProfileReport(profile.index))
                EventBus.getDefault().post(EBFinish())
                showSuccessReportToast.postValue(response.message)
            } else {
                failureReport.postValue(response.message)
            }
        }, { error ->
            failureReport.postValue(error)
        })
    }

    /**
     * On success, the room's local messages are also deleted. With DeleteType.All, both the
     * success event and the server failure message are suppressed, but transport errors always
     * reach failureReport.
     */
    fun deleteRoom(index: Int, deleteType: DeleteType = DeleteType.Default) {
        call(chatRepository.deleteRoom(index), 127, { response ->
            if (response.isSuccess) {
                deleteMessage(index)
                if (DeleteType.Default == deleteType) isSuccessDeleteRoom.call()
            } else {
                if (DeleteType.Default == deleteType) failureMessage.postValue(response.message)
            }
        }, { error ->
            failureReport.postValue(error)
        })
    }

    /**
     * Fire-and-forget delete with no error handling. The caller's success event can fire before it
     * finishes.
     */
    private fun deleteMessage(index: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            userRepository.deleteMessage(index)
        }
    }


    /**
     * Pulls messages newer than the local last sequence and stores them. Screens are told to
     * refresh through EBChatRefresh events. Nothing in this method updates LiveData.
     */
    fun receivedMessage(
        index: Int,
        showLoading: Boolean = true,
        isRead: Boolean = true,
        isNewMessage: Boolean = true
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val lastSequence = getLastSequence(index)
            val readLastSequence = getReadLastSequence(index)
            Logger.d("lastSequence = $lastSequence readLastSequence = $readLastSequence")
            // The request starts from inside the IO coroutine, and lastSequence is taken before
            // it, so it reflects the database at that moment.
            call(chatRepository.getMessages(index, isRead, lastSequence), 400, { response ->
                if (response.isSuccess) {
                    response.data?.let { messages ->
                        if (messages.isNotEmpty()) {
                            // 새로운 메시지가 왔다면 리프레쉬를 다시함
                            if (messages.last().sequence > lastSequence) {
                                EventBus.getDefault().post(EBChatRefresh(index, isNewMessage))
                            }
                            // When the call is not for a new message, a room with unread messages
                            // gets a refresh too. Together with the refresh above, that can post
                            // two events.
                            if (isNewMessage == false) {
                                val chatRoomInfo = ChatRoomUtils.getChatRoomInfo(index)
                                if (chatRoomInfo != null && chatRoomInfo.unReadCount > 0) {
                                    EventBus.getDefault().post(EBChatRefresh(index, isNewMessage))
                                }
                            }
                            // When the batch's last sequence is newer, every message in the batch
                            // is inserted, including any at or below lastSequence.
                            if (messages.last().sequence > lastSequence) {  //로컬의디비시퀀스보다 시퀀스가 클경우에만 로컬디비에 저장
                                messages.forEach {
                                    Logger.d("tester 로컬DB sequence 보다 큰경우 로컥DB에 메시지 저장")
                                    synchronizeDB(it, index)
                                }
                            }

                        } else {
                            // 채팅방 상태에 읽지않은 메시지가 있으면 리프레쉬
                            val chatRoomInfo = ChatRoomUtils.getChatRoomInfo(index)
                            // An empty batch still triggers a refresh when the room status shows
                            // unread messages.
                            if (chatRoomInfo != null && chatRoomInfo.unReadCount > 0) {
                                EventBus.getDefault().post(EBChatRefresh(index, isNewMessage))
                            }
                            // 로컬 디비에 메시지가 없으면 로스트메시지 디비에 저장.
                            if (lastSequence == 0) {
                                // With no local messages at all, a single Type.Lose marker message
                                // is stored for this room.
                                synchronizeDB(
                                    Message(
                                        1,
                                        1,
                                        Type.Lose.value,
                                        Direction.Send.value,
                                        index
                                    ), index
                                )
                            }


                        }
                    }
                }
            }, {
                // Failures are only logged. No state or LiveData changes.
                Logger.i(it)
            })
        }
    }

    /**
     * Runs at most once per calendar day. The stored yyyyMMdd string is compared with today's. The
     * first call of a day inserts every message of every room under that room user's index,
     * records today and calls handler. Later calls that day do nothing, including not calling
     * handler.
     */
    fun synchronizeDB(items: List<RoomResponse>?, handler: (() -> Unit)? = null) {
        if (PreferenceUtils.getString(
                "PREF_INSERT_DB_DATE",
                ""
            ) != getCurrentDate()
        ) {
            items?.let { room ->
                room.forEach { roomResponse ->
                    roomResponse.messages?.forEach { message ->
                        synchronizeDB(message, roomResponse.user.index)
                    }
                }
            }
            // The day is recorded even when items is null. The inserts are launched
            // asynchronously, so handler can run before they finish.
            PreferenceUtils.putString("PREF_INSERT_DB_DATE", getCurrentDate())
            handler?.invoke()
        }
    }

    /**
     * Inserts one server message under the given room index, converting its type and direction
     * codes to enums and its booleans to 1/0.
     */
    private fun synchronizeDB(message: Message, index: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            userRepository.insertMessage(
                sequence = message.sequence,
                type = Type.getType(message.type),
                direction = Direction.getType(message.direction),
                targetIndex = index,
                message = message.message,
                date = message.date,
                photo = message.photo,
                point = message.point,
                isBlur = if (message.isBlur) 1 else 0,
                gif = message.gif,
                sourceLanguage = message.sourceLanguage,
                targetLanguage = message.targetLanguage,
                translatedMessage = message.translatedMessage,
                isPapago = if (message.isPapago) 1 else 0,
                isGoogle = if (message.isGoogle) 1 else 0,
                isDeepl = if (message.isDeepl) 1 else 0,
                audio = message.audio,
                isTrans = message.isTrans,
                isRead = if (message.isRead) 1 else 0
            )
        }
    }

    /**
     * Formats the current time with the project's formatDate extension as yyyyMMdd. synchronizeDB
     * uses it as its once-per-day key.
     */
    private fun getCurrentDate(): String {
        val calendar = Date().time
        return calendar.formatDate("yyyyMMdd")
    }

    enum class PointResponseType(val value: Int) {
        Unknown(1),
        ErrorPoint(2),
        Block(3),
        EmptyRoom(4),
        ErrorDb(5),
        ErrorParameter(6),
        LeakPoint(7)
    }

    /**
     * All makes deleteRoom silent on both server success and server failure. Default reports both.
     */
    enum class DeleteType {
        All,
        Default
    }
}
