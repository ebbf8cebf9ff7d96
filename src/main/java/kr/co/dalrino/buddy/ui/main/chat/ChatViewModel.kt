/*
 * Runs the chat-room list screen: it loads rooms from ChatRepository, puts pinned rooms first and
 * the other rooms by latest message date, and inserts native ad rows into chatList through
 * updateNativeAds. Every change to the list (a full load, a one-room refresh, pin, unpin, a mode
 * switch) rebuilds it and passes it back through updateNativeAds. Edit mode removes the ad rows so
 * that selection and deletion act only on rooms. After a load or a refresh, IO coroutines compare
 * each room's server sequence with the locally stored one, publish ChatRoomInfo records to
 * ChatRoomUtils, and request received messages where needed. Unread totals and main-tab visibility
 * are sent out through EventBus.
 */
package kr.co.dalrino.buddy.ui.main.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.google.android.gms.ads.nativead.NativeAd
import com.orhanobut.logger.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.data.chat.ChatRepository
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.changeItem
import kr.co.dalrino.buddy.extensions.isOverTime
import kr.co.dalrino.buddy.extensions.updateItems
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.eventbus.EBShowMainTab
import kr.co.dalrino.buddy.models.eventbus.EBUpdateUnreadCount
import kr.co.dalrino.buddy.models.responses.chat.ChatRoomInfo
import kr.co.dalrino.buddy.models.responses.chat.RoomResponse
import kr.co.dalrino.buddy.ui.main.BaseMessageViewModel
import kr.co.dalrino.buddy.ui.main.BaseMoreViewModel
import kr.co.dalrino.buddy.utils.ChatRoomUtils

import org.greenrobot.eventbus.EventBus

class ChatViewModel(
    chatRepository: ChatRepository,
    userRepository: UserRepository,
    etcRepository: EtcRepository
) : BaseMoreViewModel(userRepository, chatRepository, etcRepository) {

    /**
     * 네이티브 광고 데이터
     */
    var nativeAdList: MutableLiveData<List<NativeAd>> = MutableLiveData<List<NativeAd>>(
        arrayListOf()
    )

    /**
     * The current screen mode. setMode posts to it only after the side effects for that mode have
     * been sent, so observers see the new mode last.
     */
    var mode: MutableLiveData<Mode> = MutableLiveData<Mode>(Mode.Default)

    /**
     * Fired each time the screen returns to Default mode. It carries no payload.
     */
    val clear = SingleLiveEvent<Void?>()
    val isSelectedAll = MutableLiveData<Boolean>(false)
    /**
     * Fired by onExitClick so the view can show its confirm popup. Deletion itself starts later,
     * from deleteRooms.
     */
    val showExitChatsPopup = SingleLiveEvent<Void?>()

    /**
     * Always resets to Default mode. The rooms are fetched only when isFirst is false, so a
     * first-time caller must load them another way. onSuccessDeleteRoom calls this with the
     * default value, which reloads the list.
     */
    fun initialize(isFirst: Boolean = false) {
        setMode(Mode.Default)

        if (!isFirst) getRooms()
    }

    /**
     * Back 버튼 클릭
     * */
    override fun onBackClick() {
        // setMode(Default) below posts the same re-inserted ad list again. Both posts are built
        // from the current chatList.value.
        chatList.postValue(updateNativeAds(chatList.value))
        setMode(Mode.Default)
    }

    /**
     * 모드 설정
     * Mode.Default: 기본
     * Mode.Edit: 편집
     * */
    fun setMode(mode: Mode) {
        when (mode) {
            Mode.Default -> {
                // Puts the ad rows back, because Edit mode works on an ad-free list.
                chatList.postValue(updateNativeAds(chatList.value))
                EventBus.getDefault().post(EBShowMainTab(true))
                isSelectedAll.postValue(false)
                // Fired after isSelectedAll is reset so that any view state still tied to the
                // selection is cleared.
                clear.call()
            }
            Mode.Edit -> {
                // Only hides the main tab. chatList is left as it is, so the ad rows that
                // onEditClick removed stay out for the whole edit session.
                EventBus.getDefault().post(EBShowMainTab(false))
            }
        }
        this.mode.postValue(mode)
    }

    /**
     * 편집 버튼 클릭
     * */
    fun onEditClick() {
        // Removes the ad rows before switching to Edit mode. Checked counts and the size
        // comparison in deleteRooms then count rooms only.
        chatList.postValue(removeNativeAds(chatList.value))
        setMode(Mode.Edit)
    }

    /**
     * 전체 선택 버튼 클릭
     * 선택된 채팅이 있으면 해제하고, 없으면 전체 선택을 toggle한다.
     * */
    fun onSelectedClick() {
        // Any existing selection makes this click post false, which means clear all. With nothing
        // selected, the click flips the current flag. isSelectedAll starts as false, so the !!
        // below has a value to read.
        val count = getSelectedCount()
        when {
            (count > 0) -> {
                isSelectedAll.postValue(false)
            }
            else -> {
                isSelectedAll.postValue(!(isSelectedAll.value!!))
            }
        }
    }

    /**
     * 전체 선택/안함 설정
     * */
    fun selected(isSelectedAll: Boolean) {
        // Changes the isChecked flag on the existing items in place without setting chatList
        // again. Because of that, count does not recompute until chatList is next assigned or
        // posted.
        chatList.value?.forEach { it.isChecked = isSelectedAll }
    }

    /**
     * 선택한 채팅 개수 리턴
     *
     * @return -> 선택한 채팅의 개수
     * */
    private fun getSelectedCount(): Int {
        // count is a mapped LiveData, so it holds a value only after chatList has emitted while
        // count is observed. Before that, this returns 0.
        val cnt = count.value ?: 0

        return cnt
    }

    /**
     * 채팅방 나가기 버튼 클릭
     * */
    fun onExitClick() {
        // Asks the view to confirm before leaving. Nothing is deleted here.
        showExitChatsPopup.call()
    }

    /**
     * 채팅방 리스트
     */
    var chatList = MutableLiveData<List<RoomResponse>?>(ArrayList())

    /**
     * 선택된 채팅방 개수
     */
    val count: LiveData<Int> = chatList.map { list ->
        list!!.count { it.isChecked }
    }

    val onIsAlarm = MutableLiveData<Boolean>()

    /**
     * 채팅리스트에서 광고타입 리스트를 삭제하는 함수
     * @param beforeList
     * @return List<RoomResponse> beforeList에서 광고타입 리스트를 삭제 후 리턴
     */
    private fun removeNativeAds(beforeList: List<RoomResponse>?): List<RoomResponse> {
        // Builds a new list instead of filtering in place, so the caller's list is never changed.
        // A null input gives an empty list.
        val list: MutableList<RoomResponse> = mutableListOf()

        beforeList?.forEach { responseRoomAll ->
            if (responseRoomAll.chatListType != EnumApp.ChatListType.NATIVE_AD) {
                list.add(responseRoomAll)
            }
        }
        return list
    }

    /**
     * 이전 광고리스트와 채팅리스트를 가져와서 업데이트 하는 함수
     * @param beforeList 이전 채팅리스트
     * @return List<RoomResponse> beforeList와 이전 광고리스트를 가져와서 리턴
     */
    fun updateNativeAds(beforeList: List<RoomResponse>?): List<RoomResponse> {
        // Example: with 20 rooms and the ad condition true, ad rows are inserted before room 6 and
        // room 16. The result holds ads at positions 6 and 17, and 22 rows in total. When the ad
        // condition is false, the rooms are copied without ads, and a null chatListType becomes
        // DEFAULT.
        val list: MutableList<RoomResponse> = mutableListOf()
        // Removes the old ad rows first, so running this again on its own output does not add a
        // second set of ads.
        val removeBeforeAdList: List<RoomResponse> = removeNativeAds(beforeList)
        // With no profile loaded, the value falls back to 0L before it goes to isOverTime.
        val isVip: Long = getMyProfile().value?.isVip ?: 0L
        // 광고 리스트 중 가저오는거 정한 인덱스 번호
        var adDefaultIndex = 6

        // An empty or all-ad input returns an empty list, and no ad row is added.
        if (removeBeforeAdList.isNotEmpty()) {
            // 광고 노출 조건
            if (isVip.isOverTime()) {
                // Each ad row copies the fields of the room it comes before, so row-level fields
                // are never null. Only chatListType and nativeAd mark it as an ad.
                removeBeforeAdList.forEachIndexed { index, responseRoomAll ->
                    var pickNativeAd: NativeAd? = null

                    // The first ad slot (index 6) always uses nativeAdList[0] when any ad is
                    // loaded. Otherwise its nativeAd is null.
                    if (index == adDefaultIndex) {
                        // nativeAdList must never hold null, because its size is read with !!.
                        if (nativeAdList.value?.size!! > 0) {
                            pickNativeAd = nativeAdList.value?.get(0)
                        }

                        list.add(
                            RoomResponse(
                                unregister = removeBeforeAdList[index].unregister,
                                inDeleted = removeBeforeAdList[index].inDeleted,
                                user = removeBeforeAdList[index].user,
                                messages = removeBeforeAdList[index].messages,
                                unReadCount = removeBeforeAdList[index].unReadCount,
                                noti = removeBeforeAdList[index].noti,
                                paidReply = removeBeforeAdList[index].paidReply,
                                isChecked = removeBeforeAdList[index].isChecked,
                                chatListType = EnumApp.ChatListType.NATIVE_AD,
                                nativeAd = pickNativeAd
                            )
                        )
                    } else if (index.mod(10) == adDefaultIndex) {
                        // Later slots at 16, 26, 36… use ad index = index/10, which cycles mod 5
                        // past 49. Example: 16→1, 46→4, 56→0, 66→1. Index 6 also meets the mod-10
                        // test, but the first branch takes it.
                        var adIndex = if (index / 10 > 4) (index / 10) % 5 else index / 10

                        // Clamps to the last loaded ad. Example: with 3 ads, slot 46 wants index 4
                        // and gets 2.
                        adIndex = if (adIndex >= nativeAdList.value!!.size) {
                            nativeAdList.value!!.size - 1
                        } else adIndex

                        // Later slots get an ad only when at least two ads are loaded. Otherwise
                        // the row's nativeAd stays null.
                        if (nativeAdList.value?.size!! > 1) {
                            pickNativeAd = nativeAdList.value?.get(adIndex)
                        }

                        list.add(
                            RoomResponse(
                                unregister = removeBeforeAdList[index].unregister,
                                inDeleted = removeBeforeAdList[index].inDeleted,
                                user = removeBeforeAdList[index].user,
                                messages = removeBeforeAdList[index].messages,
                                unReadCount = removeBeforeAdList[index].unReadCount,
                                noti = removeBeforeAdList[index].noti,
                                paidReply = removeBeforeAdList[index].paidReply,
                                isChecked = removeBeforeAdList[index].isChecked,
                                chatListType = EnumApp.ChatListType.NATIVE_AD,
                                nativeAd = pickNativeAd
                            )
                        )
                    }

                    // Every room is added after its ad row, if it has one, so the rooms keep their
                    // relative order.
                    list.add(
                        RoomResponse(
                            unregister = removeBeforeAdList[index].unregister,
                            inDeleted = removeBeforeAdList[index].inDeleted,
                            user = removeBeforeAdList[index].user,
                            messages = removeBeforeAdList[index].messages,
                            unReadCount = removeBeforeAdList[index].unReadCount,
                            noti = removeBeforeAdList[index].noti,
                            paidReply = removeBeforeAdList[index].paidReply,
                            isChecked = removeBeforeAdList[index].isChecked,
                            chatListType = removeBeforeAdList[index].chatListType
                                ?: EnumApp.ChatListType.DEFAULT
                        )
                    )
                }

            } else {
                // The path for when isOverTime is false. The rows are rebuilt with no nativeAd,
                // and a null chatListType becomes DEFAULT.
                removeBeforeAdList.forEach { roomResponse ->
                    list.add(
                        RoomResponse(
                            unregister = roomResponse.unregister,
                            inDeleted = roomResponse.inDeleted,
                            user = roomResponse.user,
                            messages = roomResponse.messages,
                            unReadCount = roomResponse.unReadCount,
                            noti = roomResponse.noti,
                            paidReply = roomResponse.paidReply,
                            isChecked = roomResponse.isChecked,
                            chatListType = roomResponse.chatListType ?: EnumApp.ChatListType.DEFAULT
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * 설명: 생성된 채팅방 데이터 가져오기
     *
     */
    fun getRooms() {
        // Skips the request while a previous one is still running. The flag is cleared first thing
        // in both the success and failure callbacks.
        if (isCallApi()) return
        setCallingApi(true)
        setDataProgress(true)
        call(chatRepository.getRooms(), 1001,
            { response ->
            setCallingApi(false)
            if (response.isSuccess) {
                response.data?.also {
                    try {
                        // A room with no messages gets a placeholder Quit message with date 0L.
                        // Later steps can then read messages.last() safely. The 0 date also sorts
                        // these rooms below real conversations in the date-descending order.
                        it.pinned.forEach { room ->
                            if (room.messages.isNullOrEmpty()) {
                                room.messages = mutableListOf(Message(
                                        System.currentTimeMillis().toInt(),
                                        1,
                                        Message.Type.Quit.value,
                                        Message.Direction.Send.value,
                                        room.user.index,
                                        date = 0L
                                    )
                                )
                            }
                        }
                        it.default.forEach { room ->
                            if (room.messages.isNullOrEmpty()) {
                                room.messages = mutableListOf(Message(
                                    System.currentTimeMillis().toInt(),
                                    1,
                                    Message.Type.Quit.value,
                                    Message.Direction.Send.value,
                                    room.user.index,
                                    date = 0L
                                ))
                            }
                        }

                        // The order is pinned rooms in server order first, then default rooms.
                        // chatListType is set here from the source list, whatever the server sent.
                        val mutableList: MutableList<RoomResponse> = mutableListOf()
                        // 핀꽂힌 상단 리스트
                        if (it.pinned.isNotEmpty()) {
                            it.pinned.forEach { friends ->
                                mutableList.add(
                                    RoomResponse(
                                        unregister = friends.unregister,
                                        inDeleted = friends.inDeleted,
                                        user = friends.user,
                                        messages = friends.messages,
                                        unReadCount = friends.unReadCount,
                                        noti = friends.noti,
                                        paidReply = friends.paidReply,
                                        isChecked = friends.isChecked,
                                        chatListType = EnumApp.ChatListType.PINNED
                                    )
                                )
                            }
                        }

                        // 기존 채팅방 리스트(최근 메시지 순)
                        if (it.default.isNotEmpty()) {
                            // The newest last-message date comes first. Placeholder rooms with
                            // date 0 fall to the bottom.
                            it.default.sortedByDescending { date -> date.messages?.last()?.date }
                                .forEach { friends ->
                                    mutableList.add(
                                        RoomResponse(
                                            unregister = friends.unregister,
                                            inDeleted = friends.inDeleted,
                                            user = friends.user,
                                            messages = friends.messages,
                                            unReadCount = friends.unReadCount,
                                            noti = friends.noti,
                                            paidReply = friends.paidReply,
                                            isChecked = friends.isChecked,
                                            chatListType = EnumApp.ChatListType.DEFAULT
                                        )
                                    )
                            }
                        }

                        if (mutableList.size > 0) {
                            // The unread total is the sum over all rooms, pinned and default.
                            EventBus.getDefault().post(EBUpdateUnreadCount(getUnreadCnt(mutableList)))

                            // Set directly with value instead of postValue. LiveData allows this
                            // only on the main thread, and count updates at once.
                            chatList.value = updateNativeAds(mutableList)

                            // Shared by all the coroutines launched below. Each one appends on the
                            // Main dispatcher and publishes the list again, so ChatRoomUtils sees
                            // it grow one room at a time, in completion order rather than list
                            // order.
                            val chatRoomInfos = mutableListOf<ChatRoomInfo>()

                            try {
                                mutableList.forEach { roomResponse ->
                                    CoroutineScope(Dispatchers.IO).launch {
                                        // The sequence and last message are read on IO and then
                                        // used on Main. The values come from the base class's
                                        // local storage, not from this response.
                                        val lastSequence =
                                            getLastSequence(roomResponse.user.index)
                                        val lastMessage = getLastMessage(roomResponse.user.index)

                                        CoroutineScope(Dispatchers.Main).launch {
                                            // 받고 싶은 메시지가 있는지 채팅방 시퀀스 최신 번호와 비교
                                            val chatRoomInfo = ChatRoomInfo(
                                                unregister = roomResponse.unregister,
                                                inDeleted = roomResponse.inDeleted,
                                                user = roomResponse.user,
                                                unReadCount = roomResponse.unReadCount,
                                                noti = roomResponse.noti,
                                                paidReply = roomResponse.paidReply,
                                                lastSeq = roomResponse.messages?.last()?.sequence ?: 0,
                                                currentSeq = lastSequence,
                                                chatListType = roomResponse.chatListType?.type
                                            )
                                            // lastSeq is the server's newest sequence for the
                                            // room, and currentSeq is the locally stored one.
                                            // needReload decides from these whether the room needs
                                            // a fetch.
                                            chatRoomInfos.add(chatRoomInfo)

                                            // 탈퇴한 회원,방 리스트 나간 사람 예외처리
                                            if (chatRoomInfo.needReload() && !roomResponse.unregister && !roomResponse.inDeleted) {
                                                // Rooms that are unregistered, deleted, or whose
                                                // local last message is a Quit message are never
                                                // reloaded here.
                                                if (Message.Type.Quit.value != lastMessage?.type) {
                                                    val user = roomResponse.user

                                                    Logger.d(
                                                        "lastmessage user.nick = " + user.nickname + " = " + lastMessage
                                                    )
                                                    receivedMessage(
                                                        user.index,
                                                        isNewMessage = true,
                                                        isRead = false
                                                    )
                                                }
                                            }

                                            ChatRoomUtils.setChatRoomInfos(chatRoomInfos)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                Logger.e("dev chat error = ${e.message}")
                            }
                        } else {
                            // When the server returns no rooms, the unread badge, the list and the
                            // room infos are all reset to empty.
                            EventBus.getDefault().post(EBUpdateUnreadCount(0))
                            chatList.value = ArrayList()
                            ChatRoomUtils.setChatRoomInfos(ArrayList())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                getFailureMessage().postValue(response.message)
            }
        })
        { it ->
            setCallingApi(false)
            // A transport-level failure also clears the calling flag, so a later getRooms can run.
            getFailureMessage().postValue(it)
        }
    }

    /**
     * Refreshes one room, keyed by user index, from the server and puts it back in the list.
     * chatListType gives the type the refreshed item gets, and null means DEFAULT. isRead forces a
     * receivedMessage call even when no reload is needed.
     */
    fun getRoomsIndex(
        index: Int,
        isNewMessage: Boolean = true,
        isRead: Boolean = false,
        chatListType: Int? = EnumApp.ChatListType.DEFAULT.type
    ) {

        call(
            chatRepository.getRoomsIndex(index),
            1002,
            { response ->
                if (response.isSuccess) {
                    response.data?.also {
                        try {
                            // The unread total is worked out before chatList changes: every other
                            // non-ad room's count in the current list, plus the count of the
                            // refreshed room.
                            EventBus.getDefault().post(EBUpdateUnreadCount(getUnreadCnt(index, it)))
                            // Only the last element of the response is used as the refreshed room.
                            val item = it.last()
                            // null이면 기존된에 있던 방으로 여김 DEFAULT
                            item.chatListType = EnumApp.ChatListType.getEnumByTypeInt(
                                chatListType ?: EnumApp.ChatListType.DEFAULT.type
                            )

                            // Works on the ad-free rooms, so the grouping by PINNED and DEFAULT
                            // below never sees ad rows.
                            var beforeList = removeNativeAds(chatList.value)
                            val mutableList: MutableList<RoomResponse> = mutableListOf()

                            // mutableList -> 새로고침 시 filter된 배열
                            if (beforeList.isNotEmpty()) {

                                val originalItem = beforeList.firstOrNull { it.user.index == index }
                                var pinnedRooms = beforeList.filter {
                                    it.chatListType == EnumApp.ChatListType.PINNED
                                }.toMutableList()
                                var defaultRooms = beforeList.filter {
                                    it.chatListType == EnumApp.ChatListType.DEFAULT
                                }
                                // A room that was pinned is replaced at the same position, so the
                                // pinned order is kept. The default rooms stay as they were.
                                if (EnumApp.ChatListType.PINNED == originalItem?.chatListType) {

                                    var i = 0
                                    pinnedRooms.forEach {
                                        if (item.user.index == it.user.index) {
                                            pinnedRooms[i] = item
                                        }
                                        i++
                                    }

                                    mutableList.addAll(pinnedRooms)
                                    mutableList.addAll(defaultRooms)
                                } else {
                                    // For a room that was not pinned, the old entry is removed and
                                    // the new one placed first. The combined list is then sorted
                                    // by last-message date and only DEFAULT rows are kept, because
                                    // pinnedRooms already holds the pinned ones.
                                    if (originalItem != null) beforeList =
                                        deleteItem(originalItem, beforeList)
                                    mutableList.add(item)
                                    mutableList.addAll(beforeList)
                                    defaultRooms = mutableList.sortedByDescending { date ->
                                        date.messages?.lastOrNull()?.date
                                    }.filter { it.chatListType == EnumApp.ChatListType.DEFAULT }

                                    // The rebuilt order is always pinned rooms followed by the
                                    // date-sorted default rooms.
                                    mutableList.clear()
                                    mutableList.addAll(pinnedRooms)
                                    mutableList.addAll(defaultRooms)
                                }

                                chatList.postValue(updateNativeAds(mutableList.toMutableList()))

                            } else {
                                // With an empty list, the refreshed room becomes the only row.
                                mutableList.add(item)
                                chatList.postValue(updateNativeAds(mutableList.toMutableList()))
                            }

                            CoroutineScope(Dispatchers.IO).launch {
                                val lastSequence = getLastSequence(index)

                                CoroutineScope(Dispatchers.Main).launch {
                                    // Starts from the room infos stored in ChatRoomUtils and
                                    // replaces or adds this room's entry, so the other rooms'
                                    // entries stay.
                                    var chatRoomInfos = ChatRoomUtils.roomInfos ?: ArrayList()
                                    val chatRoomInfo = ChatRoomInfo(
                                        unregister = item.unregister,
                                        inDeleted = item.inDeleted,
                                        user = item.user,
                                        unReadCount = item.unReadCount,
                                        noti = item.noti,
                                        paidReply = item.paidReply,
                                        lastSeq = item.messages?.lastOrNull()?.sequence ?: 0,
                                        currentSeq = lastSequence,
                                        chatListType = chatListType
                                    )

                                    // With an empty store, the new entry is simply added.
                                    // Otherwise changeItem builds the updated list, which is
                                    // copied into a new ArrayList.
                                    chatRoomInfos = if (chatRoomInfos.size > 0) {
                                        ArrayList(changeItem(chatRoomInfo, chatRoomInfos))
                                    } else {
                                        chatRoomInfos.add(chatRoomInfo)
                                        chatRoomInfos
                                    }

                                    ChatRoomUtils.setChatRoomInfos(chatRoomInfos)

                                    // The same needReload, unregistered and deleted checks as in
                                    // getRooms, with isRead added as an override. There is no
                                    // check on the local last message being Quit here.
                                    if ((chatRoomInfo.needReload() && !item.unregister && !item.inDeleted) || isRead) {
                                        Logger.d("dev chatlist getRoomsIndex receivedMessage")
                                        receivedMessage(index, isNewMessage = true, isRead = isRead)
                                    }
                                }
                            }

                            checkReceiveMessage(index, it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    getFailureMessage().postValue(response.message)
                }
            },
            {
                getFailureMessage().postValue(it)
            })
    }

    /**
     * 설명: 채팅방 리스트 핀꽂기 API
     *
     * @param index   -> 유저 인덱스
     */
    fun putChatRoomPin(index: Int) {
        // Shows progress. Unlike getRooms, this request does not set the calling-API flag.
        setDataProgress(true)
        call(chatRepository.putChatRoomPin(index),
            1003,
            { response ->
                if (response.isSuccess) {
                    if (response.data != null) {

                        val item = response.data!!
                        // The server's returned room is typed PINNED before it is merged, so
                        // pinAddItem places it in the pinned group.
                        item.chatListType = EnumApp.ChatListType.PINNED

                        // The cast needs chatList to hold an ArrayList. Lists built here with
                        // mutableListOf and ArrayList meet this.
                        val rooms = chatList.value as ArrayList<RoomResponse>
                        val rearranged = pinAddItem(item, rooms)

                        // The ads are inserted again because pinAddItem returns rooms only.
                        chatList.postValue(updateNativeAds(rearranged.toMutableList()))
                    }
                } else {
                    getFailureMessage().postValue(response.message)
                }
            },
            {
                getFailureMessage().postValue(it)
            })
    }

    /**
     * 설명: 채팅방 리스트 핀꽂기 해제 API
     *
     * @param index   -> 유저 인덱스
     */
    fun deleteChatRoomPin(index: Int) {
        setDataProgress(true)
        call(chatRepository.deleteChatRoomPin(index),
            1004,
            { response ->
                if (response.isSuccess) {
                    if (response.data != null) {
                        val item = response.data!!
                        // Typed DEFAULT so that pinDeleteItem sorts it among the default rooms by
                        // date.
                        item.chatListType = EnumApp.ChatListType.DEFAULT

                        val rooms = chatList.value as ArrayList<RoomResponse>
                        val rearranged = pinDeleteItem(item, rooms)

                        // The ads are inserted again because pinDeleteItem returns rooms only.
                        chatList.postValue(updateNativeAds(rearranged.toMutableList()))
                    }
                } else {
                    getFailureMessage().postValue(response.message)
                }
            },
            {
                getFailureMessage().postValue(it)
            })
    }

    /**
     * 설명: 받고 싶은 메시지가 있는지 채팅방 시퀀스 최신 번호와 비교
     *
     */
    private fun checkReceiveMessages(room: RoomResponse) {
        // Uses the same IO-then-Main pattern as getRooms. The stored sequence is read off the main
        // thread, and receivedMessage is called on Main.
        CoroutineScope(Dispatchers.IO).launch {
            val lastSequence = getLastSequence(room.user.index)
            CoroutineScope(Dispatchers.Main).launch {
                // Any difference between the room's newest server sequence and the local one
                // causes a fetch. An empty messages list makes last() throw.
                if (room.messages?.last()?.sequence != lastSequence) {
                    // 새로운 메세지가 갱신되었을 때, 마지막 시퀀스가 다를 때,
                    receivedMessage(room.user.index, isNewMessage = true, isRead = false)
                }
            }
        }
    }

    /**
     * 설명: 생성되어 있던 채팅방 리스트 제거(새로운 채팅 상단에 붙였을 때 기존에 있던 방)
     *
     */
    private fun deleteItem(item: RoomResponse, beforeItems: List<RoomResponse>?): List<RoomResponse> {
        // Matches by user index, so every entry for that user is removed. A null input gives an
        // empty list.
        return beforeItems?.filter { it.user.index != item.user.index }?.toMutableList() ?: mutableListOf()
    }

    /**
     * 설명: 총 읽지 않은 메세지 수
     *
     * @param items
     */
    private fun getUnreadCnt(items: MutableList<RoomResponse>) : Int {
        // A plain sum of unReadCount. An empty list gives 0.
        var unreadCnt = 0
        items.forEach {
            unreadCnt += it.unReadCount
        }

        return unreadCnt
    }

    /**
     * Used when only one room has changed: it takes the other rooms' counts from the current
     * chatList, without ad rows, and adds the newest count for the changed room. Example: others 2
     * and 3, refreshed room 4, total 9.
     */
    private fun getUnreadCnt(index: Int, items: List<RoomResponse>) : Int {
        var unreadCnt = 0
        chatList.value?.filter { it.user.index != index && it.chatListType != EnumApp.ChatListType.NATIVE_AD } ?.forEach {
            unreadCnt += it.unReadCount
        }
        unreadCnt += items.last().unReadCount

        return unreadCnt
    }

    /**
     * 삭제 버튼 클릭(선택한 수가 전체 리스트 수와 같으면 전체 삭제)
     */
    fun deleteRooms() {
        // Progress is shown for both paths. Only deleteRoomAll sends its own single request.
        setDataProgress(true)

        // In Edit mode the ad rows are already removed, so size is the room count. An empty or
        // null list makes both values equal and takes the delete-all path.
        val size: Int? = chatList.value?.size
        val count: Int? = chatList.value?.count { it.isChecked }

        if (size == count) {
            deleteRoomAll()
        } else {
            // Each checked room is deleted separately with DeleteType.All. Success is signalled as
            // soon as these requests have been started.
            chatList.value?.forEach {
                if (it.isChecked == true) {
                    deleteRoom(it.user.index, BaseMessageViewModel.DeleteType.All)
                }
            }
            isSuccessDeleteRoom.call()
        }
    }

    /**
     * 전체 삭제
     * 채팅 목록, 메시지 모두 삭제한다.
     * */
    private fun deleteRoomAll() {
        setDataProgress(true)
        call(chatRepository.deleteRooms(), 900,
            { response ->
                if (response.isSuccess) {
                    // After the server confirms, the local messages are cleared, and only then is
                    // success signalled.
                    deleteMessages()
                    isSuccessDeleteRoom.call()
                } else {
                    getFailureMessage().postValue(response.message)
                }
            }
        )
        { getFailureMessage().postValue(it) }
    }

    /**
     * 삭제 성공시
     * 1.2 초 sleep
     * 채팅 내역을 다시 받음.
     * */
    fun onSuccessDeleteRoom() {
        // Waits 1.2 s off the main thread, then calls initialize on Main. That returns to Default
        // mode and fetches the rooms again.
        CoroutineScope(Dispatchers.IO).launch {
            // 1.2 초 sleep
            delay(1200L)

            CoroutineScope(Dispatchers.Main).launch {
                // 채팅 내역을 다시 받음.
                initialize()
            }
        }
    }

    /**
     * 설명: 핀꽂기 리스트에 아이템 추가하여 다시배열
     *
     */
    private fun pinAddItem(friends: RoomResponse, beforeItems: ArrayList<RoomResponse>?): ArrayList<RoomResponse> {
        // Keeps only PINNED and DEFAULT rows, which removes any ad rows. The newly pinned room
        // goes to the top of the pinned group and is taken out of the default group. The two
        // groups are then joined in that order through updateItems.
        val finalResultList = ArrayList<RoomResponse>()
        if (beforeItems != null) {
            val pinnedRooms = beforeItems.filter { it.chatListType?.type == EnumApp.ChatListType.PINNED.type }.toCollection(ArrayList())
            val defaultRooms = beforeItems.filter { it.chatListType?.type == EnumApp.ChatListType.DEFAULT.type }.toCollection(ArrayList())
            pinnedRooms.add(0, friends)
            val remaining = defaultRooms.filter { it.user.index != friends.user.index }.toCollection(ArrayList())
            val withPinned = updateItems(pinnedRooms, finalResultList, 2)
            return updateItems(remaining, withPinned, 2)
        }

        return finalResultList
    }

    /**
     * 설명: 핀꽂기 해제 리스트 아이템 삭제하여 다시배열
     *
     */
    private fun pinDeleteItem(friends: RoomResponse, beforeItems: ArrayList<RoomResponse>?): ArrayList<RoomResponse> {
        // This is pinAddItem in reverse: the room is taken out of the pinned group and added to
        // the default group. The default group is then sorted by last-message date, newest first,
        // so the unpinned room lands where its date puts it.
        val finalResultList = ArrayList<RoomResponse>()
        if (beforeItems != null) {
            val pinnedRooms = beforeItems.filter { it.chatListType?.type == EnumApp.ChatListType.PINNED.type }.toCollection(ArrayList())
            val defaultRooms = beforeItems.filter { it.chatListType?.type == EnumApp.ChatListType.DEFAULT.type }.toCollection(ArrayList())
            val remaining = pinnedRooms.filter { it.user.index != friends.user.index }.toCollection(ArrayList())
            defaultRooms.add(friends)
            val sortedDefaultRooms = defaultRooms.sortedByDescending { date -> date.messages?.lastOrNull()?.date } . toMutableList()

            val withPinned = updateItems(remaining, finalResultList, 2)

            return updateItems(sortedDefaultRooms.toCollection(ArrayList()), withPinned, 2)
        }

        return finalResultList
    }

    private fun checkReceiveMessage(index: Int, chatRoomItem: List<RoomResponse>) {
    }

    /**
     * Default shows the main tab and the ad rows. Edit hides the tab and works on an ad-free list
     * for selection and deletion.
     */
    enum class Mode {
        Default, Edit
    }

    companion object {
        const val PREF_INSERT_DB_DATE = "PREF_INSERT_DB_DATE"
    }
}
