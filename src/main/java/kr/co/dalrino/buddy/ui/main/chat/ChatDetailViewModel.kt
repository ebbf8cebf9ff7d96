/*
 * Backs one chat room screen. initialize stores the room index, which points messages at the
 * stored list for that room, then fetches the room and builds a ChatRoomInfo from the server's
 * latest entry and the locally stored last sequence. That info is published to ChatRoomUtils until
 * onCleared takes it back. Text and audio sends pass canSend, which can hold them behind the quit
 * or paid-reply prompt until the screen re-sends with reChat set. Most other fields are state or
 * one-shot events for the screen, and exportPdf turns a message list into a shared PDF.
 */
package kr.co.dalrino.buddy.ui.main.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.orhanobut.logger.Logger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.data.chat.ChatRepository
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.formatDate
import kr.co.dalrino.buddy.models.ClientMessage
import kr.co.dalrino.buddy.models.DirectMessage
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.Message.Direction
import kr.co.dalrino.buddy.models.Message.Type
import kr.co.dalrino.buddy.models.responses.chat.ChatRoomInfo
import kr.co.dalrino.buddy.models.responses.etc.Policy
import kr.co.dalrino.buddy.ui.main.BaseMoreViewModel
import kr.co.dalrino.buddy.utils.ChatRoomUtils

/**
 * One chat room: room info and partner, the stored messages of the room, and sending behind the quit / paid-reply prompts.
 */
class ChatDetailViewModel(userRepository: UserRepository, chatRepository: ChatRepository, private val etcRepository: EtcRepository) :
    BaseMoreViewModel(userRepository, chatRepository, etcRepository) {

    /**
     * State from the last initialize; onClickNoti also changes its noti flag in place.
     */
    val chatInfo = MutableLiveData<ChatRoomInfo>()
    val index = MutableLiveData<Int>()
    /**
     * The stored messages are re-queried only when the index actually changes, so posting the same
     * index again keeps the current source.
     */
    val messages: LiveData<List<Message>> = index.distinctUntilChanged().switchMap { userRepository.getMessage(it) }
    /**
     * The Boolean is true when translateLoadChangeData rebuilt the list by swapping one item.
     */
    val clientMessages = MutableLiveData<Pair<List<ClientMessage>, Boolean>>()
    /**
     * Sequences whose blur was opened, in click order; blurOpenChangeData appends without checking
     * for duplicates.
     */
    val blurOpenSequences = MutableLiveData<ArrayList<Int>>(arrayListOf())
    val message = MutableLiveData("")
    val isShowingSending = MutableLiveData(false)
    val unregister = MutableLiveData(false)
    val nickname = MutableLiveData<String>()
    val profilePhoto = MutableLiveData<String?>()
    val photo = MutableLiveData<File?>()
    val isRecording = MutableLiveData(false)
    val isRecordEnd = MutableLiveData(false)
    val isShowDirect = MutableLiveData(false)
    val isShowDirectMessage = MutableLiveData(false)
    val chatNoti = MutableLiveData<Boolean>()
    val directMessage = MutableLiveData<DirectMessage>()
    /**
     * Both prompts carry the Type of the held send, so the screen knows which send to repeat with
     * reChat = true.
     */
    val showReChatDialog = SingleLiveEvent<Pair<Type, Boolean>>()
    val showPaidReplyDialog = SingleLiveEvent<Pair<Type, Boolean>>()
    val operationUrl = SingleLiveEvent<Pair<Policy.PolicyType, String>>()
    val moveProfileCallback = SingleLiveEvent<Boolean>()
    val messageClick = SingleLiveEvent<Pair<ClientMessage, Int>>()
    val photoClick = SingleLiveEvent<Pair<ClientMessage?, String?>>()
    val showOverTimePopup = SingleLiveEvent<Void>()
    val clickAlbum = SingleLiveEvent<Void>()
    val listEmptyPopup = SingleLiveEvent<Void>()
    val clickDirect = SingleLiveEvent<Void>()
    val clickDirectMessage = SingleLiveEvent<Void>()
    val clickVoiceGuide = SingleLiveEvent<Void>()
    val showGifPopup = SingleLiveEvent<Void>()
    /**
     * Path of the recorded audio; while it is empty, onClickRecordSend does nothing.
     */
    private var tempFilePath = ""

    private val roomIndex get() = index.value ?: 0

    fun initialize(index: Int) {
        // Set first so messages switches to this room before the network call returns.
        this.index.value = index
        getProfile(index)
        // Only the last entry of the response list is used; a missing or empty list shows
        // listEmptyPopup instead of room state.
        call(chatRepository.getRoomsIndex(index), 1002, { response ->
            val item = response.data?.lastOrNull()
            if (!response.isSuccess) failureMessage.postValue(response.message)
            else if (item == null) listEmptyPopup.call()
            else viewModelScope.launch {
                // The local read runs on the IO dispatcher, and the LiveData writes after it run
                // back on the main thread.
                val local = withContext(Dispatchers.IO) { getLastSequence(index) }
                // Holds both the locally stored last sequence and the server's, which is the
                // entry's last message sequence or 0 when the entry has no messages.
                val info = ChatRoomInfo(item.unregister, item.inDeleted, item.user, item.unReadCount, item.noti, item.paidReply,
                    local, item.messages?.lastOrNull()?.sequence ?: 0, item.chatListType?.type)
                // Published before receivedMessage runs, which makes this the open room in
                // ChatRoomUtils.
                ChatRoomUtils.setChatRoomInfo(info)
                chatNoti.value = info.noti
                chatInfo.value = info
                receivedMessage(index)
            }
        }, { failureMessage.postValue(it) })
    }

    override fun onCleared() {
        // Clears the shared open room only while its user index still matches this index, so a
        // room published later by another screen stays.
        if (ChatRoomUtils.getChatRoomInfo()?.user?.index == index.value) ChatRoomUtils.setChatRoomInfo(null)
        super.onCleared()
    }

    fun updateUnregister(unregister: Boolean) { this.unregister.value = unregister }
    fun updateNickName(nickname: String) { this.nickname.value = nickname }
    fun updateProfilePhoto(photo: String?) { profilePhoto.value = photo }
    fun updateTempFilePath(path: String) { tempFilePath = path }
    fun updateRecording(recording: Boolean) { isRecording.value = recording }
    fun updateRecordEnd(end: Boolean) { isRecordEnd.value = end }
    fun updateIsShowDirect(show: Boolean) { isShowDirect.value = show }
    fun updateIsShowDirectMessage(show: Boolean) { isShowDirectMessage.value = show }
    fun updateDirectMessage(message: DirectMessage) { directMessage.value = message }

    /** Puts the changed copy in place of the item with the same sequence; the list keeps its scroll position. */
    fun translateLoadChangeData(item: ClientMessage) {
        val list = clientMessages.value?.first ?: return
        // With sequences 5, 6 and 7 and an edited 6, the result is 5, 6' and 7 in the same order;
        // with no match the list is reposted unchanged.
        clientMessages.value = Pair(list.map { if (it.sequence == item.sequence) item else it }, true)
    }

    fun blurOpenChangeData(item: ClientMessage) {
        // A new list is built so observers get a new value: [3] plus sequence 8 gives [3, 8].
        blurOpenSequences.value = ArrayList(blurOpenSequences.value.orEmpty() + item.sequence)
        translateLoadChangeData(item.copy(isBlurOpen = true))
    }

    /** False when the send must wait for the quit or paid-reply prompt (which re-sends with reChat = true). */
    private fun canSend(type: Type, messages: List<Message>?, reChat: Boolean, paidReply: Boolean): Boolean {
        // While unregister is true, every text and audio send stops here without a prompt.
        if (unregister.value == true) return false
        if (reChat) return true
        // Only the newest message by sequence counts. A text at 10 followed by a quit at 11 raises
        // the re-chat prompt, while a null or empty list never does, and the quit prompt takes
        // precedence over the paid-reply prompt.
        if (Type.Quit.value == messages?.maxByOrNull { it.sequence }?.type) showReChatDialog.value = Pair(type, true)
        else if (paidReply) showPaidReplyDialog.value = Pair(type, true)
        else return true
        return false
    }

    fun onSendClick(messages: List<Message>?, reChat: Boolean, paidReply: Boolean = false) {
        val text = message.value
        // Blank text stops before canSend, so an empty field never raises a prompt.
        if (text.isNullOrBlank() || !canSend(Type.Text, messages, reChat, paidReply)) return
        // The last argument is true when the passed list is null or empty.
        sendMessage(roomIndex, text, messages.isNullOrEmpty())
    }

    fun onClickRecordSend(messages: List<Message>?, reChat: Boolean, paidReply: Boolean = false) {
        if (tempFilePath.isEmpty() || !canSend(Type.Audio, messages, reChat, paidReply)) return
        updateRecordEnd(false)
        sendAudio(roomIndex, File(tempFilePath), messages.isNullOrEmpty())
    }

    /**
     * Photo and GIF sends skip canSend, so neither the unregister check nor the prompts apply, and
     * the empty flag comes from the observed messages.
     */
    fun sendPhoto(file: File) = sendPhoto(roomIndex, file, messages.value.isNullOrEmpty())

    fun sendGif(gifId: String) = sendGif(roomIndex, gifId, messages.value.isNullOrEmpty())

    fun onClickRecordDelete() {
        // The delete result is ignored; the path and the end state are reset either way.
        File(tempFilePath).delete()
        updateTempFilePath("")
        updateRecordEnd(false)
    }

    fun getUrl(type: Policy.PolicyType) {
        call(etcRepository.getPolicyUrl(type), 115, {
            // A success without data posts nothing.
            if (it.isSuccess) it.data?.let { policy -> operationUrl.value = Pair(type, policy.url) }
            else failureMessage.postValue(it.message)
        }, { failureMessage.postValue(it) })
    }

    fun onClickNoti(index: Int?, noti: Boolean?) {
        index ?: return
        // A null or false noti turns notifications on, and true turns them off.
        val on = noti != true
        val request = if (on) chatRepository.putChatRoomNotification(index) else chatRepository.deleteChatRoomNotification(index)
        call(request, 126, {
            if (it.isSuccess) {
                // Local state changes only after the server confirms; chatInfo is mutated in
                // place, so only chatNoti notifies observers.
                chatInfo.value?.noti = on
                chatNoti.value = on
            } else failureMessage.postValue(it.message)
        }, { failureMessage.postValue(it) })
    }

    fun onClickDirect() {
        updateIsShowDirectMessage(false)
        clickDirect.call()
    }

    fun onClickDirectMessage() {
        updateIsShowDirectMessage(false)
        clickDirectMessage.call()
    }

    fun onClickVoiceGuide() = clickVoiceGuide.call()
    fun onMoreClick() = showMorePopup.call()
    fun onClickWarning() = getUrl(Policy.PolicyType.WARNING)
    fun onClickGif() = showGifPopup.call()
    fun onAlbumClick() = clickAlbum.call()
    fun onClickOverTime() = showOverTimePopup.call()
    fun onClickProfileCallback(unregister: Boolean) { moveProfileCallback.value = unregister }
    fun onClickMessage(item: ClientMessage, position: Int) { messageClick.value = Pair(item, position) }
    fun onClickPhoto(item: ClientMessage?, photo: String?) { photoClick.value = Pair(item, photo) }

    /** The adapter has copied the text; Android 13+ confirms clipboard copies itself. */
    fun onLongClickMessage() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) inShowToastDialog.value = BuddyApp.app.getString(R.string.idx_copy_message)
    }

    /** Writes the conversation as lines "time  nickname  text" into a PDF and offers it to share. */
    fun exportPdf(activity: Activity, messages: List<Message>) {
        // The nicknames are read once, before the coroutine starts.
        val me = myProfile.value?.nickname
        val partner = chatInfo.value?.user?.nickname
        // Progress is turned off after the try block, on success and on failure alike.
        setDataProgress(true)
        viewModelScope.launch {
            try {
                val file = withContext(Dispatchers.IO) {
                    // Text is 10 units high on 595 by 842 point (A4) pages, and a width of 555
                    // from x 20 leaves a 20-unit margin on each side.
                    val paint = Paint().apply { textSize = 10f; isAntiAlias = true }
                    val rows = mutableListOf<String>()
                    // Lose-type messages are left out, and photo, voice and GIF messages print as
                    // localized labels.
                    messages.filter { Type.getType(it.type) != Type.Lose }.forEach {
                        val text = when (Type.getType(it.type)) {
                            Type.File -> activity.getString(R.string.conversation_photo)
                            Type.Audio -> activity.getString(R.string.conversation_voice)
                            Type.Gif -> activity.getString(R.string.conversation_gif)
                            else -> it.message.orEmpty()
                        }
                        // Messages whose direction is Send show my nickname, and all others show
                        // the partner's.
                        val nick = if (Direction.getType(it.direction) == Direction.Send) me else partner
                        "${(it.date ?: 0L).formatDate("yyyy-MM-dd HH:mm")}  $nick  $text".split('\n').forEach { line ->
                            var rest = line
                            do {
                                // breakText returns how many characters fit in 555, and taking at
                                // least 1 makes a too-wide character still advance the loop. An
                                // empty line gives 0, is raised to 1, adds one empty row and ends
                                // the loop, so blank lines keep their place.
                                val n = paint.breakText(rest, true, 555f, null).coerceAtLeast(1)
                                rows.add(rest.take(n))
                                rest = rest.drop(n)
                            } while (rest.isNotEmpty())
                        }
                    }
                    val document = PdfDocument()
                    // Fifty-six rows per page put the last baseline at 30 + 55 × 14 = 800, inside
                    // the 842 height; pages are numbered from 1, and an empty row list gives no
                    // pages.
                    rows.chunked(56).forEachIndexed { i, chunk ->
                        val page = document.startPage(PdfDocument.PageInfo.Builder(595, 842, i + 1).create())
                        chunk.forEachIndexed { j, row -> page.canvas.drawText(row, 20f, 30f + j * 14, paint) }
                        document.finishPage(page)
                    }
                    // The file goes to the cache's export folder, named by the time to the second.
                    val dir = File(activity.cacheDir, "export").apply { mkdirs() }
                    File(dir, "chat_${System.currentTimeMillis().formatDate("yyyyMMdd_HHmmss")}.pdf").also { out ->
                        out.outputStream().use { document.writeTo(it) }
                        document.close()
                    }
                }
                // The authority must match a FileProvider declared for this package whose paths
                // cover the export folder; otherwise getUriForFile throws and the catch below
                // shows the message.
                val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", file)
                // The read-grant flag lets the app chosen in the chooser open the content URI.
                activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("application/pdf")
                    .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null))
            } catch (e: Exception) {
                // A failure in writing or sharing is logged and shown to the user.
                Logger.e("exportPdf e = $e")
                inShowToastDialog.value = e.message ?: e.toString()
            }
            setDataProgress(false)
        }
    }
}
