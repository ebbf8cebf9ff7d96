/*
 * Implements ChatRepository by delegating every method to the ChatDatasource given at
 * construction, passing arguments through unchanged and returning the data source's Observable as
 * is. No caching, mapping, retry or thread switching happens here, so error handling and
 * scheduling are left to whoever subscribes.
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

/**
 * The data source is the only state this class holds; supplying a different ChatDatasource, such
 * as RemoteChatDataSourceImpl or a test double, changes where every call goes.
 */
class ChatRepositoryImpl(private val chatDatasource: ChatDatasource) : ChatRepository {
    override fun getRoomsAll(): Observable<BaseResponse<ChatResponse>> = chatDatasource.getRoomsAll()
    override fun getMessages(index: Int, isRead: Boolean, sequence: Int): Observable<BaseResponse<List<Message>>> = chatDatasource.getMessages(index, isRead, sequence)
    override fun postMessageTranslate(index: Int, sequence: Int, params: Map<String, Any>): Observable<BaseResponse<List<ResponseMessage>>> = chatDatasource.postMessageTranslate(index, sequence, params)
    override fun getRooms(): Observable<BaseResponse<ChatResponse>> = chatDatasource.getRooms()
    override fun getRoomsIndex(index: Int): Observable<BaseResponse<List<RoomResponse>>> = chatDatasource.getRoomsIndex(index)
    override fun deleteRoom(index: Int): Observable<BaseResponse<Any>> = chatDatasource.deleteRoom(index)
    override fun deleteRooms(): Observable<BaseResponse<Any>> = chatDatasource.deleteRooms()
    override fun putChatRoomNotification(index: Int): Observable<BaseResponse<Any>> = chatDatasource.putChatRoomNotification(index)
    override fun deleteChatRoomNotification(index: Int): Observable<BaseResponse<Any>> = chatDatasource.deleteChatRoomNotification(index)
    override fun sendMultiMessage(params: Map<String, Any>): Observable<BaseResponse<ResPoint>> = chatDatasource.sendMultiMessage(params)
    /**
     * Parameters carry no defaults here because Kotlin forbids them on overrides; a call such as
     * sendMessage(type, 3) through ChatRepository arrives with message, point, file and gifId all
     * null and is forwarded that way.
     */
    override fun sendMessage(messageType: Message.Type, index: Int, message: String?, point: Int?, file :File?, gifId: String?): Observable<BaseResponse<ChatSendResponse>> = chatDatasource.sendMessage(messageType, index, message, point, file, gifId)
    override fun putChatRoomPin(index: Int): Observable<BaseResponse<RoomResponse>> = chatDatasource.putChatRoomPin(index)
    override fun deleteChatRoomPin(index: Int): Observable<BaseResponse<RoomResponse>> = chatDatasource.deleteChatRoomPin(index)
}
