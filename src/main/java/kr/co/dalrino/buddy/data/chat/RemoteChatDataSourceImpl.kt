/*
 * Turns the chat data-source calls into ChatApiService requests. Most methods forward their
 * arguments directly; two add fixed arguments, and sendMessage picks one of three service calls by
 * message type, building either a file request body or a parameter map before calling the service.
 */
package kr.co.dalrino.buddy.data.chat

import io.reactivex.Observable

import java.io.File

import kr.co.dalrino.buddy.data.service.ChatApiService
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.ResPoint
import kr.co.dalrino.buddy.models.responses.BaseResponse
import kr.co.dalrino.buddy.models.responses.chat.ChatResponse
import kr.co.dalrino.buddy.models.responses.chat.ChatSendResponse
import kr.co.dalrino.buddy.models.responses.chat.ResponseMessage
import kr.co.dalrino.buddy.models.responses.chat.RoomResponse

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Holds only the ChatApiService; every returned Observable comes straight from it, so subscription
 * and error behaviour are the service's.
 */
class RemoteChatDataSourceImpl(private val chatApiService: ChatApiService) : ChatDatasource {
    /**
     * The 200 here, and the 1 and 200 passed by getRooms, are fixed by this class, so callers of
     * the data source cannot choose them.
     */
    override fun getRoomsAll(): Observable<BaseResponse<ChatResponse>> = chatApiService.getRoomsAll(200)
    override fun getMessages(index: Int, isRead: Boolean, sequence: Int): Observable<BaseResponse<List<Message>>> = chatApiService.getMessages(index, isRead, sequence)
    override fun postMessageTranslate(index: Int, sequence: Int, params: Map<String, Any>): Observable<BaseResponse<List<ResponseMessage>>> = chatApiService.postMessageTranslate(index, sequence, params)
    override fun getRooms(): Observable<BaseResponse<ChatResponse>> = chatApiService.getRooms(1, 200)
    override fun getRoomsIndex(index: Int): Observable<BaseResponse<List<RoomResponse>>> = chatApiService.getRoomsIndex(index)
    override fun deleteRoom(index: Int): Observable<BaseResponse<Any>> = chatApiService.deleteRoom(index)
    override fun deleteRooms(): Observable<BaseResponse<Any>> = chatApiService.deleteRooms()
    override fun putChatRoomNotification(index: Int): Observable<BaseResponse<Any>> = chatApiService.putChatRoomNotification(index)
    override fun deleteChatRoomNotification(index: Int): Observable<BaseResponse<Any>> = chatApiService.deleteChatRoomNotification(index)
    override fun sendMultiMessage(params: Map<String, Any>): Observable<BaseResponse<ResPoint>> = chatApiService.sendMultiMessage(params)

    override fun sendMessage(
        messageType: Message.Type,
        index: Int,
        message: String?,
        point: Int?,
        file: File?,
        gifId: String?
    ): Observable<BaseResponse<ChatSendResponse>> {
        // File and Audio both require a non-null file: the !! throws NullPointerException before
        // any request is built if it is missing, and message, point and gifId are ignored for
        // those two types.
        return when (messageType) {
            Message.Type.File -> {
                val requestFile: RequestBody = file!!.asRequestBody("image/webp".toMediaTypeOrNull())
                chatApiService.sendPhotoMessage(index, requestFile)
            }
            Message.Type.Audio -> {
                val requestFile: RequestBody = file!!.asRequestBody("audio/mp4".toMediaTypeOrNull())
                chatApiService.sendAudioMessage(index, requestFile)
            }
            else -> {
                // Every other type goes out as a map keyed by index plus whichever of message,
                // point and gifId are non-null; a null value leaves its key out rather than
                // sending null. For example index 5 with message "hi" gives {index=5, message=hi},
                // and file is not used.
                val param: MutableMap<String, Any> = mutableMapOf()

                param["index"] = index

                message?.let {
                    param["message"] = it
                }

                point?.let {
                    param["point"] = it
                }

                gifId?.let {
                    param["gifId"] = it
                }

                chatApiService.sendMessage(messageType.value, param)
            }
        }
    }
    override fun putChatRoomPin(index: Int): Observable<BaseResponse<RoomResponse>> = chatApiService.putChatRoomPin(index)
    override fun deleteChatRoomPin(index: Int): Observable<BaseResponse<RoomResponse>> = chatApiService.deleteChatRoomPin(index)
}
