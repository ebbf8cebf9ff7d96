/*
 * Bundles a verification BaseResponse with the legacyRecovery flag for callers to branch on.
 */
package kr.co.dalrino.buddy.billing

import kr.co.dalrino.buddy.models.ResPoint
import kr.co.dalrino.buddy.models.responses.BaseResponse

data class PurchaseVerification(
    val response: BaseResponse<*>,
    val legacyRecovery: Boolean,
)
