/*
 * Declares the call repository contract. It lists the same methods, parameter types, default
 * arguments and return types as CallDatasource, grouped here under matching, loop, voice, speaker
 * request and video headings. Results come back as l wrapping BaseResponse, so an implementation
 * can pass a call straight through or add handling around it, and callers still see the same
 * types. Calls fall into three groups: matching-ticket calls keyed by mode, ticket and member,
 * loop calls keyed by an Int index, and voice and video history, matching and feedback. No state
 * is held here.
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

/**
 * Signatures must stay in step with CallDatasource: changing a parameter or return type in one
 * interface and not the other breaks any implementation that passes calls from one to the other.
 */
interface CallRepository {
    fun getProxyCheck(): l<BaseResponse<CallProxyCheck>>
    fun postCallMessagingToken(params: Map<String, String>): l<BaseResponse<CallResponse>>
    /**
     * The token refresh is the only call-level method that needs a PurchaseAccount as well as
     * params.
     */
    fun postCallTokenRefresh(params: Map<String, String>, account: PurchaseAccount): l<BaseResponse<CallResponse>>
    /**
     * websocket, websocketOnly and deferred are adjacent Booleans passed by position, so swapping
     * two of them still compiles; named arguments at call sites guard against that.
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
    fun acknowledgeMatchingLegacyRtm(
        mode: String,
        ticket: String,
        preparation: String,
        member: Int
    ): l<BaseResponse<JsonElement>>
    /**
     * Returns the same typed MatchingTicketStatus as getHeartbeat, but requires non-null keys,
     * whereas the heartbeat accepts nulls.
     */
    fun getMatchingTicketResult(
        mode: String,
        ticket: String,
        member: Int
    ): l<BaseResponse<MatchingTicketStatus>>

    fun getHeartbeat(mode: String?, ticket: String?, member: Int?): l<BaseResponse<MatchingTicketStatus>>

    /**
     * A read keyed by the full mode, ticket and member triple that returns a typed
     * MatchingPeerSignals model rather than raw JSON.
     */
    fun readMatchingSignals(
        mode: String,
        ticket: String,
        member: Int
    ): l<BaseResponse<MatchingPeerSignals>>
    fun sendMatchingSignal(
        mode: String,
        ticket: String,
        member: Int,
        action: String
    ): l<BaseResponse<JsonObject>>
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
    fun readMatchingExtensionReceipt(
        mode: String,
        ticket: String,
        member: Int,
        requestId: String,
        resolveAbandoned: Boolean
    ): l<BaseResponse<MatchingExtension>>
    /**
     * Shares its mode, ticket, member and requestId parameters with readMatchingExtensionReceipt,
     * and both calls return the same MatchingExtension model.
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
     * Returns BaseResponse of Nothing, so success or failure can only be read from the wrapper,
     * never from a payload.
     */
    fun leaveMatchingTicket(
        mode: String,
        ticket: String,
        member: Int
    ): l<BaseResponse<Nothing>>

    ///////////////////////////////////////////////////////////////////////////
    // loop
    ///////////////////////////////////////////////////////////////////////////
    fun checkLoops(since: Long, language: String?): l<BaseResponse<CallLoopCheckResponse>>
    /**
     * Listing takes an open params map, while checkLoops takes typed since and language arguments.
     */
    fun getLoops(params: Map<String, String>): l<BaseResponse<CallLoopResponse>>
    fun getLoop(index: Int): l<BaseResponse<Loop>>
    /**
     * The languages list is not constrained by its type, so an empty list or repeated entries are
     * passed on as given.
     */
    fun postLoop(title: String, languages: List<String>): l<BaseResponse<Loop>>
    fun postLoopEdit(index: Int, title: String, languages: List<String>): l<BaseResponse<Loop>>
    fun postLoopJoin(index: Int): l<BaseResponse<Loop>>
    fun postLoopLeave(index: Int): l<BaseResponse<Loop>>
    fun postLoopMessage(index: Int, params: Map<String, String>): l<BaseResponse<LoopMessage>>
    /**
     * Its responseOnly default of null is declared separately from the one in CallDatasource, so
     * changing one default leaves the other unchanged.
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

    /**
     * Loop token refresh returns a full Loop, while the call-level refresh returns a CallResponse.
     */
    fun postLoopTokenRefresh(index: Int, params: Map<String, String>): l<BaseResponse<Loop>>
    /**
     * Needs both the loop index and a member Int, unlike most loop calls, which take only the
     * index.
     */
    fun readLoopMedia(index: Int, member: Int): l<BaseResponse<LoopMedia>>
    fun postLoopSpeakerMute(index: Int): l<BaseResponse<Nothing>>
    fun postLoopSpeakerUnMute(index: Int): l<BaseResponse<Boolean>>
    /**
     * The listener request and delete calls take only a params map, while the host-side speaker
     * calls take typed user_idx and optional request fields.
     */
    fun postLoopSpeakerRequestListener(index: Int, params: Map<String, String>): l<BaseResponse<Nothing>>
    fun deleteLoopSpeakerListener(index: Int, params: Map<String, String>): l<BaseResponse<Nothing>>

    ///////////////////////////////////////////////////////////////////////////
    // voice
    ///////////////////////////////////////////////////////////////////////////
    fun getVoiceHistory(params: Map<String, String>): l<BaseResponse<ArrayList<CallHistoryResponse>>>
    /**
     * Starting a voice match takes params, but leaving takes a PurchaseAccount, so the two calls
     * need different inputs from the caller.
     */
    fun postVoiceStartMatching(params: Map<String, String>): l<BaseResponse<Nothing>>
    fun postVoiceLeaveMatching(account: PurchaseAccount): l<BaseResponse<Nothing>>
    fun postVoiceFeedback(index: Int, params: Map<String, String>): l<BaseResponse<Nothing>>

    ///////////////////////////////////////////////////////////////////////////
    // speaker request
    ///////////////////////////////////////////////////////////////////////////
    fun postLoopSpeakerRequestHost(index: Int, user_idx: Int): l<BaseResponse<Nothing>>
    /**
     * requestId and member are optional Ints that default to null, so a call with only index and
     * user_idx is valid.
     */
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
    /**
     * Takes only index and user_idx, with no optional request fields, unlike the approve and
     * reject calls.
     */
    fun deleteLoopSpeakerHost(index: Int, user_idx: Int): l<BaseResponse<Nothing>>
    /**
     * Returns a List of LoopSpeakerRequest, which may be empty; the type does not require any
     * entries.
     */
    fun readLoopSpeakerRequests(index: Int, member: Int): l<BaseResponse<List<LoopSpeakerRequest>>>
    /**
     * Same optional requestId and member as on the host calls, added after the params map.
     */
    fun deleteLoopSpeakerRequestListener(index: Int, params: Map<String, String>, requestId: Int? = null, member: Int? = null): l<BaseResponse<Nothing>>

    ///////////////////////////////////////////////////////////////////////////
    // video
    ///////////////////////////////////////////////////////////////////////////
    fun getVideoHistory(params: Map<String, String>): l<BaseResponse<ArrayList<CallHistoryResponse>>>
    /**
     * Video matching mirrors voice: params to start, a PurchaseAccount to leave, and an index with
     * params for feedback.
     */
    fun postVideoStartMatching(params: Map<String, String>): l<BaseResponse<Nothing>>
    fun postVideoLeaveMatching(account: PurchaseAccount): l<BaseResponse<Nothing>>
    /**
     * The feedback index is an Int that the type does not range-check, so zero or negative values
     * are passed on as given.
     */
    fun postVideoFeedback(index: Int, params: Map<String, String>): l<BaseResponse<Nothing>>
}
