/*
 * Declares the Retrofit endpoints for chat: listing, reading and deleting rooms, pinning a room
 * and switching its notifications, fetching and translating messages, and sending text,
 * multi-target, audio and photo messages. Retrofit builds the implementation at runtime from these
 * annotations. Every method returns an RxJava Observable around the shared BaseResponse envelope,
 * so the Retrofit instance needs an RxJava 2 call adapter. The relative paths resolve under the
 * client's base URL.
 */
package kr.co.dalrino.buddy.data.service

import io.reactivex.Observable
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.ResPoint
import kr.co.dalrino.buddy.models.responses.BaseResponse
import kr.co.dalrino.buddy.models.responses.chat.ChatResponse
import kr.co.dalrino.buddy.models.responses.chat.ChatSendResponse
import kr.co.dalrino.buddy.models.responses.chat.ResponseMessage
import kr.co.dalrino.buddy.models.responses.chat.RoomResponse
import okhttp3.RequestBody
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Makes Kotlin emit the Map<String, Any> parameters as Map<String, Object> rather than with a
 * wildcard value type, because Retrofit rejects parameter types that contain wildcards.
 */
@JvmSuppressWildcards
interface ChatApiService {

    @GET("api/v2/chat/rooms/")
    fun getRooms(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseResponse<ChatResponse>>

    @GET("api/v2/chat/rooms/all")
    fun getRoomsAll(
        @Query("pageSize") pageSize: Int
    ): Observable<BaseResponse<ChatResponse>>

    @GET("api/v2/chat/rooms/{index}")
    fun getRoomsIndex(
        @Path("index") index: Int
    ): Observable<BaseResponse<List<RoomResponse>>>

    @DELETE("api/v2/chat/rooms/{index}")
    fun deleteRoom(
        @Path("index") index: Int
    ): Observable<BaseResponse<Any>>

    /**
     * Uses the same collection path as deleteRoom, with the fixed segment all in place of an
     * index, and takes no parameters.
     */
    @DELETE("api/v2/chat/rooms/all")
    fun deleteRooms(): Observable<BaseResponse<Any>>

    /**
     * Each map entry becomes one url-encoded form field, sent as the value's toString(). A null
     * key or value makes Retrofit throw before the request is built.
     */
    @FormUrlEncoded
    @POST("api/v2/chat/send/message/multi")
    fun sendMultiMessage(@FieldMap params: Map<String, Any>): Observable<BaseResponse<ResPoint>>

    /**
     * messageType fills a URL-encoded path segment, so it chooses the endpoint instead of being
     * sent as a form field.
     */
    @FormUrlEncoded
    @POST("api/v2/chat/send/{messageType}")
    fun sendMessage(
        @Path("messageType") messageType: String,
        @FieldMap params: Map<String, Any>
    ): Observable<BaseResponse<ChatSendResponse>>

    @GET("api/v2/chat/messages/{index}")
    fun getMessages(
        @Path("index") index: Int,
        @Query("isRead") isRead: Boolean,
        @Query("sequence") sequence: Int
    ): Observable<BaseResponse<List<Message>>>

    @PUT("api/v2/chat/room/{index}/pin")
    fun putChatRoomPin(
        @Path("index") index: Int
    ): Observable<BaseResponse<RoomResponse>>

    @DELETE("api/v2/chat/room/{index}/pin")
    fun deleteChatRoomPin(
        @Path("index") index: Int
    ): Observable<BaseResponse<RoomResponse>>

    @DELETE("api/v2/chat/rooms/{index}/notification")
    fun deleteChatRoomNotification(@Path("index") index: Int): Observable<BaseResponse<Any>>

    @PUT("api/v2/chat/rooms/{index}/notification")
    fun putChatRoomNotification(@Path("index") index: Int): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("api/v2/chat/messages/{index}/{sequence}/translate")
    fun postMessageTranslate(
        @Path("index") index: Int,
        @Path("sequence") sequence: Int,
        @FieldMap params: Map<String, Any>
    ): Observable<BaseResponse<List<ResponseMessage>>>

    /**
     * The escaped quotes in the part name add a filename attribute to the Content-Disposition
     * header, so the server receives the body as a file named voice.m4a. The client's request
     * converter turns index into a part body, while file is sent as given.
     */
    @Multipart
    @POST("api/v2/chat/send/audio")
    fun sendAudioMessage(
        @Part("index") index: Int,
        @Part("audio\"; filename=\"voice.m4a\"") file: RequestBody
    ): Observable<BaseResponse<ChatSendResponse>>

    @Multipart
    @POST("api/v2/chat/send/file")
    fun sendPhotoMessage(
        @Part("index") index: Int,
        @Part("photo\"; filename=\"image.webp\"") file: RequestBody
    ): Observable<BaseResponse<ChatSendResponse>>

}
