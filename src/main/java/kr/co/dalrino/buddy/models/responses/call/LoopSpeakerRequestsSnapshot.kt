/*
 * Narrows a room's speaker requests to the pending ones this member may act on, keeping one per
 * promotee with the highest idx, and checks whether a request may be settled. requestFor and
 * maySettle both read through pending(), so its rules bind them too.
 */
package kr.co.dalrino.buddy.models.responses.call

data class LoopSpeakerRequestsSnapshot(
    val room: Int,
    val member: Int,
    val owner: Int,
    val session: Long,
    val generation: Long,
    val requests: List<LoopSpeakerRequest>,
    // The room owner acts as host; everyone else is a listener by default.
    val role: String = if (member == owner) "host" else "listener",
) {
    fun requestFor(promotee: Int): LoopSpeakerRequest? = pending().firstOrNull { it.promoteeIdx == promotee }

    /**
     * The host settles requests a promotee raised itself, while a listener settles only the
     * owner's invitation to that listener. For example, with owner 1 and member 5, a request from
     * 1 for promotee 5 passes.
     */
    fun maySettle(requestId: Int, promotee: Int): Boolean {
        val request = requestFor(promotee) ?: return false
        return request.idx == requestId &&
            (
                (role == "host" && member == owner && request.requesterIdx == promotee) ||
                    (role == "listener" && member == promotee && request.requesterIdx == owner)
                )
    }

    fun pending(): List<LoopSpeakerRequest> = requests
        .filter { role in listOf("host", "listener") }
        .filter { it.idx > 0 && it.callIdx == room && it.status == "pending" }
        .filter { it.promoteeIdx > 0 && it.promoteeIdx != owner }
        .filter { it.requesterIdx == owner || it.requesterIdx == it.promoteeIdx }
        .filter { (role == "host" && member == owner) || (role == "listener" && it.promoteeIdx == member) }
        .groupBy { it.promoteeIdx }
        .mapNotNull { (_, rows) -> rows.maxByOrNull(LoopSpeakerRequest::idx) }
}
