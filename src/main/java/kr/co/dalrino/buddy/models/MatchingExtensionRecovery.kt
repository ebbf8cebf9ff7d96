/*
 * Holds a pending extension and sorts a later MatchingExtension result into confirmed free or
 * confirmed paid.
 */
package kr.co.dalrino.buddy.models

data class MatchingExtensionRecovery(
    val member: Int,
    val mode: String,
    val ticket: String,
    val requestId: String,
    val minutes: Int,
    val createdAt: Long,
) {
    /**
     * Hyphens are stripped only from the result's id, so a stored "ab" matches "a-b".
     */
    fun isConfirmedNoCharge(result: MatchingExtension): Boolean = result.notCharged &&
        result.requestId.replace("-", "").equals(requestId) &&
        result.minutes == 0 &&
        result.expiresAt == 0L

    /**
     * Paid needs the exact minutes requested and a positive expiry.
     */
    fun isConfirmedPaid(result: MatchingExtension): Boolean = !result.notCharged &&
        result.requestId.replace("-", "").equals(requestId) &&
        result.minutes == minutes &&
        result.expiresAt > 0L
}
