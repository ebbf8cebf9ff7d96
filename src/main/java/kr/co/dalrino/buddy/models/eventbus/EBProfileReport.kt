/*
 * Data class carrying one member id as an Int; no validation is done.
 */
package kr.co.dalrino.buddy.models.eventbus

data class EBProfileReport(val memberId: Int)
