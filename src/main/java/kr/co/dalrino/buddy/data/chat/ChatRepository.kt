/*
 * Exposes the chat operations to the rest of the app with the same signatures as ChatDatasource,
 * returning RxJava Observables of BaseResponse values. ChatRepositoryImpl fulfils it by handing
 * every call to a ChatDatasource, so changing a signature here means changing both interfaces and
 * both implementations together.
 */
package kr.co.dalrino.buddy.data.chat

import io.reactivex.Observable

import java.io.File

import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.ResPoint
import kr.co.dalrino.buddy.models.responses.BaseResponse
import kr.co.dalrino.buddy.models.responses.chat.ChatResponse
import kr.co.dalrino.buddy.models.responses.chat.ChatSendResponse
import kr.co.dalrino.buddy.models.responses.chat.ResponseMessage
import kr.co.dalrino.buddy.models.responses.chat.RoomResponse

interface ChatRepository {
    fun getRoomsAll(): Observable<BaseResponse<ChatResponse>>
    fun getMessages(index: Int, isRead: Boolean, sequence: Int): Observable<BaseResponse<List<Message>>>
    fun postMessageTranslate(index: Int, sequence: Int, params: Map<String, Any>): Observable<BaseResponse<List<ResponseMessage>>>
    fun getRooms(): Observable<BaseResponse<ChatResponse>>
    fun getRoomsIndex(index: Int): Observable<BaseResponse<List<RoomResponse>>>
    fun deleteRoom(index: Int): Observable<BaseResponse<Any>>
    fun deleteRooms(): Observable<BaseResponse<Any>>
    fun putChatRoomNotification(index: Int): Observable<BaseResponse<Any>>
    fun deleteChatRoomNotification(index: Int): Observable<BaseResponse<Any>>
    fun sendMultiMessage(params: Map<String, Any>): Observable<BaseResponse<ResPoint>>
    /**
     * Only this declaration carries the null defaults; ChatRepositoryImpl's override inherits
     * them, so callers going through the repository may omit message, point, file and gifId
     * entirely.
     */
    fun sendMessage(messageType: Message.Type, index: Int, message: String? = null, point: Int? = null, file :File? = null, gifId: String? = null): Observable<BaseResponse<ChatSendResponse>>
    fun putChatRoomPin(index: Int): Observable<BaseResponse<RoomResponse>>
    fun deleteChatRoomPin(index: Int): Observable<BaseResponse<RoomResponse>>
}
