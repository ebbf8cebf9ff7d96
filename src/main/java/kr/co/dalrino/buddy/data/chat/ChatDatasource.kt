/*
 * Declares the chat operations the data layer offers, each returning an RxJava Observable of a
 * BaseResponse wrapping rooms, messages, translations, point results or send results.
 * RemoteChatDataSourceImpl implements it by forwarding to ChatApiService, and ChatRepositoryImpl
 * sits above it and delegates to it, so both layers share this exact method set.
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

interface ChatDatasource {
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
     * The null defaults declared here carry over to implementations, which in Kotlin may not
     * redeclare them, so a caller can pass only the fields its message type uses, such as just a
     * file for a photo.
     */
    fun sendMessage(messageType: Message.Type, index: Int, message: String? = null, point: Int? = null, file :File? = null, gifId: String? = null): Observable<BaseResponse<ChatSendResponse>>
    fun putChatRoomPin(index: Int): Observable<BaseResponse<RoomResponse>>
    fun deleteChatRoomPin(index: Int): Observable<BaseResponse<RoomResponse>>
}
