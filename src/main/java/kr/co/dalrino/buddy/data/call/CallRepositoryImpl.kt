/*
 * Forwards every call-related repository operation (heartbeat, matching tickets with their signals
 * and extensions, video and voice matching, and loops with their speakers) to one CallDatasource.
 * Arguments and results pass through unchanged. Each override is an expression body, so its return
 * type is inferred from the datasource method it calls, and that type must still satisfy the
 * CallRepository declaration. The class holds no state besides the datasource and enforces no call
 * order of its own.
 */
package kr.co.dalrino.buddy.data.call

import kr.co.dalrino.buddy.billing.PurchaseAccount
import kr.co.dalrino.buddy.models.MatchingTopic

/**
 * The datasource arrives through the constructor, is private, and is the only dependency, so
 * swapping it changes the behaviour of every method below.
 */
class CallRepositoryImpl(private val datasource: CallDatasource) : CallRepository {
    /**
     * Null mode, ticket or member values are handed on as null. No defaults are filled in at this
     * layer.
     */
    override fun getHeartbeat(mode: String?, ticket: String?, member: Int?) = datasource.getHeartbeat(mode, ticket, member)
    /**
     * The same MutableMap instance is passed along without a copy, so any entries the datasource
     * adds or removes are visible to the caller's map.
     */
    override fun postCallMessagingToken(params: MutableMap<String, String>) = datasource.postCallMessagingToken(params)
    override fun postCallTokenRefresh(params: MutableMap<String, String>, account: PurchaseAccount) = datasource.postCallTokenRefresh(params, account)
    override fun getProxyCheck() = datasource.getProxyCheck()
    /**
     * The three Boolean flags are forwarded by position in the same order. Because they share a
     * type, reordering them in either signature would still compile but would change meaning.
     */
    override fun startMatchingTicket(mode: String, ticket: String, member: Int, websocket: Boolean, websocketOnly: Boolean, deferred: Boolean, params: MutableMap<String, String>) =
        datasource.startMatchingTicket(mode, ticket, member, websocket, websocketOnly, deferred, params)
    override fun getMatchingTicketResult(mode: String, ticket: String, member: Int) = datasource.getMatchingTicketResult(mode, ticket, member)
    override fun leaveMatchingTicket(mode: String, ticket: String, member: Int) = datasource.leaveMatchingTicket(mode, ticket, member)
    override fun acknowledgeMatchingLegacyRtm(mode: String, ticket: String, preparation: String, member: Int) =
        datasource.acknowledgeMatchingLegacyRtm(mode, ticket, preparation, member)
    /**
     * Reading and sending matching signals take the same mode, ticket and member triple. Sending
     * adds only the action string.
     */
    override fun readMatchingSignals(mode: String, ticket: String, member: Int) = datasource.readMatchingSignals(mode, ticket, member)
    override fun sendMatchingSignal(mode: String, ticket: String, member: Int, action: String) =
        datasource.sendMatchingSignal(mode, ticket, member, action)
    override fun readMatchingExtension(mode: String, ticket: String, member: Int) = datasource.readMatchingExtension(mode, ticket, member)
    /**
     * requestId and previousToken are both Strings and are forwarded by position. Swapping them in
     * either signature would compile without complaint.
     */
    override fun purchaseMatchingExtension(
        mode: String,
        ticket: String,
        member: Int,
        requestId: String,
        previousToken: String,
        minutes: Int,
    ) = datasource.purchaseMatchingExtension(mode, ticket, member, requestId, previousToken, minutes)
    /**
     * resolveAbandoned is passed straight through. This method adds no receipt handling of its
     * own.
     */
    override fun readMatchingExtensionReceipt(
        mode: String,
        ticket: String,
        member: Int,
        requestId: String,
        resolveAbandoned: Boolean,
    ) = datasource.readMatchingExtensionReceipt(mode, ticket, member, requestId, resolveAbandoned)
    /**
     * Unlike the other matching calls, this one takes no mode argument. Only the ticket, member
     * and topic are forwarded.
     */
    override fun sendMatchingTopic(ticket: String, member: Int, topic: MatchingTopic) =
        datasource.sendMatchingTopic(ticket, member, topic)
    override fun postVideoFeedback(index: Int, params: MutableMap<String, String>) = datasource.postVideoFeedback(index, params)
    override fun getVideoHistory(params: MutableMap<String, String>) = datasource.getVideoHistory(params)
    override fun postVideoStartMatching(params: MutableMap<String, String>) = datasource.postVideoStartMatching(params)
    /**
     * Leaving video or voice matching takes just the account, with no params map, unlike the start
     * calls above.
     */
    override fun postVideoLeaveMatching(account: PurchaseAccount) = datasource.postVideoLeaveMatching(account)
    override fun postVoiceFeedback(index: Int, params: MutableMap<String, String>) = datasource.postVoiceFeedback(index, params)
    override fun getVoiceHistory(params: MutableMap<String, String>) = datasource.getVoiceHistory(params)
    override fun postVoiceStartMatching(params: MutableMap<String, String>) = datasource.postVoiceStartMatching(params)
    override fun postVoiceLeaveMatching(account: PurchaseAccount) = datasource.postVoiceLeaveMatching(account)
    override fun postLoopBlock(index: Int, params: MutableMap<String, String>) = datasource.postLoopBlock(index, params)
    override fun postLoopReport(index: Int, params: MutableMap<String, String>) = datasource.postLoopReport(index, params)
    override fun getLoops(params: MutableMap<String, String>) = datasource.getLoops(params)
    /**
     * The Long since value and the nullable language are forwarded untouched, including a null
     * language.
     */
    override fun checkLoops(since: Long, language: String?) = datasource.checkLoops(since, language)
    override fun getLoop(index: Int) = datasource.getLoop(index)
    override fun postLoopEdit(index: Int, title: String, languages: List<String>) = datasource.postLoopEdit(index, title, languages)
    override fun postLoopJoin(index: Int) = datasource.postLoopJoin(index)
    override fun postLoopMessage(index: Int, params: MutableMap<String, String>) = datasource.postLoopMessage(index, params)
    /**
     * responseOnly is nullable and is forwarded as is, so null reaches the datasource rather than
     * being turned into false.
     */
    override fun postLoopMessageTranslate(
        index: Int,
        timestamp: Long,
        params: MutableMap<String, String>,
        responseOnly: Boolean?,
    ) = datasource.postLoopMessageTranslate(index, timestamp, params, responseOnly)
    override fun postLoopReaction(index: Int, params: MutableMap<String, String>) = datasource.postLoopReaction(index, params)
    override fun postLoopLeave(index: Int) = datasource.postLoopLeave(index)
    override fun readLoopMedia(index: Int, member: Int) = datasource.readLoopMedia(index, member)
    override fun postLoopTokenRefresh(index: Int, params: MutableMap<String, String>) = datasource.postLoopTokenRefresh(index, params)
    override fun postLoop(title: String, languages: List<String>) = datasource.postLoop(title, languages)
    /**
     * user_idx keeps its parameter name from the interface. Kotlin named-argument callers depend
     * on that name matching.
     */
    override fun deleteLoopSpeakerHost(index: Int, user_idx: Int) = datasource.deleteLoopSpeakerHost(index, user_idx)
    override fun postLoopSpeakerMute(index: Int) = datasource.postLoopSpeakerMute(index)
    override fun postLoopSpeakerUnMute(index: Int) = datasource.postLoopSpeakerUnMute(index)
    override fun postLoopSpeakerRequestHost(index: Int, user_idx: Int) = datasource.postLoopSpeakerRequestHost(index, user_idx)
    /**
     * Approve and reject share identical parameter lists, including nullable requestId and member.
     * A mix-up between the two delegations would still compile.
     */
    override fun postLoopSpeakerRequestApproveHost(
        index: Int,
        user_idx: Int,
        requestId: Int?,
        member: Int?,
    ) = datasource.postLoopSpeakerRequestApproveHost(index, user_idx, requestId, member)
    override fun postLoopSpeakerRequestRejectHost(
        index: Int,
        user_idx: Int,
        requestId: Int?,
        member: Int?,
    ) = datasource.postLoopSpeakerRequestRejectHost(index, user_idx, requestId, member)
    override fun readLoopSpeakerRequests(index: Int, member: Int) = datasource.readLoopSpeakerRequests(index, member)
    /**
     * The params map is passed by reference, together with the nullable requestId and member, in
     * the same order as the interface.
     */
    override fun deleteLoopSpeakerRequestListener(
        index: Int,
        params: MutableMap<String, String>,
        requestId: Int?,
        member: Int?,
    ) = datasource.deleteLoopSpeakerRequestListener(index, params, requestId, member)
    override fun deleteLoopSpeakerListener(index: Int, params: MutableMap<String, String>) = datasource.deleteLoopSpeakerListener(index, params)
    /**
     * Like the other params-based calls, the request listener call shares the caller's map rather
     * than a copy.
     */
    override fun postLoopSpeakerRequestListener(index: Int, params: MutableMap<String, String>) =
        datasource.postLoopSpeakerRequestListener(index, params)
}
