/*
 * Implements CallDatasource by handing each request to CallApiService and returning its RxJava
 * Single, mostly unchanged and without subscribing to it. A few methods reshape traffic on the
 * way. postLoopSpeakerUnMute and leaveMatchingTicket rebuild the response envelope, and
 * startMatchingTicket turns its booleans into optional flags. readMatchingExtensionReceipt can
 * fall back to a second endpoint, and the token refresh and legacy leave calls send request bodies
 * built here. The only state is an immutable empty body shared by the two legacy leave calls.
 */
package kr.co.dalrino.buddy.data.call

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import kr.co.dalrino.buddy.billing.PurchaseAccount
import kr.co.dalrino.buddy.data.service.CallApiService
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
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import retrofit2.HttpException

/**
 * Holds no per-request state, so one instance can serve concurrent callers; every method either
 * forwards its arguments or maps the Single the service returns.
 */
class RemoteCallDataSourceImpl(
    private val apiService: CallApiService
) : CallDatasource {
    override fun readLoopMedia(index: Int, member: Int): Single<BaseResponse<LoopMedia>> {
        return apiService.readLoopMedia(index, member)
    }

    override fun getLoops(params: Map<String, String>): Single<BaseResponse<CallLoopResponse>> {
        return apiService.getLoops(params)
    }

    override fun checkLoops(since: Long, language: String?): Single<BaseResponse<CallLoopCheckResponse>> {
        return apiService.checkLoops(since, language)
    }

    override fun getLoop(index: Int): Single<BaseResponse<Loop>> {
        return apiService.getLoop(index)
    }

    override fun postLoop(
        title: String,
        languages: List<String>,
    ): Single<BaseResponse<Loop>> {
        return apiService.postLoop(title, languages)
    }

    override fun postLoopEdit(
        index: Int,
        title: String,
        languages: List<String>,
    ): Single<BaseResponse<Loop>> {
        return apiService.postLoopEdit(index, title, languages)
    }

    override fun postLoopJoin(index: Int): Single<BaseResponse<Loop>> {
        return apiService.postLoopJoin(index)
    }

    override fun postLoopLeave(index: Int): Single<BaseResponse<Loop>> {
        return apiService.postLoopLeave(index)
    }

    override fun postLoopMessage(
        index: Int,
        params: Map<String, String>,
    ): Single<BaseResponse<LoopMessage>> {
        return apiService.postLoopMessage(index, params)
    }

    /**
     * The nullable responseOnly is passed through as is, so null is left for the service to
     * interpret rather than defaulted to false here.
     */
    override fun postLoopMessageTranslate(
        index: Int,
        timestamp: Long,
        params: Map<String, String>,
        responseOnly: Boolean?,
    ): Single<BaseResponse<LoopMessage>> {
        return apiService.postLoopMessageTranslate(index, timestamp, params, responseOnly)
    }

    override fun postLoopReaction(
        index: Int,
        params: Map<String, String>,
    ): Single<BaseResponse<*>> {
        return apiService.postLoopReaction(index, params)
    }

    override fun deleteLoopSpeakerHost(index: Int, user_idx: Int): Single<BaseResponse<*>> {
        return apiService.deleteLoopSpeakerHost(index, user_idx)
    }

    override fun deleteLoopSpeakerListener(
        index: Int,
        params: Map<String, String>,
    ): Single<BaseResponse<*>> {
        return apiService.deleteLoopSpeakerListener(index, params)
    }

    /**
     * requestId and member are optional and forwarded unchanged, so a null reaches the service as
     * null.
     */
    override fun deleteLoopSpeakerRequestListener(
        index: Int,
        params: Map<String, String>,
        requestId: Int?,
        member: Int?,
    ): Single<BaseResponse<*>> {
        return apiService.deleteLoopSpeakerRequestListener(index, params, requestId, member)
    }

    override fun readLoopSpeakerRequests(
        index: Int,
        member: Int,
    ): Single<BaseResponse<List<LoopSpeakerRequest>>> {
        return apiService.readLoopSpeakerRequests(index, member)
    }

    override fun postLoopBlock(
        index: Int,
        params: Map<String, String>,
    ): Single<BaseResponse<*>> {
        return apiService.postLoopBlock(index, params)
    }

    override fun postLoopReport(
        index: Int,
        params: Map<String, String>,
    ): Single<BaseResponse<*>> {
        return apiService.postLoopReport(index, params)
    }

    override fun postLoopSpeakerMute(index: Int): Single<BaseResponse<*>> {
        return apiService.postLoopSpeakerMute(index)
    }

    override fun postLoopSpeakerRequestListener(
        index: Int,
        params: Map<String, String>,
    ): Single<BaseResponse<*>> {
        return apiService.postLoopSpeakerRequestListener(index, params)
    }

    /**
     * Approve and reject take the same optional requestId and member as the listener-side delete,
     * forwarded unchanged.
     */
    override fun postLoopSpeakerRequestApproveHost(index: Int, user_idx: Int, requestId: Int?, member: Int?): Single<BaseResponse<*>> {
        return apiService.postLoopSpeakerRequestApproveHost(index, user_idx, requestId, member)
    }

    override fun postLoopSpeakerRequestHost(index: Int, user_idx: Int): Single<BaseResponse<*>> {
        return apiService.postLoopSpeakerRequestHost(index, user_idx)
    }

    override fun postLoopSpeakerRequestRejectHost(index: Int, user_idx: Int, requestId: Int?, member: Int?): Single<BaseResponse<*>> {
        return apiService.postLoopSpeakerRequestRejectHost(index, user_idx, requestId, member)
    }

    /**
     * Narrows the untyped JSON payload to a Boolean while keeping isSuccess, message and code from
     * the raw response.
     */
    override fun postLoopSpeakerUnMute(index: Int): Single<BaseResponse<Boolean>> {
        return apiService.postLoopSpeakerUnMute(index).map { response ->
            val data = response.data?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean
            BaseResponse(
                isSuccess = response.isSuccess,
                message = response.message,
                code = response.code,
                data = data
            )
        }
    }

    override fun postLoopTokenRefresh(index: Int, params: Map<String, String>): Single<BaseResponse<Loop>> {
        return apiService.postLoopTokenRefresh(index, params)
    }

    override fun getMatchingTicketResult(mode: String, ticket: String, member: Int): Single<BaseResponse<MatchingTicketStatus>> {
        return apiService.getMatchingTicketResult(mode, ticket, member)
    }

    /**
     * Unlike getMatchingTicketResult, every argument here may be null and is forwarded without
     * checks.
     */
    override fun getHeartbeat(mode: String?, ticket: String?, member: Int?): Single<BaseResponse<MatchingTicketStatus>> {
        return apiService.getHeartbeat(mode, ticket, member)
    }

    /**
     * Whatever the server puts in data is discarded; callers can rely only on the success flag,
     * message and code of the leave response.
     */
    override fun leaveMatchingTicket(mode: String, ticket: String, member: Int): Single<BaseResponse<*>> {
        return apiService.leaveMatchingTicket(mode, ticket, member)
            .map { response ->
                BaseResponse<Any>(
                    isSuccess = response.isSuccess,
                    message = response.message,
                    code = response.code,
                    data = null,
                )
            }
    }

    /**
     * Each boolean input becomes either a fixed value or null for the matching service argument,
     * so absent flags are passed as null rather than false.
     */
    override fun startMatchingTicket(
        mode: String,
        ticket: String,
        member: Int,
        websocket: Boolean,
        websocketOnly: Boolean,
        deferred: Boolean,
        params: Map<String, String>,
    ): Single<BaseResponse<JsonElement>> {
        // Example: websocket true, websocketOnly false, deferred false and mode "voice" gives
        // response "websocket" with webSocket, rtmCompatibility and websocketIntent true, and the
        // other flags null. With websocket false, only preserveLegacyRtm, plus deferred if
        // requested, is set. websocketOnly has no effect unless websocket is also true, and
        // rtmCompatibility is set only for mode "voice".
        return apiService.startMatchingTicket(
            mode,
            ticket,
            member,
            response = "websocket".takeIf { websocket },
            webSocket = true.takeIf { websocket },
            rtmCompatibility = true.takeIf { websocket && mode == "voice" },
            websocketIntent = true.takeIf { websocket },
            websocketOnly = true.takeIf { websocket && websocketOnly },
            deferred = true.takeIf { deferred },
            preserveLegacyRtm = true.takeIf { !websocket },
            options = params,
        )
    }

    override fun acknowledgeMatchingLegacyRtm(
        mode: String,
        ticket: String,
        preparation: String,
        member: Int,
    ): Single<BaseResponse<JsonElement>> {
        return apiService.acknowledgeMatchingLegacyRtm(mode, ticket, preparation, member)
    }

    override fun readMatchingExtension(
        mode: String,
        ticket: String,
        member: Int,
    ): Single<BaseResponse<MatchingExtension>> {
        return apiService.readMatchingExtension(mode, ticket, member)
    }

    override fun readMatchingExtensionReceipt(
        mode: String,
        ticket: String,
        member: Int,
        requestId: String,
        resolveAbandoned: Boolean,
    ): Single<BaseResponse<MatchingExtension>> {
        // Without resolveAbandoned the receipt is read directly and the resolve endpoint is never
        // tried.
        if (!resolveAbandoned) {
            return apiService.readMatchingExtensionReceipt(mode, ticket, member, requestId)
        }
        // The resolve endpoint is tried first, and the receipt read acts as a fallback with
        // identical arguments.
        return apiService.resolveMatchingExtensionPurchase(mode, ticket, member, requestId)
            .onErrorResumeNext { error ->
                val httpCode = (error as? HttpException)?.code()
                // A 404 or 405 from the resolve call falls back to reading the receipt. Any other
                // HTTP code, or a null code, is re-emitted unchanged. For example, a 500 fails the
                // Single and a 405 triggers the second request.
                if (httpCode in listOf(404, 405)) {
                    apiService.readMatchingExtensionReceipt(mode, ticket, member, requestId)
                } else {
                    Single.error(error)
                }
            }
    }

    override fun purchaseMatchingExtension(
        mode: String,
        ticket: String,
        member: Int,
        requestId: String,
        previousToken: String,
        minutes: Int,
    ): Single<BaseResponse<MatchingExtension>> {
        return apiService.purchaseMatchingExtension(
            mode,
            ticket,
            member,
            requestId,
            previousToken,
            minutes,
        )
    }

    override fun getProxyCheck(): Single<BaseResponse<CallProxyCheck>> {
        return apiService.getProxyCheck()
    }

    override fun getVideoHistory(params: Map<String, String>): Single<BaseResponse<ArrayList<CallHistoryResponse>>> {
        return apiService.getVideoHistory(params)
    }

    override fun getVoiceHistory(params: Map<String, String>): Single<BaseResponse<ArrayList<CallHistoryResponse>>> {
        return apiService.getVoiceHistory(params)
    }

    override fun postCallMessagingToken(params: Map<String, String>): Single<BaseResponse<CallResponse>> {
        return apiService.postCallMessagingToken(params)
    }

    override fun postCallTokenRefresh(params: Map<String, String>, account: PurchaseAccount): Single<BaseResponse<CallResponse>> {
        // Copies params into a URL-encoded form in the map's iteration order; an empty map
        // produces a form with no fields.
        val formBody = FormBody.Builder().apply {
            params.forEach { (key, value) ->
                add(key, value)
            }
        }.build()
        return apiService.postCallTokenRefresh(
            object : RequestBody() {
                override fun contentType() = formBody.contentType()
                override fun contentLength() = formBody.contentLength()
                override fun isOneShot() = true
                override fun writeTo(sink: BufferedSink) {
                    formBody.writeTo(sink)
                }
            },
            account,
        )
    }

    /**
     * A zero-length, form-encoded body that writes nothing. It is created once per instance and
     * reused by both legacy leave calls, since there is no content to consume.
     */
    private val legacyLeaveBody = object : RequestBody() {
        override fun contentType() = "application/x-www-form-urlencoded".toMediaType()
        override fun contentLength() = 0L
        override fun isOneShot() = true
        // Writing nothing agrees with the contentLength of 0 reported above; a non-empty write
        // here would contradict that declared length.
        override fun writeTo(sink: BufferedSink) = Unit
    }

    override fun postVideoFeedback(index: Int, params: Map<String, String>): Single<BaseResponse<*>> {
        return apiService.postVideoFeedback(index, params)
    }

    override fun postVideoLeaveMatching(account: PurchaseAccount): Single<BaseResponse<*>> {
        // The video leave request sends the empty legacy body together with the purchase account.
        return apiService.postVideoLeaveMatching(legacyLeaveBody, account)
    }

    override fun postVideoStartMatching(params: Map<String, String>): Single<BaseResponse<*>> {
        return apiService.postVideoStartMatching(params)
    }

    override fun postVoiceFeedback(index: Int, params: Map<String, String>): Single<BaseResponse<*>> {
        return apiService.postVoiceFeedback(index, params)
    }

    override fun postVoiceLeaveMatching(account: PurchaseAccount): Single<BaseResponse<*>> {
        // Same empty body as the video leave, sent to the voice endpoint.
        return apiService.postVoiceLeaveMatching(legacyLeaveBody, account)
    }

    override fun postVoiceStartMatching(params: Map<String, String>): Single<BaseResponse<*>> {
        return apiService.postVoiceStartMatching(params)
    }

    override fun readMatchingSignals(
        mode: String,
        ticket: String,
        member: Int,
    ): Single<BaseResponse<MatchingPeerSignals>> {
        return apiService.readMatchingSignals(mode, ticket, member)
    }

    /**
     * The generic signal call sends only mode, ticket, member and action, leaving the
     * topic-specific arguments to the overload used below.
     */
    override fun sendMatchingSignal(
        mode: String,
        ticket: String,
        member: Int,
        action: String,
    ): Single<BaseResponse<JsonObject>> {
        return apiService.sendMatchingSignal(mode, ticket, member, action)
    }

    /**
     * Has no mode parameter, unlike the other matching calls, because the mode is fixed below.
     */
    override fun sendMatchingTopic(
        ticket: String,
        member: Int,
        topic: MatchingTopic,
    ): Single<BaseResponse<JsonObject>> {
        // Topics travel over the signal endpoint with mode fixed to "voice" and action "topic",
        // carrying the category, topic and sequence of the given MatchingTopic. A topic therefore
        // can't be sent for any other mode through this method.
        return apiService.sendMatchingSignal(
            mode = "voice",
            ticket = ticket,
            member = member,
            action = "topic",
            category = topic.category,
            topic = topic.topic,
            sequence = topic.sequence,
        )
    }

}
