/*
 * Declares the Retrofit call endpoints, each path resolved against a base URL set elsewhere. They
 * cover legacy voice and video matching, ticket-based matching with peer signals and paid
 * extensions, call tokens, history, feedback, and loop rooms with speakers, messages, reactions
 * and moderation. Each method describes one HTTP request and returns an l of BaseResponse. The
 * ticket routes share the {mode}/{ticket} path pair and an X-Matching-Member header, so a caller
 * must reuse the same mode, ticket and member id across them. Three endpoints take a prebuilt
 * RequestBody with a PurchaseAccount tag, and the predicates in CallApiServiceKt recognize them by
 * method, path and a one-shot body.
 */
package kr.co.dalrino.buddy.data.service

import com.google.gson.JsonElement
import com.google.gson.JsonObject

import ik.l

import java.util.ArrayList

import kr.co.dalrino.buddy.billing.PurchaseAccount
import kr.co.dalrino.buddy.models.MatchingExtension
import kr.co.dalrino.buddy.models.MatchingPeerSignals
import kr.co.dalrino.buddy.models.MatchingTicketStatus
import kr.co.dalrino.buddy.models.responses.BaseResponse
import kr.co.dalrino.buddy.models.responses.call.CallHistoryResponse
import kr.co.dalrino.buddy.models.responses.call.CallLoopCheckResponse
import kr.co.dalrino.buddy.models.responses.call.CallLoopResponse
import kr.co.dalrino.buddy.models.responses.call.CallProxyCheck
import kr.co.dalrino.buddy.models.responses.call.CallResponse
import kr.co.dalrino.buddy.models.responses.call.Loop
import kr.co.dalrino.buddy.models.responses.call.LoopMedia
import kr.co.dalrino.buddy.models.responses.call.LoopMessage
import kr.co.dalrino.buddy.models.responses.call.LoopSpeakerRequest

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Tag

interface CallApiService {
    /**
     * The data type is Any, so no model is bound to the payload.
     */
    @POST("api/v2/call/voice/start_matching")
    @FormUrlEncoded
    fun postVoiceStartMatching(
        @FieldMap params: Map<String, String?>
    ): l<BaseResponse<Any>>

    /**
     * Mode and ticket are URL-encoded into the path and the member id is always a header. Each
     * nullable Boolean capability header is sent as "true" or "false", and null omits it entirely
     * rather than sending false.
     */
    @POST("api/v2/call/matching/{mode}/{ticket}/start")
    @FormUrlEncoded
    fun startMatchingTicket(
        @Path("mode") mode: String,
        @Path("ticket") ticket: String,
        @Header("X-Matching-Member") memberId: Int,
        @Header("X-Matching-Transport") transport: String?,
        @Header("X-Matching-Peer-Signals") peerSignals: Boolean?,
        @Header("X-Matching-Peer-Topic") peerTopic: Boolean?,
        @Header("X-Matching-Peer-Extension") peerExtension: Boolean?,
        @Header("X-Matching-WebSocket-Only") websocketOnly: Boolean?,
        @Header("X-Matching-Defer-Legacy-RTM") deferLegacyRtm: Boolean?,
        @Header("X-Matching-RTM-Ticket") rtmTicket: Boolean?,
        @FieldMap params: Map<String, String?>
    ): l<BaseResponse<JsonElement>>

    /**
     * Unlike the ticket routes, mode, ticket and member id travel here as optional headers, so
     * this URL can be called with any of them null and those are left out.
     */
    @GET("api/v2/call/heartbeat")
    fun getHeartbeat(
        @Header("X-Matching-Mode") mode: String?,
        @Header("X-Matching-Ticket") ticket: String?,
        @Header("X-Matching-Member") memberId: Int?,
    ): l<BaseResponse<MatchingTicketStatus>>

    /**
     * The preparation is a third caller-supplied path segment, and with no body parameter Retrofit
     * posts an empty body.
     */
    @POST("api/v2/call/matching/{mode}/{ticket}/legacy-rtm/{preparation}")
    fun acknowledgeMatchingLegacyRtm(
        @Path("mode") mode: String,
        @Path("ticket") ticket: String,
        @Path("preparation") preparation: String,
        @Header("X-Matching-Member") memberId: Int,
    ): l<BaseResponse<JsonElement>>

    /**
     * Returns the same MatchingTicketStatus model as the heartbeat, but addressed per ticket with
     * the member header.
     */
    @POST("api/v2/call/matching/{mode}/{ticket}/result")
    fun getMatchingTicketResult(
        @Path("mode") mode: String,
        @Path("ticket") ticket: String,
        @Header("X-Matching-Member") memberId: Int,
    ): l<BaseResponse<MatchingTicketStatus>>

    /**
     * The rtmTicket default of true applies only to Kotlin callers; the proxy always receives a
     * concrete value, so this header is always sent.
     */
    @POST("api/v2/call/matching/{mode}/{ticket}/leave")
    fun leaveMatchingTicket(
        @Path("mode") mode: String,
        @Path("ticket") ticket: String,
        @Header("X-Matching-Member") memberId: Int,
        @Header("X-Matching-RTM-Ticket") rtmTicket: Boolean = true,
    ): l<BaseResponse<JsonObject>>

    @GET("api/v2/call/matching/{mode}/{ticket}/signals")
    fun readMatchingSignals(
        @Path("mode") mode: String,
        @Path("ticket") ticket: String,
        @Header("X-Matching-Member") memberId: Int,
    ): l<BaseResponse<MatchingPeerSignals>>

    @POST("api/v2/call/matching/{mode}/{ticket}/signals")
    @FormUrlEncoded
    fun sendMatchingSignal(
        @Path("mode") mode: String,
        @Path("ticket") ticket: String,
        @Header("X-Matching-Member") memberId: Int,
        @Field("action") action: String,
        @Field("category_id") categoryId: Int? = null,
        @Field("topic_id") topicId: Int? = null,
        @Field("sequence") sequence: Int? = null,
    ): l<BaseResponse<JsonObject>>

    /**
     * The resolve and receipt routes below address an extension by a requestId path segment,
     * matching the request_id field posted here with the minutes and previous_token.
     */
    @POST("api/v2/call/matching/{mode}/{ticket}/extensions")
    @FormUrlEncoded
    fun purchaseMatchingExtension(
        @Path("mode") mode: String,
        @Path("ticket") ticket: String,
        @Header("X-Matching-Member") memberId: Int,
        @Field("request_id") requestId: String,
        @Field("previous_token") previousToken: String,
        @Field("minutes") minutes: Int,
    ): l<BaseResponse<MatchingExtension>>

    /**
     * The requestId is the last path segment after the ticket, the member id is a header, and no
     * body is posted.
     */
    @POST("api/v2/call/matching/{mode}/{ticket}/extensions/{requestId}/resolve")
    fun resolveMatchingExtensionPurchase(
        @Path("mode") mode: String,
        @Path("ticket") ticket: String,
        @Header("X-Matching-Member") memberId: Int,
        @Path("requestId") requestId: String,
    ): l<BaseResponse<MatchingExtension>>

    @GET("api/v2/call/matching/{mode}/{ticket}/extensions")
    fun readMatchingExtension(
        @Path("mode") mode: String,
        @Path("ticket") ticket: String,
        @Header("X-Matching-Member") memberId: Int,
    ): l<BaseResponse<MatchingExtension>>

    @GET("api/v2/call/matching/{mode}/{ticket}/extensions/{requestId}")
    fun readMatchingExtensionReceipt(
        @Path("mode") mode: String,
        @Path("ticket") ticket: String,
        @Header("X-Matching-Member") memberId: Int,
        @Path("requestId") requestId: String,
    ): l<BaseResponse<MatchingExtension>>

    @POST("api/v2/call/token/refresh")
    fun postCallTokenRefresh(
        @Body requestBody: RequestBody,
        @Tag purchaseAccount: PurchaseAccount
    ): l<BaseResponse<CallResponse>>

    /**
     * Form-encoded, yet it yields the same CallResponse model as the body-based token refresh
     * above.
     */
    @POST("api/v2/call/messaging/token")
    @FormUrlEncoded
    fun postCallMessagingToken(
        @FieldMap params: Map<String, String?>
    ): l<BaseResponse<CallResponse>>

    @GET("api/v2/call/proxy_check")
    fun getProxyCheck(): l<BaseResponse<CallProxyCheck>>

    /**
     * Same body-plus-tag shape as the token refresh; isLegacyMatchingExit matches this path and
     * its video twin only when the body reports isOneShot.
     */
    @POST("api/v2/call/voice/leave_matching")
    fun postVoiceLeaveMatching(
        @Body requestBody: RequestBody,
        @Tag purchaseAccount: PurchaseAccount
    ): l<BaseResponse<Any>>

    @GET("api/v2/call/voice/history")
    fun getVoiceHistory(
        @QueryMap params: Map<String, String?>,
    ): l<BaseResponse<ArrayList<CallHistoryResponse>>>

    /**
     * The index parameter fills the user_idx segment, and the feedback itself goes as form fields.
     */
    @POST("api/v2/call/voice/feedback/{user_idx}")
    @FormUrlEncoded
    fun postVoiceFeedback(
        @Path("user_idx") index: Int,
        @FieldMap params: Map<String, String?>,
    ): l<BaseResponse<Any>>


    @POST("api/v2/call/video/start_matching")
    @FormUrlEncoded
    fun postVideoStartMatching(
        @FieldMap params: Map<String, String?>
    ): l<BaseResponse<Any>>

    /**
     * The video twin of the voice leave, matched by the same isLegacyMatchingExit predicate.
     */
    @POST("api/v2/call/video/leave_matching")
    fun postVideoLeaveMatching(
        @Body requestBody: RequestBody,
        @Tag purchaseAccount: PurchaseAccount
    ): l<BaseResponse<Any>>

    @POST("api/v2/call/video/feedback/{user_idx}")
    @FormUrlEncoded
    fun postVideoFeedback(
        @Path("user_idx") index: Int,
        @FieldMap params: Map<String, String?>,
    ): l<BaseResponse<Any>>

    @GET("api/v2/call/video/history")
    fun getVideoHistory(
        @QueryMap params: Map<String, String?>,
    ): l<BaseResponse<ArrayList<CallHistoryResponse>>>

    /**
     * The since value is required and sent as a number, while a null language omits the parameter.
     */
    @GET("api/v2/call/loops/check")
    fun checkLoops(
        @Query("since") since: Long,
        @Query("language") language: String?,
    ): l<BaseResponse<CallLoopCheckResponse>>

    /**
     * The fixed Cache-Control: no-cache header makes caches revalidate, so repeated reads of one
     * loop are not served stale.
     */
    @GET("api/v2/call/loop/{index}")
    @Headers("Cache-Control: no-cache")
    fun getLoop(
        @Path("index") index: Int,
    ): l<BaseResponse<Loop>>

    /**
     * Also uncached, and it additionally identifies the caller through X-Loop-Member.
     */
    @GET("api/v2/call/loop/{index}/media")
    @Headers("Cache-Control: no-cache")
    fun readLoopMedia(
        @Path("index") index: Int,
        @Header("X-Loop-Member") memberId: Int,
    ): l<BaseResponse<LoopMedia>>

    @GET("api/v2/call/loops")
    fun getLoops(
        @QueryMap params: Map<String, String?>,
    ): l<BaseResponse<CallLoopResponse>>

    /**
     * Retrofit expands the languages list into one languages= field per element, so an empty list
     * sends no languages field at all.
     */
    @POST("api/v2/call/loop")
    @FormUrlEncoded
    fun postLoop(
        @Field("title") title: String,
        @Field("languages") languages: List<String>,
    ): l<BaseResponse<Loop>>

    /**
     * The same form rules as postLoop, sent as a PATCH to an existing index.
     */
    @PATCH("api/v2/call/loop/{index}")
    @FormUrlEncoded
    fun postLoopEdit(
        @Path("index") index: Int,
        @Field("title") title: String,
        @Field("languages") languages: List<String>,
    ): l<BaseResponse<Loop>>

    /**
     * Join and leave post empty bodies and both return the updated Loop.
     */
    @POST("api/v2/call/loop/{index}/join")
    fun postLoopJoin(
        @Path("index") index: Int,
    ): l<BaseResponse<Loop>>

    @POST("api/v2/call/loop/{index}/leave")
    fun postLoopLeave(
        @Path("index") index: Int,
    ): l<BaseResponse<Loop>>

    @POST("api/v2/call/loop/{index}/speaker/mute")
    fun postLoopSpeakerMute(
        @Path("index") index: Int,
    ): l<BaseResponse<Any>>

    /**
     * Unlike mute, the result is kept as a raw JsonElement rather than Any.
     */
    @POST("api/v2/call/loop/{index}/speaker/unmute")
    fun postLoopSpeakerUnMute(
        @Path("index") index: Int,
    ): l<BaseResponse<JsonElement>>

    @POST("api/v2/call/loop/{index}/speaker/request")
    @FormUrlEncoded
    fun postLoopSpeakerRequestListener(
        @Path("index") index: Int,
        @FieldMap params: Map<String, String?>,
    ): l<BaseResponse<Any>>

    @POST("api/v2/call/loop/{index}/speaker/request/{user_idx}")
    fun postLoopSpeakerRequestHost(
        @Path("index") index: Int,
        @Path("user_idx") userIdx: Int,
    ): l<BaseResponse<Any>>

    @GET("api/v2/call/loop/{index}/speaker/requests")
    fun readLoopSpeakerRequests(
        @Path("index") index: Int,
        @Header("X-Loop-Member") memberId: Int,
    ): l<BaseResponse<List<LoopSpeakerRequest>>>

    /**
     * The requestId and memberId headers default to null and are sent only when given, so the
     * plain call is addressed by path alone.
     */
    @POST("api/v2/call/loop/{index}/speaker/request/{user_idx}/approve")
    fun postLoopSpeakerRequestApproveHost(
        @Path("index") index: Int,
        @Path("user_idx") userIdx: Int,
        @Header("X-Loop-Speaker-Request") requestId: Int? = null,
        @Header("X-Loop-Member") memberId: Int? = null,
    ): l<BaseResponse<Any>>

    @POST("api/v2/call/loop/{index}/speaker/request/{user_idx}/reject")
    fun postLoopSpeakerRequestRejectHost(
        @Path("index") index: Int,
        @Path("user_idx") userIdx: Int,
        @Header("X-Loop-Speaker-Request") requestId: Int? = null,
        @Header("X-Loop-Member") memberId: Int? = null,
    ): l<BaseResponse<Any>>

    /**
     * As a DELETE with no body, its options go in the query map, and both headers are optional as
     * in approve and reject.
     */
    @DELETE("api/v2/call/loop/{index}/speaker/request")
    fun deleteLoopSpeakerRequestListener(
        @Path("index") index: Int,
        @QueryMap params: Map<String, String?>,
        @Header("X-Loop-Speaker-Request") requestId: Int? = null,
        @Header("X-Loop-Member") memberId: Int? = null,
    ): l<BaseResponse<Any>>

    @DELETE("api/v2/call/loop/{index}/speaker")
    fun deleteLoopSpeakerListener(
        @Path("index") index: Int,
        @QueryMap params: Map<String, String?>,
    ): l<BaseResponse<Any>>


    @DELETE("api/v2/call/loop/{index}/speaker/{user_idx}")
    fun deleteLoopSpeakerHost(
        @Path("index") index: Int,
        @Path("user_idx") userIdx: Int,
    ): l<BaseResponse<Any>>

    @POST("api/v2/call/loop/{index}/message")
    @FormUrlEncoded
    fun postLoopMessage(
        @Path("index") index: Int,
        @FieldMap params: Map<String, String?>,
    ): l<BaseResponse<LoopMessage>>

    /**
     * The timestamp is a Long path segment, and responseOnly adds X-Loop-Translation-Response as
     * "true" or "false" only when non-null.
     */
    @POST("api/v2/call/loop/{index}/message/{timestamp}/translate")
    @FormUrlEncoded
    fun postLoopMessageTranslate(
        @Path("index") index: Int,
        @Path("timestamp") timestamp: Long,
        @FieldMap params: Map<String, String?>,
        @Header("X-Loop-Translation-Response") responseOnly: Boolean? = null,
    ): l<BaseResponse<LoopMessage>>


    @POST("api/v2/call/loop/{index}/reaction")
    @FormUrlEncoded
    fun postLoopReaction(
        @Path("index") index: Int,
        @FieldMap params: Map<String, String?>,
    ): l<BaseResponse<Any>>

    /**
     * Refresh returns a full Loop, while block and report below return untyped data.
     */
    @POST("api/v2/call/loop/{index}/refresh")
    @FormUrlEncoded
    fun postLoopTokenRefresh(
        @Path("index") index: Int,
        @FieldMap params: Map<String, String?>,
    ): l<BaseResponse<Loop>>


    @POST("api/v2/call/loop/{index}/block")
    @FormUrlEncoded
    fun postLoopBlock(
        @Path("index") index: Int,
        @FieldMap params: Map<String, String?>,
    ): l<BaseResponse<Any>>

    @POST("api/v2/call/loop/{index}/report")
    @FormUrlEncoded
    fun postLoopReport(
        @Path("index") index: Int,
        @FieldMap params: Map<String, String?>,
    ): l<BaseResponse<Any>>
}
