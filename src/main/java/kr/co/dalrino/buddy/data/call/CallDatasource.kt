/*
 * Declares the call data-source contract: the proxy check and messaging tokens, the
 * matching-ticket lifecycle, loop rooms with their messages, media and speaker requests, and voice
 * and video history, matching and feedback. Every method returns its result wrapped in l, with the
 * payload held inside BaseResponse, so no call hands back a bare value. Matching calls are keyed
 * by a mode, ticket and member triple, and loop calls by an Int index. Many write calls take a
 * String-to-String params map whose keys the signatures leave open. The interface holds no state,
 * so any order among the calls is set by callers and implementations.
 */
package kr.co.dalrino.buddy.data.call

import com.google.gson.JsonElement
import com.google.gson.JsonObject

import ik.l

import kr.co.dalrino.buddy.billing.PurchaseAccount
import kr.co.dalrino.buddy.models.MatchingExtension
import kr.co.dalrino.buddy.models.MatchingPeerSignals
import kr.co.dalrino.buddy.models.MatchingTicketStatus
import kr.co.dalrino.buddy.models.MatchingTopic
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

interface CallDatasource {
    fun getProxyCheck(): l<BaseResponse<CallProxyCheck>>
    fun postCallMessagingToken(params: Map<String, String>): l<BaseResponse<CallResponse>>
    fun postCallTokenRefresh(params: Map<String, String>, account: PurchaseAccount): l<BaseResponse<CallResponse>>
    /**
     * Takes three Boolean flags plus a params map and yields a raw Gson JsonElement, so the caller
     * must read the JSON shape itself rather than get a typed model.
     */
    fun startMatchingTicket(
        mode: String,
        ticket: String,
        member: Int,
        websocket: Boolean,
        websocketOnly: Boolean,
        deferred: Boolean,
        params: Map<String, String>
    ): l<BaseResponse<JsonElement>>
    /**
     * Adds a preparation String to the usual mode, ticket and member keys, and like
     * startMatchingTicket returns untyped JSON.
     */
    fun acknowledgeMatchingLegacyRtm(
        mode: String,
        ticket: String,
        preparation: String,
        member: Int
    ): l<BaseResponse<JsonElement>>
    fun getMatchingTicketResult(
        mode: String,
        ticket: String,
        member: Int
    ): l<BaseResponse<MatchingTicketStatus>>

    /**
     * Unlike the other matching reads, all three keys are nullable here, so null mode, ticket or
     * member is a legal call and each implementation decides what it sends in that case.
     */
    fun getHeartbeat(mode: String?, ticket: String?, member: Int?): l<BaseResponse<MatchingTicketStatus>>

    fun readMatchingSignals(
        mode: String,
        ticket: String,
        member: Int
    ): l<BaseResponse<MatchingPeerSignals>>
    /**
     * The action is a free String, not an enum, so the type system does not check its value, and
     * the reply is a JsonObject rather than a model.
     */
    fun sendMatchingSignal(
        mode: String,
        ticket: String,
        member: Int,
        action: String
    ): l<BaseResponse<JsonObject>>
    /**
     * The only matching call without a mode argument, and the only one that sends a typed model,
     * MatchingTopic.
     */
    fun sendMatchingTopic(
        ticket: String,
        member: Int,
        topic: MatchingTopic
    ): l<BaseResponse<JsonObject>>
    fun readMatchingExtension(
        mode: String,
        ticket: String,
        member: Int
    ): l<BaseResponse<MatchingExtension>>
    /**
     * Takes the same requestId String parameter as purchaseMatchingExtension, plus a
     * resolveAbandoned flag that is passed through as given.
     */
    fun readMatchingExtensionReceipt(
        mode: String,
        ticket: String,
        member: Int,
        requestId: String,
        resolveAbandoned: Boolean
    ): l<BaseResponse<MatchingExtension>>
    /**
     * Besides requestId it needs previousToken and a minutes count, and the Int type puts no bound
     * on minutes, so zero or negative values pass through.
     */
    fun purchaseMatchingExtension(
        mode: String,
        ticket: String,
        member: Int,
        requestId: String,
        previousToken: String,
        minutes: Int
    ): l<BaseResponse<MatchingExtension>>
    /**
     * Kotlin's Nothing type has no instances, so this response can carry no payload object and
     * callers can use only the BaseResponse wrapper itself.
     */
    fun leaveMatchingTicket(
        mode: String,
        ticket: String,
        member: Int
    ): l<BaseResponse<Nothing>>
    /**
     * The language is nullable, so a request with no language is valid; since is a Long.
     */
    fun checkLoops(since: Long, language: String?): l<BaseResponse<CallLoopCheckResponse>>
    fun getLoops(params: Map<String, String>): l<BaseResponse<CallLoopResponse>>
    fun getLoop(index: Int): l<BaseResponse<Loop>>
    fun postLoop(title: String, languages: List<String>): l<BaseResponse<Loop>>
    fun postLoopEdit(index: Int, title: String, languages: List<String>): l<BaseResponse<Loop>>
    fun postLoopJoin(index: Int): l<BaseResponse<Loop>>
    fun postLoopLeave(index: Int): l<BaseResponse<Loop>>
    fun postLoopMessage(index: Int, params: Map<String, String>): l<BaseResponse<LoopMessage>>
    /**
     * responseOnly defaults to null, and Kotlin applies interface defaults to calls made through
     * this type; overriding implementations may not declare defaults of their own.
     */
    fun postLoopMessageTranslate(
        index: Int,
        timestamp: Long,
        params: Map<String, String>,
        responseOnly: Boolean? = null
    ): l<BaseResponse<LoopMessage>>
    fun postLoopReaction(index: Int, params: Map<String, String>): l<BaseResponse<Nothing>>
    fun postLoopReport(index: Int, params: Map<String, String>): l<BaseResponse<Nothing>>
    fun postLoopBlock(index: Int, params: Map<String, String>): l<BaseResponse<Nothing>>
    fun postLoopTokenRefresh(index: Int, params: Map<String, String>): l<BaseResponse<Loop>>
    fun readLoopMedia(index: Int, member: Int): l<BaseResponse<LoopMedia>>
    fun postLoopSpeakerMute(index: Int): l<BaseResponse<Nothing>>
    /**
     * Returns a Boolean payload, while postLoopSpeakerMute returns Nothing, so only unmute gives
     * the caller a value to check.
     */
    fun postLoopSpeakerUnMute(index: Int): l<BaseResponse<Boolean>>
    fun postLoopSpeakerRequestListener(
        index: Int,
        params: Map<String, String>
    ): l<BaseResponse<Nothing>>

    fun deleteLoopSpeakerListener(
        index: Int,
        params: Map<String, String>
    ): l<BaseResponse<Nothing>>

    fun getVoiceHistory(params: Map<String, String>): l<BaseResponse<ArrayList<CallHistoryResponse>>>
    fun postVoiceStartMatching(params: Map<String, String>): l<BaseResponse<Nothing>>
    /**
     * Takes a PurchaseAccount instead of a params map, as postVideoLeaveMatching and
     * postCallTokenRefresh do.
     */
    fun postVoiceLeaveMatching(account: PurchaseAccount): l<BaseResponse<Nothing>>
    fun postVoiceFeedback(index: Int, params: Map<String, String>): l<BaseResponse<Nothing>>

    fun getVideoHistory(params: Map<String, String>): l<BaseResponse<ArrayList<CallHistoryResponse>>>
    fun postVideoStartMatching(params: Map<String, String>): l<BaseResponse<Nothing>>
    fun postVideoLeaveMatching(account: PurchaseAccount): l<BaseResponse<Nothing>>
    fun postVideoFeedback(index: Int, params: Map<String, String>): l<BaseResponse<Nothing>>

    ///////////////////////////////////////////////////////////////////////////
    // speaker request
    ///////////////////////////////////////////////////////////////////////////
    fun postLoopSpeakerRequestHost(
        index: Int,
        user_idx: Int
    ): l<BaseResponse<Nothing>>
    fun postLoopSpeakerRequestApproveHost(
        index: Int,
        user_idx: Int,
        requestId: Int? = null,
        member: Int? = null
    ): l<BaseResponse<Nothing>>
    fun postLoopSpeakerRequestRejectHost(
        index: Int,
        user_idx: Int,
        requestId: Int? = null,
        member: Int? = null
    ): l<BaseResponse<Nothing>>
    fun deleteLoopSpeakerHost(
        index: Int,
        user_idx: Int
    ): l<BaseResponse<Nothing>>
    /**
     * The member is a non-null Int here, unlike the optional member on the approve, reject and
     * delete request calls.
     */
    fun readLoopSpeakerRequests(index: Int, member: Int): l<BaseResponse<List<LoopSpeakerRequest>>>
    /**
     * requestId and member default to null, as on the approve and reject host calls, so callers
     * can leave out both.
     */
    fun deleteLoopSpeakerRequestListener(index: Int, params: Map<String, String>, requestId: Int? = null, member: Int? = null): l<BaseResponse<Nothing>>
}
